/*
 * Gives typed access to the scan camera screen's views, including a CameraX PreviewView, and to
 * two bindable variables: a click proxy and a state holder. The views come in once through the
 * constructor and stay in final fields. The getters return protected fields that only a subclass
 * writes, because both setters are abstract. Every inflate and bind overload ends in a
 * ViewDataBinding call with the fragment_scan_camera layout.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.scan.ui.ScanCameraFragment;

public abstract class FragmentScanCameraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbarTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhotograph;

  @NonNull
  public final ImageView ivPicture;

  /**
   * A CameraX PreviewView, the surface that camera preview frames are drawn into once a preview
   * use case is attached to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Uses the ClickProxy nested in ScanCameraFragment, not the top-level ClickProxy used by the
   * print main binding.
   */
  @Bindable
  protected ScanCameraFragment.ClickProxy mClick;

  @Bindable
  protected ScanCameraFragment.ScanCameraStates mVm;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its observer slots for bound
   * variables from it.
   */
  public FragmentScanCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbarTitle, ImageView ivBack, ImageView ivPhotograph, ImageView ivPicture,
      PreviewView previewView, TextView tvPicture, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbarTitle = clToolbarTitle;
    this.ivBack = ivBack;
    this.ivPhotograph = ivPhotograph;
    this.ivPicture = ivPicture;
    this.previewView = previewView;
    this.tvPicture = tvPicture;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Abstract: the subclass stores the proxy in mClick and updates the layout, so getClick stays
   * null until then.
   */
  public abstract void setClick(@Nullable ScanCameraFragment.ClickProxy click);

  @Nullable
  public ScanCameraFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ScanCameraFragment.ScanCameraStates vm);

  @Nullable
  public ScanCameraFragment.ScanCameraStates getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise root only gives layout
   * parameters.
   */
  @NonNull
  public static FragmentScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal inflates through DataBindingUtil and returns this
    // binding type.
    return ViewDataBinding.<FragmentScanCameraBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_scan_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanCameraBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_scan_camera, null, false, component);
  }

  public static FragmentScanCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_scan_camera, the layout id given to the
    // base bind.
    return (FragmentScanCameraBinding)bind(component, view, com.pelrinia.printer.R.layout.fragment_scan_camera);
  }
}
