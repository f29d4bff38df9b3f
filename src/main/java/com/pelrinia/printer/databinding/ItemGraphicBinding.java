/*
 * Holds the ImageView of R.layout.item_graphic and the CategoryPageBean bound to it. It offers
 * static factories that inflate the layout or bind an inflated view. The short overloads add the
 * default binding component and call the deprecated ones, which pass the layout id to
 * ViewDataBinding. Subclasses implement setData to store the bean that getData returns.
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

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_graphic: a material picture.
 */
public abstract class ItemGraphicBinding extends ViewDataBinding {
  /**
   * The only named view, filled from slot 1 by the subclass.
   */
  @NonNull
  public final ImageView ivGraphic;

  @Bindable
  protected CategoryPageBean mData;

  public ItemGraphicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGraphic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGraphic = ivGraphic;
  }

  /**
   * Implementations store the bean and request a rebind; null is accepted.
   */
  public abstract void setData(@Nullable CategoryPageBean data);

  @Nullable
  public CategoryPageBean getData() {
    // Null until setData is first called.
    return mData;
  }

  @NonNull
  public static ItemGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemGraphicBinding>inflateInternal(inflater, R.layout.item_graphic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout parameters apply.
    return ViewDataBinding.<ItemGraphicBinding>inflateInternal(inflater, R.layout.item_graphic, null, false, component);
  }

  public static ItemGraphicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGraphicBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds because the lookup uses item_graphic.
    return (ItemGraphicBinding)bind(component, view, R.layout.item_graphic);
  }
}
