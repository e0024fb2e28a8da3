/*
 * Exposes the four views of the widget_share layout, two text views and two SuperTextView buttons,
 * and builds that holder by inflating the layout or by attaching to a view already inflated from
 * it. Overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the ones that take it. Those pass the layout id to ViewDataBinding and cast the result to
 * this type. ShareManage inflates it, fills the two texts and sets click listeners on the two
 * buttons.
 */
package com.telveza.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.coorchice.library.SuperTextView;
import com.telveza.widget.R;

/**
 * Binding for widget_share. The share panel ShareManage shows: the title and text to send, copy and send buttons.
 */
public abstract class WidgetShareBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView stvCopy;

  @NonNull
  public final SuperTextView stvSend;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * The fields are assigned once here and are final, so each binding keeps the same four views.
   * The parameter order is the order a subclass must pass the views in.
   */
  protected WidgetShareBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView stvCopy, SuperTextView stvSend, TextView tvShareText, TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvCopy = stvCopy;
    this.stvSend = stvSend;
    this.tvShareText = tvShareText;
    this.tvShareTitle = tvShareTitle;
  }

  @NonNull
  public static WidgetShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WidgetShareBinding>inflateInternal(inflater, R.layout.widget_share, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give an unattached root. This is how ShareManage inflates the layout
    // before handing the root to its dialog.
    return ViewDataBinding.<WidgetShareBinding>inflateInternal(inflater, R.layout.widget_share, null, false, component);
  }

  public static WidgetShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetShareBinding)bind(component, view, R.layout.widget_share);
  }
}
