/*
 * Defines the data-binding contract for the include_toolbar_print layout: back and print
 * ImageViews, a print label and a title TextView, plus two bindable variables, a BaseClickProxy
 * and a StateHolder. The setters are abstract; IncludeToolbarPrintBindingImpl stores the values,
 * marks them dirty and requests a rebind, while the getters here return the protected fields.
 * Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.include_toolbar_print, using DataBindingUtil's default component unless a component is
 * passed.
 */
package com.pelrinia.printer.databinding;

import app.binding.BaseClickProxy;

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

public abstract class IncludeToolbarPrintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Written only through setClickInclude in the subclass; the click callbacks read it at click
   * time.
   */
  @Bindable
  protected BaseClickProxy mClickInclude;

  @Bindable
  protected StateHolder mVmInclude;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the four views
   * arrive already found and cast.
   */
  public IncludeToolbarPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPrint, TextView tvPrint, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPrint = ivPrint;
    this.tvPrint = tvPrint;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public abstract void setClickInclude(@Nullable BaseClickProxy clickInclude);

  @Nullable
  public BaseClickProxy getClickInclude() {
    return mClickInclude;
  }

  public abstract void setVmInclude(@Nullable StateHolder vmInclude);

  @Nullable
  public StateHolder getVmInclude() {
    return mVmInclude;
  }

  @NonNull
  public static IncludeToolbarPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with root null it is created
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeToolbarPrintBinding>inflateInternal(inflater, R.layout.include_toolbar_print, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached with no parent, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<IncludeToolbarPrintBinding>inflateInternal(inflater, R.layout.include_toolbar_print, null, false, component);
  }

  public static IncludeToolbarPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the framework returns for include_toolbar_print is an
    // IncludeToolbarPrintBinding.
    return (IncludeToolbarPrintBinding)bind(component, view, R.layout.include_toolbar_print);
  }
}
