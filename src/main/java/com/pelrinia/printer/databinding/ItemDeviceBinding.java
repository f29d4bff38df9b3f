/*
 * Abstract data-binding holder for a device row layout, exposing a ConstraintLayout container,
 * three image views and two text views, and a bindable DeviceItem kept in mData. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with one shared layout resource ID, and every
 * bind overload ends in ViewDataBinding.bind with that ID. Overloads without a component pass
 * DataBindingUtil's default component. The subclass implements setData and fills the text views
 * from the item, while the image views are left for callers to drive.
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

import com.pelrinia.printer.diy.bean.DeviceItem;
import com.pelrinia.printer.util.CircleImageView;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivConnect;

  /**
   * This uses the project's CircleImageView type, so any layout bound here must declare that class
   * for this view.
   */
  @NonNull
  public final CircleImageView ivDevice;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  /**
   * Nullable. When it is null, the subclass leaves tvName and tvMac empty.
   */
  @Bindable
  protected DeviceItem mData;

  /**
   * The constructor takes the six views in a fixed order that the subclass must match; it stores
   * them without any null checks.
   */
  public ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDevice, ImageView ivArrow, ImageView ivConnect, CircleImageView ivDevice,
      TextView tvMac, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.ivArrow = ivArrow;
    this.ivConnect = ivConnect;
    this.ivDevice = ivDevice;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  /**
   * Accepts null. It schedules a rebind instead of writing the text views directly.
   */
  public abstract void setData(@Nullable DeviceItem data);

  @Nullable
  public DeviceItem getData() {
    return mData;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout ID as the other overloads in this class.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, 2131558572, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, 2131558572, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ItemDeviceBinding)bind(component, view, 2131558572);
  }
}
