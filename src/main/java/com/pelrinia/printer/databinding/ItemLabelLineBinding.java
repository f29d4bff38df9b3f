/*
 * Declares the view-holding base for item_label_line: a CustomLineView and a plain viewShape, with
 * no bindable data. The static inflate and bind overloads all go through ViewDataBinding, so the
 * concrete binding is chosen by layout id. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.label.view.CustomLineView;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_label_line: a line style and its selection frame.
 */
public abstract class ItemLabelLineBinding extends ViewDataBinding {
  @NonNull
  public final CustomLineView customLineView;

  @NonNull
  public final View viewShape;

  /**
   * Stores the two views that the concrete binding pulled from its mapped slots; _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  public ItemLabelLineBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomLineView customLineView, View viewShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLineView = customLineView;
    this.viewShape = viewShape;
  }

  @NonNull
  public static ItemLabelLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLabelLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_label_line and returns the binding created for it, using the given
    // component for binding adapters.
    return ViewDataBinding.<ItemLabelLineBinding>inflateInternal(inflater, R.layout.item_label_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLabelLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ItemLabelLineBinding>inflateInternal(inflater, R.layout.item_label_line, null, false, component);
  }

  public static ItemLabelLineBinding bind(@NonNull View view) {
    // Binds an already inflated item_label_line view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.item_label_line.
    return (ItemLabelLineBinding)bind(component, view, R.layout.item_label_line);
  }
}
