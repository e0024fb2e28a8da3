/*
 * Abstract binding that holds the views of an upload confirmation layout: two action buttons, five
 * divider views, a title, head and content text views for the house id, name, layout, entrance and
 * note, and a mosaic head with its image. The constructor only stores the view references it is
 * given. The bound dialog lives in mView, is set through the abstract setView and is read through
 * getView.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog;

public abstract class DlgMiddleUploadConfirmBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the binding refers to the
   * same views for its whole life.
   */
  public final com.coorchice.library.SuperTextView activeBtn;
  public final com.coorchice.library.SuperTextView cancelButton;
  public final android.view.View divideLine1;
  public final android.view.View divideLine2;
  public final android.view.View divideLine3;
  public final android.view.View divideLine4;
  public final android.view.View divideLinelayout;
  public final android.widget.TextView dlgUplaodConfimTitle;
  public final android.widget.TextView houseEntranceContent;
  public final android.widget.TextView houseEntranceHead;
  public final android.widget.TextView houseIdContent;
  public final android.widget.TextView houseIdHead;
  public final android.widget.TextView houseLayout;
  public final android.widget.TextView houseLayoutContent;
  public final android.widget.TextView houseMosaicHead;
  public final android.widget.ImageView houseMosaicIv;
  public final android.widget.TextView houseNameContent;
  public final android.widget.TextView houseNameHead;
  public final android.widget.TextView houseNoteContent;
  public final android.widget.TextView houseNoteHead;

  /**
   * Dialog exposed to layout expressions. It stays null until an implementation of setView stores
   * it.
   */
  @Bindable
  protected UploadConfirmDialog mView;

  /**
   * Parameter order must match the order in which a subclass passes the looked-up views. Many of
   * them share the TextView or View type, so a swap would still compile but bind the wrong views.
   */
  protected DlgMiddleUploadConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.coorchice.library.SuperTextView activeBtn,
      com.coorchice.library.SuperTextView cancelButton,
      android.view.View divideLine1,
      android.view.View divideLine2,
      android.view.View divideLine3,
      android.view.View divideLine4,
      android.view.View divideLinelayout,
      android.widget.TextView dlgUplaodConfimTitle,
      android.widget.TextView houseEntranceContent,
      android.widget.TextView houseEntranceHead,
      android.widget.TextView houseIdContent,
      android.widget.TextView houseIdHead,
      android.widget.TextView houseLayout,
      android.widget.TextView houseLayoutContent,
      android.widget.TextView houseMosaicHead,
      android.widget.ImageView houseMosaicIv,
      android.widget.TextView houseNameContent,
      android.widget.TextView houseNameHead,
      android.widget.TextView houseNoteContent,
      android.widget.TextView houseNoteHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBtn = activeBtn;
    this.cancelButton = cancelButton;
    this.divideLine1 = divideLine1;
    this.divideLine2 = divideLine2;
    this.divideLine3 = divideLine3;
    this.divideLine4 = divideLine4;
    this.divideLinelayout = divideLinelayout;
    this.dlgUplaodConfimTitle = dlgUplaodConfimTitle;
    this.houseEntranceContent = houseEntranceContent;
    this.houseEntranceHead = houseEntranceHead;
    this.houseIdContent = houseIdContent;
    this.houseIdHead = houseIdHead;
    this.houseLayout = houseLayout;
    this.houseLayoutContent = houseLayoutContent;
    this.houseMosaicHead = houseMosaicHead;
    this.houseMosaicIv = houseMosaicIv;
    this.houseNameContent = houseNameContent;
    this.houseNameHead = houseNameHead;
    this.houseNoteContent = houseNoteContent;
    this.houseNoteHead = houseNoteHead;
  }

  /**
   * getView returns mView, so an implementation that does not store the argument there leaves
   * getView returning the older value.
   */
  public abstract void setView(@Nullable UploadConfirmDialog View);

  @Nullable
  public UploadConfirmDialog getView() {
    return mView;
  }
}
