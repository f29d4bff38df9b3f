/*
 * Exposes the selection image of a spreadsheet column row and holds the nullable ExcelHeadItem
 * shown in it. Every inflate overload ends in inflateInternal with R.layout.item_excel_column. The
 * bind overloads attach to a view that is already inflated, using the default component when none
 * is passed. setData is abstract, so storing and rendering a new item is left to the concrete
 * subclass, while getData just returns mData.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.label.bean.ExcelHeadItem;

public abstract class ItemExcelColumnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  /**
   * Null until setData stores an item.
   */
  @Bindable
  protected ExcelHeadItem mData;

  public ItemExcelColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
  }

  public abstract void setData(@Nullable ExcelHeadItem data);

  @Nullable
  public ExcelHeadItem getData() {
    return mData;
  }

  @NonNull
  public static ItemExcelColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only lends layout params; the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExcelColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcelColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExcelColumnBinding>inflateInternal(inflater, R.layout.item_excel_column, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExcelColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params.
    return ViewDataBinding.<ItemExcelColumnBinding>inflateInternal(inflater, R.layout.item_excel_column, null, false, component);
  }

  public static ItemExcelColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExcelColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_excel_column.
    return (ItemExcelColumnBinding)bind(component, view, R.layout.item_excel_column);
  }
}
