/*
 * Exposes two text views of a spreadsheet preview row and the nullable ExcelHeadItem bound to it.
 * The inflate overloads all end in inflateInternal with R.layout.item_excel_preview. The bind
 * overloads wrap an existing view, using the default component when none is given. setData is
 * abstract, so a concrete subclass decides how the item is stored in mData and shown, while
 * getData only returns that field.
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
import com.pelrinia.printer.label.bean.ExcelHeadItem;

public abstract class ItemExcelPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  /**
   * Null until setData stores an item, so getData returns null on a fresh binding.
   */
  @Bindable
  protected ExcelHeadItem mData;

  /**
   * _localFieldCount is forwarded to the base class for observable tracking; the two text views
   * come from the subclass's bindings array.
   */
  public ItemExcelPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  public abstract void setData(@Nullable ExcelHeadItem data);

  @Nullable
  public ExcelHeadItem getData() {
    return mData;
  }

  @NonNull
  public static ItemExcelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only lends layout params; the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExcelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExcelPreviewBinding>inflateInternal(inflater, R.layout.item_excel_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExcelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemExcelPreviewBinding>inflateInternal(inflater, R.layout.item_excel_preview, null, false, component);
  }

  public static ItemExcelPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExcelPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_excel_preview.
    return (ItemExcelPreviewBinding)bind(component, view, R.layout.item_excel_preview);
  }
}
