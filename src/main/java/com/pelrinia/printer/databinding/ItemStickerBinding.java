/*
 * Abstract data-binding holder for an item layout with a single preview image and one nullable
 * CategoryPageBean variable. The static bind and inflate factories resolve the layout resource
 * through ViewDataBinding and cast the result to this type. The overloads without a component use
 * the DataBindingUtil default component and forward to the deprecated ones that take it.
 * ItemStickerBindingImpl implements setData and loads the image from the bean.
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

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public abstract class ItemStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreview;
  
  /**
   * Written by the subclass's setData and returned unchanged by getData; it stays null until set.
   */
  @Bindable
  protected CategoryPageResponse.Data.CategoryPageBean mData;
  
  public ItemStickerBinding(Object component, View root, int localFieldCount, ImageView ivPreview) {
    super(component, root, localFieldCount);
    this.ivPreview = ivPreview;
  }
  
  @NonNull
  public static ItemStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource as the inflate overloads; the cast narrows the generic
    // ViewDataBinding that the base bind returns.
    return (ItemStickerBinding)bind(component, view, 2131558612);
  }
  
  @Nullable
  public CategoryPageResponse.Data.CategoryPageBean getData() {
    return this.mData;
  }
  
  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemStickerBinding)ViewDataBinding.inflateInternal(inflater, 2131558612, parent, attachToParent, component);
  }
  
  @NonNull
  @Deprecated
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller has to attach the returned root itself.
    return (ItemStickerBinding)ViewDataBinding.inflateInternal(inflater, 2131558612, null, false, component);
  }
  
  /**
   * ItemStickerBindingImpl stores the bean and schedules ivPreview to be reloaded from it.
   */
  public abstract void setData(@Nullable CategoryPageResponse.Data.CategoryPageBean data);
}
