/*
 * Abstract data-binding holder for a list item with one image, two text views and one nullable
 * LabelTagBean variable. Callers get an instance through the static bind or inflate factories.
 * These resolve the layout resource through ViewDataBinding and cast the result to this type. The
 * overloads without a component argument fill in the DataBindingUtil default component and forward
 * to the deprecated overloads that take one. After creation, setData supplies the bean, and
 * ItemSizeFullBindingImpl decides how it reaches the views.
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

import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse;

public abstract class ItemSizeFullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPager;
  
  @NonNull
  public final TextView tvPagerName;
  
  @NonNull
  public final TextView tvPagerSize;
  
  /**
   * Written by the subclass's setData and returned unchanged by getData; it stays null until the
   * first setData call.
   */
  @Bindable
  protected LabelTemplateResponse.Data.LabelTagBean mData;
  
  public ItemSizeFullBinding(Object component, View root, int localFieldCount, ImageView ivPager, TextView tvPagerName, TextView tvPagerSize) {
    super(component, root, localFieldCount);
    this.ivPager = ivPager;
    this.tvPagerName = tvPagerName;
    this.tvPagerSize = tvPagerSize;
  }
  
  @NonNull
  public static ItemSizeFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemSizeFullBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource as the inflate overloads; the cast is needed because the base
    // bind returns a general ViewDataBinding.
    return (ItemSizeFullBinding)bind(component, view, 2131558611);
  }
  
  @Nullable
  public LabelTemplateResponse.Data.LabelTagBean getData() {
    return this.mData;
  }
  
  @NonNull
  public static ItemSizeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ItemSizeFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ItemSizeFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemSizeFullBinding)ViewDataBinding.inflateInternal(inflater, 2131558611, parent, attachToParent, component);
  }
  
  @NonNull
  @Deprecated
  public static ItemSizeFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied to the root and the caller
    // must attach it.
    return (ItemSizeFullBinding)ViewDataBinding.inflateInternal(inflater, 2131558611, null, false, component);
  }
  
  /**
   * ItemSizeFullBindingImpl stores the bean, marks it dirty and schedules the two text views to be
   * rebound.
   */
  public abstract void setData(@Nullable LabelTemplateResponse.Data.LabelTagBean data);
}
