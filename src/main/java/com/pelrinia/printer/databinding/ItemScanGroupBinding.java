/*
 * Declares the base binding for item_scan_group, holding just tvGroupName and no bindable data.
 * The inflate overloads create the row through ViewDataBinding by layout id, and the bind
 * overloads wrap a view that is already inflated. Forms without a component take DataBindingUtil's
 * default.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_scan_group: a group name.
 */
public abstract class ItemScanGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGroupName;

  /**
   * Stores the TextView taken from the concrete binding's slot 1.
   */
  public ItemScanGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupName = tvGroupName;
  }

  @NonNull
  public static ItemScanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScanGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_scan_group and returns its binding.
    return ViewDataBinding.<ItemScanGroupBinding>inflateInternal(inflater, R.layout.item_scan_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached; the caller places the root itself.
    return ViewDataBinding.<ItemScanGroupBinding>inflateInternal(inflater, R.layout.item_scan_group, null, false, component);
  }

  public static ItemScanGroupBinding bind(@NonNull View view) {
    // Wraps an existing item_scan_group view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from R.layout.item_scan_group.
    return (ItemScanGroupBinding)bind(component, view, R.layout.item_scan_group);
  }
}
