/*
 * Declares the typed binding for the item_operate layout: one banner ImageView plus an int data
 * variable whose setter a subclass supplies. The inflate and bind methods without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which produces the concrete binding.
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

import com.pelrinia.printer.R;

public abstract class ItemOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabelBanner;

  /**
   * Read back by getData. Being a primitive, it stays 0 until setData stores a value.
   */
  @Bindable
  protected int mData;

  /**
   * The view argument arrives already located in the inflated tree. _localFieldCount is forwarded
   * untouched to ViewDataBinding.
   */
  public ItemOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabelBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabelBanner = ivLabelBanner;
  }

  public abstract void setData(int data);

  public int getData() {
    return mData;
  }

  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOperateBinding>inflateInternal(inflater, R.layout.item_operate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unlike the four-argument overload, this one always inflates detached and with no parent, so
    // the caller must add the root view itself.
    return ViewDataBinding.<ItemOperateBinding>inflateInternal(inflater, R.layout.item_operate, null, false, component);
  }

  @Deprecated
  public static ItemOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view against the item_operate layout id, then
    // casts it to this type.
    return (ItemOperateBinding)bind(component, view, R.layout.item_operate);
  }
}
