/*
 * Declares the typed binding for the label template screen, with four views and two bindable
 * variables: a click holder and template states. A subclass implements setClick and setVm. The
 * inflate and bind helpers create or attach instances, and the overloads without a component
 * argument forward DataBindingUtil's default component.
 */
package com.pelrinia.printer.databinding;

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
import androidx.fragment.app.FragmentContainerView;

import com.pelrinia.printer.R;
import com.pelrinia.printer.label.ui.LabelTemplateActivity;
import com.pelrinia.printer.label.ui.LabelTemplateHolder;

public abstract class ActivityLabelTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  /**
   * Click holder read by the layout. It is null until setClick stores one.
   */
  @Bindable
  protected LabelTemplateHolder mClick;

  /**
   * Template states read by the layout, including the toolbar title that the subclass observes.
   */
  @Bindable
  protected LabelTemplateActivity.TemplateStates mVm;

  /**
   * The subclass resolves the four views and passes them in this order, and each is stored once as
   * a final field.
   */
  public ActivityLabelTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ImageView ivBack, View line, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the holder in mClick and requests a rebind.
   */
  public abstract void setClick(@Nullable LabelTemplateHolder click);

  @Nullable
  public LabelTemplateHolder getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable LabelTemplateActivity.TemplateStates vm);

  @Nullable
  public LabelTemplateActivity.TemplateStates getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the binding with no parent, so the root view is left detached.
    return ViewDataBinding.<ActivityLabelTemplateBinding>inflateInternal(inflater, R.layout.activity_label_template, null, false, component);
  }

  @NonNull
  public static ActivityLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLabelTemplateBinding>inflateInternal(inflater, R.layout.activity_label_template, root, attachToRoot, component);
  }

  public static ActivityLabelTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_label_template view and casts the result to this type.
    return (ActivityLabelTemplateBinding)bind(component, view, R.layout.activity_label_template);
  }
}
