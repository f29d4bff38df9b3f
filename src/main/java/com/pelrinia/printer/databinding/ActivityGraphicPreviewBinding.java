/*
 * Abstract data-binding class for the activity_graphic_preview layout. It keeps references to a
 * bottom ConstraintLayout, four icon ImageViews and three labels, plus two bindable variables: a
 * state object and a click listener. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, using
 * DataBindingUtil's default component when none is given. The getters read the protected fields
 * directly, while the setters are abstract, so the concrete binding decides how a new value is
 * stored and pushed into the views.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.material.ui.GraphicPreviewActivity;
import com.pelrinia.printer.material.ui.PreviewClickListener;

public abstract class ActivityGraphicPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivRedact;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRedact;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected GraphicPreviewActivity.GraphicPreviewStates mVm;

  /**
   * Like mVm, starts null, so getClick returns null until a listener is assigned.
   */
  @Bindable
  protected PreviewClickListener mClick;

  /**
   * _localFieldCount goes to the base class, which uses it to size the set of observable fields it
   * tracks; the views arrive already located by the subclass.
   */
  public ActivityGraphicPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ImageView ivBack, ImageView ivPrint,
      ImageView ivRedact, ImageView ivSave, TextView tvPrint, TextView tvRedact, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivPrint = ivPrint;
    this.ivRedact = ivRedact;
    this.ivSave = ivSave;
    this.tvPrint = tvPrint;
    this.tvRedact = tvRedact;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityGraphicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGraphicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGraphicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves only as a parent for layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActivityGraphicPreviewBinding>inflateInternal(inflater, R.layout.activity_graphic_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGraphicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGraphicPreviewBinding>inflateInternal(inflater, R.layout.activity_graphic_preview, null, false, component);
  }

  public static ActivityGraphicPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGraphicPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_graphic_preview tree.
    return (ActivityGraphicPreviewBinding)bind(component, view, R.layout.activity_graphic_preview);
  }

  @Nullable
  public GraphicPreviewActivity.GraphicPreviewStates getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable GraphicPreviewActivity.GraphicPreviewStates vm);

  @Nullable
  public PreviewClickListener getClick() {
    return mClick;
  }

  public abstract void setClick(@Nullable PreviewClickListener click);
}
