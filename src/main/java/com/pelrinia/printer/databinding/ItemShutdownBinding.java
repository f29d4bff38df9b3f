/*
 * Holds the views of the item_shutdown layout, ivSelect and tvTime, plus the ShutdownItem the row
 * shows. It offers the ways to create that holder, by inflating the layout or by binding to an
 * existing view. The item is written through the abstract setData, which the subclass implements
 * to store it and schedule a rebind. getData reads the stored field back and returns null until
 * then. Overloads without a component pass DataBindingUtil's default one.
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

import com.pelrinia.printer.diy.bean.ShutdownItem;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_shutdown: an auto-shutdown time and its selection mark.
 */
public abstract class ItemShutdownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ShutdownItem mData;

  public ItemShutdownBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable ShutdownItem data);

  @Nullable
  public ShutdownItem getData() {
    return mData;
  }

  @NonNull
  public static ItemShutdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShutdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, is also the parent the
    // row is added to.
    return ViewDataBinding.<ItemShutdownBinding>inflateInternal(inflater, R.layout.item_shutdown, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShutdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShutdownBinding>inflateInternal(inflater, R.layout.item_shutdown, null, false, component);
  }

  public static ItemShutdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShutdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShutdownBinding)bind(component, view, R.layout.item_shutdown);
  }
}
