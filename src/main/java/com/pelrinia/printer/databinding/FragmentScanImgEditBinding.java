/*
 * Declares the typed view holder for the scan image edit screen. The constructor receives views
 * that were already found, plus the included toolbar binding, and keeps them in public final
 * fields. The click proxy and the state holder sit in bindable fields that only the abstract
 * setters change. Callers get an instance from the static inflate or bind overloads, which all go
 * through ViewDataBinding with one fixed layout constant, and then supply both variables.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.scan.ui.ScanImgEditFragment;
import com.pelrinia.printer.scan.view.ScanCutView;

public abstract class FragmentScanImgEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImgOperate;

  @NonNull
  public final IncludeToolbarPrintBinding includeTitle;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ScanCutView scanCutView;

  @NonNull
  public final TextView tvAdd;

  /**
   * Stays null until setClick runs, and getClick returns it unchanged; mVm below follows the same
   * rule.
   */
  @Bindable
  protected ScanImgEditFragment.ClickProxy mClick;

  @Bindable
  protected ScanImgEditFragment.ScanImgEditStates mVm;

  /**
   * _localFieldCount goes straight to the base class as the number of observable slots it can
   * track, and each view argument is stored unchanged.
   */
  public FragmentScanImgEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImgOperate, IncludeToolbarPrintBinding includeTitle, ImageView ivAdjust,
      ImageView ivClear, ImageView ivEraser, ImageView ivSave, ScanCutView scanCutView,
      TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImgOperate = clImgOperate;
    this.includeTitle = includeTitle;
    this.ivAdjust = ivAdjust;
    this.ivClear = ivClear;
    this.ivEraser = ivEraser;
    this.ivSave = ivSave;
    this.scanCutView = scanCutView;
    this.tvAdd = tvAdd;
  }

  /**
   * Abstract so the concrete binding can store the proxy and also mark itself dirty and request a
   * rebind.
   */
  public abstract void setClick(@Nullable ScanImgEditFragment.ClickProxy click);

  @Nullable
  public ScanImgEditFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ScanImgEditFragment.ScanImgEditStates vm);

  @Nullable
  public ScanImgEditFragment.ScanImgEditStates getVm() {
    return mVm;
  }

  /**
   * Uses the process-wide default component and then follows the deprecated path, inflating with
   * no parent and without attaching.
   */
  @NonNull
  public static FragmentScanImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The integer is the same constant used by every inflate and bind overload here, so all of
    // them must keep matching.
    return ViewDataBinding.<FragmentScanImgEditBinding>inflateInternal(inflater, 2131558538, null, false, component);
  }

  @NonNull
  public static FragmentScanImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanImgEditBinding>inflateInternal(inflater, 2131558538, root, attachToRoot, component);
  }

  public static FragmentScanImgEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanImgEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast relies on the base bind returning a binding
    // for that same constant.
    return (FragmentScanImgEditBinding)bind(component, view, 2131558538);
  }
}
