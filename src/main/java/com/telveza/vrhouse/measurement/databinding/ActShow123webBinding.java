/*
 * Declares the view references and bindable variables for the act_show_123web layout: lineBar, the
 * RelativeLayouts videoLayout and wvContainer, a Show123WebViewModel and a Show123WebActivity. The
 * static inflate and bind overloads create an instance for that layout through ViewDataBinding.
 * The abstract setters leave it to a subclass to record the variables and schedule rebinding.
 */
package com.telveza.vrhouse.measurement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.R;
import com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity;
import com.telveza.vrhouse.measurement.feature.showweb.Show123WebViewModel;

public abstract class ActShow123webBinding extends ViewDataBinding {

  @NonNull
  public final View lineBar;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final RelativeLayout wvContainer;

  @Bindable
  protected Show123WebViewModel mViewModel;

  @Bindable
  protected Show123WebActivity mView;

  /**
   * The three views arrive already resolved. _localFieldCount tells ViewDataBinding how many
   * observable values the subclass will watch.
   */
  protected ActShow123webBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineBar, RelativeLayout videoLayout, RelativeLayout wvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBar = lineBar;
    this.videoLayout = videoLayout;
    this.wvContainer = wvContainer;
  }

  public abstract void setViewModel(@Nullable Show123WebViewModel viewModel);

  @Nullable
  public Show123WebViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setView(@Nullable Show123WebActivity view);

  @Nullable
  public Show123WebActivity getView() {
    return mView;
  }

  @NonNull
  public static ActShow123webBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShow123webBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_show_123web and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActShow123webBinding>inflateInternal(inflater, R.layout.act_show_123web, root, attachToRoot, component);
  }

  @NonNull
  public static ActShow123webBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShow123webBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<ActShow123webBinding>inflateInternal(inflater, R.layout.act_show_123web, null, false, component);
  }

  public static ActShow123webBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActShow123webBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the given view having been inflated from act_show_123web.
    return (ActShow123webBinding)bind(component, view, R.layout.act_show_123web);
  }
}
