/*
 * Declares the base binding for item_label_record2, a saved-label row with six views and a
 * bindable CategoryPageBean in mData. The static inflate and bind overloads create or attach the
 * concrete binding through ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component. Callers pass the bean through the abstract setData, whose
 * concrete version fills the picture and name views. The selection, more and time views are
 * exposed for callers to drive directly.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_label_record2: a saved label with its picture, name, time and selection mark.
 */
public abstract class ItemLabelRecord2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabelEdit;

  @NonNull
  public final ImageView ivLabelSelect;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLabelSelect;

  @Bindable
  protected CategoryPageBean mData;

  /**
   * The parameter order ivLabelEdit, ivLabelSelect, ivMore, tvName, tvTime, viewLabelSelect must
   * match the order in which the concrete constructor casts its slots.
   */
  public ItemLabelRecord2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLabelEdit, ImageView ivLabelSelect, ImageView ivMore, TextView tvName, TextView tvTime, View viewLabelSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabelEdit = ivLabelEdit;
    this.ivLabelSelect = ivLabelSelect;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLabelSelect = viewLabelSelect;
  }

  /**
   * The concrete binding stores the bean and schedules a rebind that reads its image URL and
   * template name.
   */
  public abstract void setData(@Nullable CategoryPageBean data);

  @Nullable
  public CategoryPageBean getData() {
    // Null until setData has been called, or whenever null was last set.
    return mData;
  }

  @NonNull
  public static ItemLabelRecord2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLabelRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelRecord2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_label_record2; attachToRoot decides whether root becomes the parent
    // of the new row.
    return ViewDataBinding.<ItemLabelRecord2Binding>inflateInternal(inflater, R.layout.item_label_record2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLabelRecord2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without parent or attachment.
    return ViewDataBinding.<ItemLabelRecord2Binding>inflateInternal(inflater, R.layout.item_label_record2, null, false, component);
  }

  public static ItemLabelRecord2Binding bind(@NonNull View view) {
    // Binds an existing item_label_record2 view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelRecord2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from R.layout.item_label_record2.
    return (ItemLabelRecord2Binding)bind(component, view, R.layout.item_label_record2);
  }
}
