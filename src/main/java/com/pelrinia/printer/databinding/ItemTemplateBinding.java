/*
 * Abstract data-binding holder for a template item with one ImageView and a nullable LabelTagBean
 * variable. The static factories resolve the layout through ViewDataBinding and cast the result.
 * Overloads without a component use the DataBindingUtil default component and delegate to the
 * deprecated overloads that accept one. A subclass implements setData; this type only stores the
 * view, keeps the bean in mData and returns it through getData.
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

import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse;

public abstract class ItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTemplate;
  
  /**
   * Set through the subclass's setData; null until then.
   */
  @Bindable
  protected LabelTemplateResponse.Data.LabelTagBean mData;
  
  public ItemTemplateBinding(Object component, View root, int localFieldCount, ImageView ivTemplate) {
    super(component, root, localFieldCount);
    this.ivTemplate = ivTemplate;
  }
  
  @NonNull
  public static ItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource as the inflate overloads; the cast narrows the generic
    // ViewDataBinding that the base bind returns.
    return (ItemTemplateBinding)bind(component, view, 2131558617);
  }
  
  @Nullable
  public LabelTemplateResponse.Data.LabelTagBean getData() {
    return this.mData;
  }
  
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemTemplateBinding)ViewDataBinding.inflateInternal(inflater, 2131558617, parent, attachToParent, component);
  }
  
  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the returned root is not attached anywhere.
    return (ItemTemplateBinding)ViewDataBinding.inflateInternal(inflater, 2131558617, null, false, component);
  }
  
  /**
   * Left to the concrete subclass for this layout.
   */
  public abstract void setData(@Nullable LabelTemplateResponse.Data.LabelTagBean data);
}
