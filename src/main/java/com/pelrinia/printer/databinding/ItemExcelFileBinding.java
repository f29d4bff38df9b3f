/*
 * Gives typed access to the views of a spreadsheet file row: an icon image, a selection image, and
 * the file name and time text views. No data variable is declared, so callers set these views
 * directly. All inflate overloads reach inflateInternal with R.layout.item_excel_file. The bind
 * overloads wrap an already inflated view, using the default component when none is passed.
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

public abstract class ItemExcelFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExcel;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTime;

  /**
   * The subclass resolves these views from its bindings array; _localFieldCount is forwarded for
   * observable tracking.
   */
  public ItemExcelFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExcel, ImageView ivSelect, TextView tvFileName, TextView tvFileTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExcel = ivExcel;
    this.ivSelect = ivSelect;
    this.tvFileName = tvFileName;
    this.tvFileTime = tvFileTime;
  }

  @NonNull
  public static ItemExcelFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only lends layout params; the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExcelFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcelFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExcelFileBinding>inflateInternal(inflater, R.layout.item_excel_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExcelFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemExcelFileBinding>inflateInternal(inflater, R.layout.item_excel_file, null, false, component);
  }

  public static ItemExcelFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExcelFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_excel_file.
    return (ItemExcelFileBinding)bind(component, view, R.layout.item_excel_file);
  }
}
