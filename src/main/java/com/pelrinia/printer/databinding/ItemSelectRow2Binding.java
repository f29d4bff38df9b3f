/*
 * Holds the selection ImageView and the name TextView of the item_select_row2 layout, and offers
 * the ways to create that holder. It declares no data variable, so callers fill tvRowName and
 * toggle ivSelect themselves through the public fields. Each inflate overload without a component
 * uses DataBindingUtil's default component. Every path ends in inflateInternal or bind with the
 * item_select_row2 layout id.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_select_row2: one Excel cell or the row selection mark.
 */
public abstract class ItemSelectRow2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvRowName;

  public ItemSelectRow2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect, TextView tvRowName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvRowName = tvRowName;
  }

  @NonNull
  public static ItemSelectRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectRow2Binding>inflateInternal(inflater, R.layout.item_select_row2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters from a container are not applied until the root is
    // added to one.
    return ViewDataBinding.<ItemSelectRow2Binding>inflateInternal(inflater, R.layout.item_select_row2, null, false, component);
  }

  public static ItemSelectRow2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectRow2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_select_row2 layout.
    return (ItemSelectRow2Binding)bind(component, view, R.layout.item_select_row2);
  }
}
