/*
 * Declares the base binding for item_label_operate: one ImageView plus a bindable LabelOperateItem
 * kept in mData. Callers create it with inflate, or attach it to an existing view with bind. They
 * then hand over the item through the abstract setData, whose concrete version records the change
 * and schedules a rebind. getData returns whatever was last stored, including null.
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

import com.pelrinia.printer.label.bean.LabelOperateItem;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_label_operate: an operation icon, drawn by its adapter.
 */
public abstract class ItemLabelOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabelOperate;

  @Bindable
  protected LabelOperateItem mData;

  /**
   * Keeps the ImageView taken from the concrete binding's slot 1.
   */
  public ItemLabelOperateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLabelOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabelOperate = ivLabelOperate;
  }

  /**
   * The concrete binding stores the item, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setData(@Nullable LabelOperateItem data);

  @Nullable
  public LabelOperateItem getData() {
    // Returns the last stored item, or null before any setData.
    return mData;
  }

  @NonNull
  public static ItemLabelOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLabelOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_label_operate with the given parent and attach choice.
    return ViewDataBinding.<ItemLabelOperateBinding>inflateInternal(inflater, R.layout.item_label_operate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLabelOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached; the caller must place the returned root.
    return ViewDataBinding.<ItemLabelOperateBinding>inflateInternal(inflater, R.layout.item_label_operate, null, false, component);
  }

  public static ItemLabelOperateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_label_operate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view comes from R.layout.item_label_operate.
    return (ItemLabelOperateBinding)bind(component, view, R.layout.item_label_operate);
  }
}
