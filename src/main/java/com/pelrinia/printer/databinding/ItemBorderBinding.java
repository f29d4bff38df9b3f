/*
 * Abstract data-binding holder for a layout with one ImageView, bound to a
 * CategoryPageResponse.Data.CategoryPageBean kept in mData. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with one shared layout resource ID, and every bind overload ends
 * in ViewDataBinding.bind with that ID. Overloads without a component pass DataBindingUtil's
 * default component. A subclass implements setData and decides how the bean reaches the image
 * view.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public abstract class ItemBorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBorder;

  @Bindable
  protected CategoryPageResponse.Data.CategoryPageBean mData;

  public ItemBorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBorder = ivBorder;
  }

  /**
   * Accepts null. Implementations store the bean and schedule a rebind instead of updating the
   * view directly.
   */
  public abstract void setData(@Nullable CategoryPageResponse.Data.CategoryPageBean data);

  @Nullable
  public CategoryPageResponse.Data.CategoryPageBean getData() {
    return mData;
  }

  @NonNull
  public static ItemBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout ID as the other overloads, so all of them produce the same view tree.
    return ViewDataBinding.<ItemBorderBinding>inflateInternal(inflater, 2131558570, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBorderBinding>inflateInternal(inflater, 2131558570, null, false, component);
  }

  public static ItemBorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists. The cast assumes the library returns a binding of this
    // layout's type.
    return (ItemBorderBinding)bind(component, view, 2131558570);
  }
}
