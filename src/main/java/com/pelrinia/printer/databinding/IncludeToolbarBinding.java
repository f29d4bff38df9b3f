/*
 * Defines the data-binding contract for the include_toolbar layout: a back ImageView, a title
 * TextView and two bindable variables, a BackClickListener and a StateHolder. The setters are
 * abstract; IncludeToolbarBindingImpl stores the values, marks them dirty and requests a rebind,
 * while the getters here just return the protected fields. Every static inflate and bind overload
 * ends in ViewDataBinding with R.layout.include_toolbar, using DataBindingUtil's default component
 * unless a component is passed.
 */
package com.pelrinia.printer.databinding;

import app.binding.BackClickListener;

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

import com.pelrinia.printer.R;
import com.pelrinia.printer.util.bind.StateHolder;

public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Written only through setClickInclude in the subclass; read again at click time, not copied
   * into the view.
   */
  @Bindable
  protected BackClickListener mClickInclude;

  @Bindable
  protected StateHolder mVmInclude;

  /**
   * _localFieldCount is the number of observable slots the subclass registers through
   * updateRegistration.
   */
  public IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public abstract void setClickInclude(@Nullable BackClickListener clickInclude);

  @Nullable
  public BackClickListener getClickInclude() {
    return mClickInclude;
  }

  public abstract void setVmInclude(@Nullable StateHolder vmInclude);

  @Nullable
  public StateHolder getVmInclude() {
    return mVmInclude;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with root null it is created
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached with no parent, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, null, false, component);
  }

  public static IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the framework returns for include_toolbar is an
    // IncludeToolbarBinding.
    return (IncludeToolbarBinding)bind(component, view, R.layout.include_toolbar);
  }
}
