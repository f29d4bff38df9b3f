/*
 * Declares the binding type for the scanned-image host layout, exposing its fragment container and
 * root ConstraintLayout as fields. Each non-deprecated inflate or bind overload supplies
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload
 * inflates or binds R.layout.activity_scan_img through ViewDataBinding.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.activity_scan_img: the host of the scanned-image fragments.
 */
public abstract class ActivityScanImgBinding extends ViewDataBinding {
  /**
   * Child view that hosts fragments; the implementation fills it from mapping slot 1.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * The layout's root view.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * _localFieldCount is the number of observed fields the base tracks; the implementations pass 0.
   */
  public ActivityScanImgBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainerView, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.main = main;
  }

  @NonNull
  public static ActivityScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, and root may be null.
    return ViewDataBinding.<ActivityScanImgBinding>inflateInternal(inflater, R.layout.activity_scan_img, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attaching, so the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityScanImgBinding>inflateInternal(inflater, R.layout.activity_scan_img, null, false, component);
  }

  public static ActivityScanImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanImgBinding)bind(component, view, R.layout.activity_scan_img);
  }
}
