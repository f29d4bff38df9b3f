/*
 * Declares the typed binding for item_print_device: a device ImageView, a device-name TextView, a
 * background View and a nullable EquipmentResponse.Equipment data variable whose setter a subclass
 * provides. Inflate and bind variants without a component use DataBindingUtil's default component
 * and forward to the deprecated overloads. Those overloads pass the item_print_device layout id to
 * ViewDataBinding.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse;

public abstract class ItemPrintDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDevice;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Null until setData runs; getData returns the current value unchanged.
   */
  @Bindable
  protected EquipmentResponse.Equipment mData;

  public ItemPrintDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevice, TextView tvDevice, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.tvDevice = tvDevice;
    this.viewBg = viewBg;
  }

  public abstract void setData(@Nullable EquipmentResponse.Equipment data);

  @Nullable
  public EquipmentResponse.Equipment getData() {
    return mData;
  }

  @NonNull
  public static ItemPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrintDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPrintDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; the layout id decides which layout is
    // inflated.
    return ViewDataBinding.<ItemPrintDeviceBinding>inflateInternal(inflater, R.layout.item_print_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrintDeviceBinding>inflateInternal(inflater, R.layout.item_print_device, null, false, component);
  }

  @Deprecated
  public static ItemPrintDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view against item_print_device and casts it to
    // this type.
    return (ItemPrintDeviceBinding)bind(component, view, R.layout.item_print_device);
  }
}
