/*
 * Holds the views of the item_scan_select_group layout and the ScanGroupItem it shows, and offers
 * the ways to build that holder. Each inflate overload ends in inflateInternal with this layout
 * id, and each bind overload casts the holder found for an existing view. The overloads without a
 * component pass DataBindingUtil's default one. The subclass must implement setData, which stores
 * the item in mData. getData only reads that field back, so it returns null until setData has been
 * called.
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

import com.pelrinia.printer.scan.bean.ScanGroupItem;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_scan_select_group: a group name and its selection mark.
 */
public abstract class ItemScanSelectGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvGroupName;

  @Bindable
  protected ScanGroupItem mData;

  public ItemScanSelectGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvGroupName = tvGroupName;
  }

  public abstract void setData(@Nullable ScanGroupItem data);

  @Nullable
  public ScanGroupItem getData() {
    return mData;
  }

  @NonNull
  public static ItemScanSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScanSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the inflated row take its layout parameters from
    // the parent without being added to it.
    return ViewDataBinding.<ItemScanSelectGroupBinding>inflateInternal(inflater, R.layout.item_scan_select_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScanSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemScanSelectGroupBinding>inflateInternal(inflater, R.layout.item_scan_select_group, null, false, component);
  }

  public static ItemScanSelectGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanSelectGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScanSelectGroupBinding)bind(component, view, R.layout.item_scan_select_group);
  }
}
