/*
 * Holds the inflated layout_guide view tree, whose four numbered sets of title, content, progress
 * and button views the subclass shows one at a time according to the bound activity's guide
 * status. Instances come from inflate or bind, which pass the layout id to ViewDataBinding so the
 * concrete subclass is built and every field filled. setVm and setView then supply the data. The
 * view fields are final and set once by the constructor, so callers can hold them for the
 * binding's whole life.
 */
package com.telveza.vrhouse.aicapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.telveza.vrhouse.aicapture.R;
import com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity;
import com.telveza.vrhouse.aicapture.measureview.PropertyMeasureViewModel;
import com.telveza.vrhouse.aicapture.widget.rotary.RotaryBackground;
import com.telveza.vrhouse.aicapture.widget.rotary.RotaryView;

public abstract class LayoutGuideBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once by the constructor from the inflated tree and, being final,
   * is never reassigned.
   */
  @NonNull
  public final View ball3;

  @NonNull
  public final View ball3Black;

  @NonNull
  public final View ball4;

  @NonNull
  public final ImageView ivGuide1Content;

  @NonNull
  public final ImageView ivGuide1Progress;

  @NonNull
  public final ImageView ivGuide2Progress;

  @NonNull
  public final ImageView ivGuide3Progress;

  @NonNull
  public final ImageView ivGuide4Progress;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivZhijiao;

  @NonNull
  public final View lineBar;

  @NonNull
  public final ImageView measureRevoke;

  /**
   * rb2, rv1 and rv2 are widget types from the project's rotary package rather than platform
   * views.
   */
  @NonNull
  public final RotaryBackground rb2;

  @NonNull
  public final RotaryView rv1;

  @NonNull
  public final RotaryView rv2;

  /**
   * Of the SuperTextView fields, only stvBgGuide3 and stvGuide1 are changed by the subclass at
   * bind time. stvBgGuide3 is visible only at guide status 3, and stvGuide1 gets the next-guide
   * command as its click action.
   */
  @NonNull
  public final SuperTextView stvBgGuide1;

  @NonNull
  public final SuperTextView stvBgGuide2;

  @NonNull
  public final SuperTextView stvBgGuide3;

  @NonNull
  public final SuperTextView stvBgGuide4;

  @NonNull
  public final SuperTextView stvGuide1;

  /**
   * triangle3 follows stvBgGuide3's visibility rule; triangle2 and triangle4 keep whatever the
   * layout sets.
   */
  @NonNull
  public final View triangle2;

  @NonNull
  public final View triangle3;

  @NonNull
  public final View triangle4;

  @NonNull
  public final TextView tvGuide1Content;

  @NonNull
  public final TextView tvGuide1Progress;

  @NonNull
  public final TextView tvGuide1Title;

  @NonNull
  public final TextView tvGuide2Button;

  @NonNull
  public final TextView tvGuide2Content;

  @NonNull
  public final TextView tvGuide2Progress;

  @NonNull
  public final TextView tvGuide2Title;

  @NonNull
  public final TextView tvGuide3Button;

  @NonNull
  public final TextView tvGuide3Content;

  @NonNull
  public final TextView tvGuide3Progress;

  @NonNull
  public final TextView tvGuide3Title;

  @NonNull
  public final TextView tvGuide4Button;

  @NonNull
  public final TextView tvGuide4Content;

  @NonNull
  public final TextView tvGuide4Progress;

  @NonNull
  public final TextView tvGuide4Title;

  @NonNull
  public final TextView tvZhijiao;

  /**
   * Last value given to setVm; null until set.
   */
  @Bindable
  protected PropertyMeasureViewModel mVm;

  /**
   * The bound activity; the subclass reads its guide status and next-guide command from it, so
   * while it is null every step group is hidden.
   */
  @Bindable
  protected PropertyMeasureActivity mView;

  /**
   * Views arrive in alphabetical field order; the subclass pulls each from its slot in the
   * bindings array, so its argument list must match this order exactly or the casts fail.
   */
  protected LayoutGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ball3, View ball3Black, View ball4, ImageView ivGuide1Content,
      ImageView ivGuide1Progress, ImageView ivGuide2Progress, ImageView ivGuide3Progress,
      ImageView ivGuide4Progress, ImageView ivPlus, ImageView ivZhijiao, View lineBar,
      ImageView measureRevoke, RotaryBackground rb2, RotaryView rv1, RotaryView rv2,
      SuperTextView stvBgGuide1, SuperTextView stvBgGuide2, SuperTextView stvBgGuide3,
      SuperTextView stvBgGuide4, SuperTextView stvGuide1, View triangle2, View triangle3,
      View triangle4, TextView tvGuide1Content, TextView tvGuide1Progress, TextView tvGuide1Title,
      TextView tvGuide2Button, TextView tvGuide2Content, TextView tvGuide2Progress,
      TextView tvGuide2Title, TextView tvGuide3Button, TextView tvGuide3Content,
      TextView tvGuide3Progress, TextView tvGuide3Title, TextView tvGuide4Button,
      TextView tvGuide4Content, TextView tvGuide4Progress, TextView tvGuide4Title,
      TextView tvZhijiao) {
    // _localFieldCount sizes the table of observed fields; the subclass passes 1, for the guide
    // status.
    super(_bindingComponent, _root, _localFieldCount);
    this.ball3 = ball3;
    this.ball3Black = ball3Black;
    this.ball4 = ball4;
    this.ivGuide1Content = ivGuide1Content;
    this.ivGuide1Progress = ivGuide1Progress;
    this.ivGuide2Progress = ivGuide2Progress;
    this.ivGuide3Progress = ivGuide3Progress;
    this.ivGuide4Progress = ivGuide4Progress;
    this.ivPlus = ivPlus;
    this.ivZhijiao = ivZhijiao;
    this.lineBar = lineBar;
    this.measureRevoke = measureRevoke;
    this.rb2 = rb2;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.stvBgGuide1 = stvBgGuide1;
    this.stvBgGuide2 = stvBgGuide2;
    this.stvBgGuide3 = stvBgGuide3;
    this.stvBgGuide4 = stvBgGuide4;
    this.stvGuide1 = stvGuide1;
    this.triangle2 = triangle2;
    this.triangle3 = triangle3;
    this.triangle4 = triangle4;
    this.tvGuide1Content = tvGuide1Content;
    this.tvGuide1Progress = tvGuide1Progress;
    this.tvGuide1Title = tvGuide1Title;
    this.tvGuide2Button = tvGuide2Button;
    this.tvGuide2Content = tvGuide2Content;
    this.tvGuide2Progress = tvGuide2Progress;
    this.tvGuide2Title = tvGuide2Title;
    this.tvGuide3Button = tvGuide3Button;
    this.tvGuide3Content = tvGuide3Content;
    this.tvGuide3Progress = tvGuide3Progress;
    this.tvGuide3Title = tvGuide3Title;
    this.tvGuide4Button = tvGuide4Button;
    this.tvGuide4Content = tvGuide4Content;
    this.tvGuide4Progress = tvGuide4Progress;
    this.tvGuide4Title = tvGuide4Title;
    this.tvZhijiao = tvZhijiao;
  }

  public abstract void setVm(@Nullable PropertyMeasureViewModel vm);

  /**
   * Returns the last value set, null until set.
   */
  @Nullable
  public PropertyMeasureViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable PropertyMeasureActivity view);

  /**
   * Returns the last activity set, null until set.
   */
  @Nullable
  public PropertyMeasureActivity getView() {
    return mView;
  }

  /**
   * root supplies layout parameters; the tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the plain ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGuideBinding>inflateInternal(inflater, R.layout.layout_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters until it is attached
   * somewhere.
   */
  @NonNull
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGuideBinding>inflateInternal(inflater, R.layout.layout_guide, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_guide instead of inflating a new one.
   */
  public static LayoutGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGuideBinding)bind(component, view, R.layout.layout_guide);
  }
}
