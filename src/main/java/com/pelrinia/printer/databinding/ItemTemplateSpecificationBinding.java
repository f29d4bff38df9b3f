/*
 * Declares the size text handle and the SizeData slot for the specification row layout, plus its
 * static inflate and bind entry points. Each overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.item_template_specification, and falls back to the default component when
 * none is passed. The concrete subclass decides what setData does.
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
import com.pelrinia.printer.retrofit.bean.response.SizeResponse;

public abstract class ItemTemplateSpecificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSize;

  /**
   * Holds the size item that getData returns, as stored by the subclass's setData.
   */
  @Bindable
  protected SizeResponse.SizeData mData;

  /**
   * tvSize arrives already found. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public ItemTemplateSpecificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSize = tvSize;
  }

  public abstract void setData(@Nullable SizeResponse.SizeData data);

  @Nullable
  public SizeResponse.SizeData getData() {
    return mData;
  }

  @NonNull
  public static ItemTemplateSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplateSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with true the inflated row is added to root.
    return ViewDataBinding.<ItemTemplateSpecificationBinding>inflateInternal(inflater, R.layout.item_template_specification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTemplateSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the row comes back detached.
    return ViewDataBinding.<ItemTemplateSpecificationBinding>inflateInternal(inflater, R.layout.item_template_specification, null, false, component);
  }

  public static ItemTemplateSpecificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateSpecificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind chooses the class by layout id, so the cast holds only for views built from
    // item_template_specification.
    return (ItemTemplateSpecificationBinding)bind(component, view, R.layout.item_template_specification);
  }
}
