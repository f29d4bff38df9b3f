/*
 * Holds the single TextView of R.layout.item_filters and the FiltersItem bound to it. It offers
 * static factories that inflate the layout or bind an inflated view. The short overloads add the
 * default binding component and delegate to the deprecated ones, which pass the layout id to
 * ViewDataBinding. Subclasses implement setData to store the item that getData returns.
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

import com.pelrinia.printer.print.bean.FiltersItem;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_filters: a filter name.
 */
public abstract class ItemFiltersBinding extends ViewDataBinding {
  /**
   * The only named view, filled from slot 1 by the subclass.
   */
  @NonNull
  public final TextView tvTemplate;

  @Bindable
  protected FiltersItem mData;

  public ItemFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTemplate = tvTemplate;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable FiltersItem data);

  @Nullable
  public FiltersItem getData() {
    // Null until setData is first called.
    return mData;
  }

  @NonNull
  public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemFiltersBinding>inflateInternal(inflater, R.layout.item_filters, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout parameters apply.
    return ViewDataBinding.<ItemFiltersBinding>inflateInternal(inflater, R.layout.item_filters, null, false, component);
  }

  public static ItemFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds because the lookup uses item_filters.
    return (ItemFiltersBinding)bind(component, view, R.layout.item_filters);
  }
}
