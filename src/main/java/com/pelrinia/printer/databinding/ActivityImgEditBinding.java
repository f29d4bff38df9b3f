/*
 * Abstract data-binding class for the activity_img_edit layout, keeping a FragmentContainerView
 * and a ConstraintLayout named main. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout's id, and each bind overload reaches ViewDataBinding.bind. The shorter
 * overloads supply DataBindingUtil's default component, and results are cast to this type.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelrinia.printer.R;

public abstract class ActivityImgEditBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Called by subclasses with views already located. _localFieldCount sets how many observable
   * fields the base class watches, and nothing here checks the views for null.
   */
  public ActivityImgEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.main = main;
  }

  @NonNull
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a root with attachToRoot false lets the root's layout_ attributes be resolved against
   * it without adding the view.
   */
  @NonNull
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImgEditBinding>inflateInternal(inflater, R.layout.activity_img_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImgEditBinding>inflateInternal(inflater, R.layout.activity_img_edit, null, false, component);
  }

  public static ActivityImgEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImgEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImgEditBinding)bind(component, view, R.layout.activity_img_edit);
  }
}
