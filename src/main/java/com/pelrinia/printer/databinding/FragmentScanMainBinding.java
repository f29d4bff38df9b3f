/*
 * Declares the typed view holder for the scan main screen. The constructor stores two card
 * entries, each with an image, an icon image and a text label, plus the included toolbar binding,
 * in public final fields. The click proxy and the state holder sit in bindable fields that only
 * the abstract setters change. Callers get an instance from the static inflate or bind overloads,
 * which all use one fixed layout constant through ViewDataBinding.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.scan.ui.ScanMainFragment;

public abstract class FragmentScanMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPic;

  @NonNull
  public final CardView cvPuzzle;

  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicIcon;

  @NonNull
  public final ImageView ivPuzzle;

  @NonNull
  public final ImageView ivPuzzleIcon;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPuzzle;

  /**
   * Null until setClick runs, and getClick returns it unchanged; mVm below follows the same rule.
   */
  @Bindable
  protected ScanMainFragment.ClickProxy mClick;

  @Bindable
  protected ScanMainFragment.ScanMainStates mVm;

  /**
   * The views arrive already found and are stored unchanged; _localFieldCount goes to the base
   * class as the number of observable slots it tracks.
   */
  public FragmentScanMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPic, CardView cvPuzzle, IncludeToolbarBinding includeTitle, ImageView ivPic,
      ImageView ivPicIcon, ImageView ivPuzzle, ImageView ivPuzzleIcon, TextView tvPic,
      TextView tvPuzzle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPic = cvPic;
    this.cvPuzzle = cvPuzzle;
    this.includeTitle = includeTitle;
    this.ivPic = ivPic;
    this.ivPicIcon = ivPicIcon;
    this.ivPuzzle = ivPuzzle;
    this.ivPuzzleIcon = ivPuzzleIcon;
    this.tvPic = tvPic;
    this.tvPuzzle = tvPuzzle;
  }

  /**
   * Abstract so a subclass can store the value and request a rebind together; setVm below is
   * abstract for the same reason.
   */
  public abstract void setClick(@Nullable ScanMainFragment.ClickProxy click);

  @Nullable
  public ScanMainFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ScanMainFragment.ScanMainStates vm);

  @Nullable
  public ScanMainFragment.ScanMainStates getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, using the process-wide default component.
   */
  @NonNull
  public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The constant must match the one used by the other inflate and bind overloads.
    return ViewDataBinding.<FragmentScanMainBinding>inflateInternal(inflater, 2131558539, null, false, component);
  }

  @NonNull
  public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanMainBinding>inflateInternal(inflater, 2131558539, root, attachToRoot, component);
  }

  public static FragmentScanMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the cast assumes the base bind returns a binding for that
    // same constant.
    return (FragmentScanMainBinding)bind(component, view, 2131558539);
  }
}
