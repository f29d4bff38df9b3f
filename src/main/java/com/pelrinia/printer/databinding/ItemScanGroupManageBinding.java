/*
 * Declares the base binding for item_scan_group_manage: a tvGroupName view plus a bindable String
 * in mData. Creation works as in the other row bindings, by inflate or bind through
 * ViewDataBinding with the default component filled in when none is given. The abstract setData is
 * where the concrete binding stores the string and schedules a rebind that shows it in
 * tvGroupName.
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

import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_scan_group_manage: a group name.
 */
public abstract class ItemScanGroupManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGroupName;

  /**
   * The group name text itself, not an object holding it; null is allowed.
   */
  @Bindable
  protected String mData;

  /**
   * Keeps the TextView from the concrete binding's slot 1.
   */
  public ItemScanGroupManageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupName = tvGroupName;
  }

  /**
   * The concrete version stores the string, marks bit 0x1 and requests a rebind.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    // Returns the last string set, or null if none.
    return mData;
  }

  @NonNull
  public static ItemScanGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScanGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_scan_group_manage with the given parent and attach choice.
    return ViewDataBinding.<ItemScanGroupManageBinding>inflateInternal(inflater, R.layout.item_scan_group_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScanGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, without a parent.
    return ViewDataBinding.<ItemScanGroupManageBinding>inflateInternal(inflater, R.layout.item_scan_group_manage, null, false, component);
  }

  public static ItemScanGroupManageBinding bind(@NonNull View view) {
    // Binds an already inflated item_scan_group_manage view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanGroupManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from R.layout.item_scan_group_manage.
    return (ItemScanGroupManageBinding)bind(component, view, R.layout.item_scan_group_manage);
  }
}
