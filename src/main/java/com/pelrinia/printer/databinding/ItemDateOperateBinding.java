/*
 * Abstract data-binding holder for a layout with one TextView, bound to a DateOperateBean kept in
 * mData. Every inflate overload ends in ViewDataBinding.inflateInternal with one shared layout
 * resource ID, and every bind overload ends in ViewDataBinding.bind with that ID. Overloads
 * without a component pass DataBindingUtil's default component. The concrete subclass implements
 * setData and copies the bean's content into tvDateOperate when it rebinds.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.label.bean.DateOperateBean;

public abstract class ItemDateOperateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDateOperate;

  @Bindable
  protected DateOperateBean mData;

  public ItemDateOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDateOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateOperate = tvDateOperate;
  }

  /**
   * Nullable input. The subclass stores the value, marks it dirty and requests a rebind, so the
   * text changes later and not inside this call.
   */
  public abstract void setData(@Nullable DateOperateBean data);

  @Nullable
  public DateOperateBean getData() {
    return mData;
  }

  @NonNull
  public static ItemDateOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDateOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout ID as the other inflate and bind overloads.
    return ViewDataBinding.<ItemDateOperateBinding>inflateInternal(inflater, 2131558571, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDateOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDateOperateBinding>inflateInternal(inflater, 2131558571, null, false, component);
  }

  public static ItemDateOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemDateOperateBinding)bind(component, view, 2131558571);
  }
}
