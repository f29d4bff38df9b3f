/*
 * Declares the typed view handles and the data slot for the category row layout, plus the static
 * entry points that inflate that layout or attach to an existing view. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.item_template_category,
 * and uses the default component when none is passed. A concrete subclass supplies setData and the
 * code that writes views.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse;

public abstract class ItemTemplateCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvCategory;

  /**
   * Holds the category item that getData returns; the subclass's setData assigns it.
   */
  @Bindable
  protected StickerCategoryResponse.Data.Children mData;

  /**
   * The views arrive already found, in the order ivSure then tvCategory. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public ItemTemplateCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSure, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSure = ivSure;
    this.tvCategory = tvCategory;
  }

  public abstract void setData(@Nullable StickerCategoryResponse.Data.Children data);

  @Nullable
  public StickerCategoryResponse.Data.Children getData() {
    return mData;
  }

  @NonNull
  public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with true the inflated row is added to root.
    return ViewDataBinding.<ItemTemplateCategoryBinding>inflateInternal(inflater, R.layout.item_template_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the row comes back detached.
    return ViewDataBinding.<ItemTemplateCategoryBinding>inflateInternal(inflater, R.layout.item_template_category, null, false, component);
  }

  public static ItemTemplateCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind chooses the binding class from the layout id. The cast then holds only for
    // views built from item_template_category.
    return (ItemTemplateCategoryBinding)bind(component, view, R.layout.item_template_category);
  }
}
