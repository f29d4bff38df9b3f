/*
 * Holds the one view of the item_select_row1 layout, a RecyclerView, and offers the ways to create
 * that holder, either by inflating the layout or by binding to a view that is already inflated. It
 * declares no data variable, so a caller only gets the list view, whose adapter and contents are
 * set elsewhere. Every overload without a component forwards DataBindingUtil's default component
 * to the overload that takes one.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_select_row1: one Excel row, its cells in a list.
 */
public abstract class ItemSelectRow1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRowVertical;

  public ItemSelectRow1Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRowVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRowVertical = rvRowVertical;
  }

  @NonNull
  public static ItemSelectRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectRow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the holder that the data-binding library
    // creates for it, cast to this type.
    return ViewDataBinding.<ItemSelectRow1Binding>inflateInternal(inflater, R.layout.item_select_row1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectRow1Binding>inflateInternal(inflater, R.layout.item_select_row1, null, false, component);
  }

  public static ItemSelectRow1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectRow1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_select_row1 layout, since the holder is
    // looked up by that layout id.
    return (ItemSelectRow1Binding)bind(component, view, R.layout.item_select_row1);
  }
}
