/*
 * Gives typed access to the views of a spreadsheet data row: a container layout, an image view, a
 * text view and a plain view. Unlike the other row bindings it declares no data variable, so
 * callers fill these views directly through the fields. Each inflate overload resolves to
 * inflateInternal with R.layout.item_excel_data. The bind overloads wrap an existing view, and the
 * default binding component is used when none is supplied.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

public abstract class ItemExcelDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPreviewDisplay;

  @NonNull
  public final ImageView ivBit;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewShape;

  /**
   * The subclass resolves these views from its bindings array; _localFieldCount is forwarded for
   * observable tracking.
   */
  public ItemExcelDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPreviewDisplay, ImageView ivBit, TextView tvTextNum, View viewShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPreviewDisplay = clPreviewDisplay;
    this.ivBit = ivBit;
    this.tvTextNum = tvTextNum;
    this.viewShape = viewShape;
  }

  @NonNull
  public static ItemExcelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only lends layout params; the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExcelDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExcelDataBinding>inflateInternal(inflater, R.layout.item_excel_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExcelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemExcelDataBinding>inflateInternal(inflater, R.layout.item_excel_data, null, false, component);
  }

  public static ItemExcelDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExcelDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_excel_data.
    return (ItemExcelDataBinding)bind(component, view, R.layout.item_excel_data);
  }
}
