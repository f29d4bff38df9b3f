/*
 * Holds the selection ImageView and the name TextView of R.layout.item_format, and offers static
 * factories that inflate the layout or bind an inflated view. No data variable is declared, so the
 * views are reached only through the two fields. The short overloads add the default binding
 * component and delegate to the deprecated ones, which pass the layout id to ViewDataBinding.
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
 * Data-binding base for R.layout.item_format: a format name and its selection mark.
 */
public abstract class ItemFormatBinding extends ViewDataBinding {
  /**
   * Selection mark, filled from slot 1 by the subclass.
   */
  @NonNull
  public final ImageView ivItemFormatSelect;

  /**
   * Name text, filled from slot 2 by the subclass.
   */
  @NonNull
  public final TextView tvItemFormatName;

  /**
   * The views are stored after the base class records the root and the observed-field count.
   */
  public ItemFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemFormatSelect, TextView tvItemFormatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemFormatSelect = ivItemFormatSelect;
    this.tvItemFormatName = tvItemFormatName;
  }

  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemFormatBinding>inflateInternal(inflater, R.layout.item_format, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout parameters apply.
    return ViewDataBinding.<ItemFormatBinding>inflateInternal(inflater, R.layout.item_format, null, false, component);
  }

  public static ItemFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds because the lookup uses item_format.
    return (ItemFormatBinding)bind(component, view, R.layout.item_format);
  }
}
