/*
 * Abstract data-binding holder for a layout with one ImageView, exposing that view and a bindable
 * int kept in mData. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout resource ID, and every bind overload ends in ViewDataBinding.bind with that ID. Overloads
 * that take no component pass DataBindingUtil's default component. A subclass implements setData
 * and pushes the value into the view.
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

public abstract class ItemAligningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAligning;

  @Bindable
  protected int mData;

  public ItemAligningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAligning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAligning = ivAligning;
  }

  /**
   * Implementations store the value and schedule a rebind rather than touching the view at once.
   */
  public abstract void setData(int data);

  public int getData() {
    return mData;
  }

  @NonNull
  public static ItemAligningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAligningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAligningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout ID as the other overloads; root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ItemAligningBinding>inflateInternal(inflater, 2131558568, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAligningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAligningBinding>inflateInternal(inflater, 2131558568, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemAligningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAligningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAligningBinding)bind(component, view, 2131558568);
  }
}
