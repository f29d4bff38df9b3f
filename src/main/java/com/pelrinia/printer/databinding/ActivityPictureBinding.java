/*
 * Holds final references to the views of activity_picture plus two bindable variables: a
 * PictureActivity.PictureStates in mVm and a PictureClickHandler in mClick. Creation goes through
 * static factories. The overloads without a component pass DataBindingUtil's default to deprecated
 * twins that call inflateInternal or bind with R.layout.activity_picture. getVm and getClick read
 * the protected fields, while the abstract setters leave storing the value and scheduling a rebind
 * to a concrete subclass.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.print.ui.PictureActivity;
import com.pelrinia.printer.print.ui.PictureClickHandler;
import com.pelrinia.printer.print.view.DragLayout;

public abstract class ActivityPictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImgOperate;

  @NonNull
  public final DragLayout dragLinear;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvAddPicture;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvRotate;

  /**
   * Declared as AppCompatTextView rather than TextView, so AppCompat-specific text methods are
   * reachable without a cast.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewBg2;

  @Bindable
  protected PictureActivity.PictureStates mVm;

  /**
   * Null until setClick stores a handler.
   */
  @Bindable
  protected PictureClickHandler mClick;

  /**
   * Each view argument is kept in a final field, fixed for the binding's lifetime;
   * _localFieldCount is handed to ViewDataBinding, which sizes its observed-field tracking by it.
   */
  public ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImgOperate, DragLayout dragLinear, ConstraintLayout expandLayout,
      ImageView ivAdjust, ImageView ivBack, ImageView ivCrop, ImageView ivEmpty,
      ImageView ivFilter, ImageView ivPrint, ImageView ivReplace, ImageView ivRotate,
      ConstraintLayout parent, TextView tvAddPicture, TextView tvAdjust, TextView tvCrop,
      TextView tvEmpty, TextView tvFilter, TextView tvReplace, TextView tvRotate,
      AppCompatTextView tvTitle, View vDivider, View viewBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImgOperate = clImgOperate;
    this.dragLinear = dragLinear;
    this.expandLayout = expandLayout;
    this.ivAdjust = ivAdjust;
    this.ivBack = ivBack;
    this.ivCrop = ivCrop;
    this.ivEmpty = ivEmpty;
    this.ivFilter = ivFilter;
    this.ivPrint = ivPrint;
    this.ivReplace = ivReplace;
    this.ivRotate = ivRotate;
    this.parent = parent;
    this.tvAddPicture = tvAddPicture;
    this.tvAdjust = tvAdjust;
    this.tvCrop = tvCrop;
    this.tvEmpty = tvEmpty;
    this.tvFilter = tvFilter;
    this.tvReplace = tvReplace;
    this.tvRotate = tvRotate;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.viewBg2 = viewBg2;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so callers need not touch the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false, so the caller must place getRoot()
    // itself.
    return ViewDataBinding.<ActivityPictureBinding>inflateInternal(inflater, R.layout.activity_picture, null, false, component);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPictureBinding>inflateInternal(inflater, R.layout.activity_picture, root, attachToRoot, component);
  }

  public static ActivityPictureBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_picture instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPictureBinding)bind(component, view, R.layout.activity_picture);
  }

  @Nullable
  public PictureActivity.PictureStates getVm() {
    return mVm;
  }

  /**
   * The subclass stores vm and requests a rebind; getVm then returns the last value passed, null
   * included.
   */
  public abstract void setVm(@Nullable PictureActivity.PictureStates vm);

  @Nullable
  public PictureClickHandler getClick() {
    return mClick;
  }

  /**
   * Same contract as setVm, for the handler returned by getClick.
   */
  public abstract void setClick(@Nullable PictureClickHandler click);
}
