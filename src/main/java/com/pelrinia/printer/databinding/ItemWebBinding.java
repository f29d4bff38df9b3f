/*
 * Declares the data-binding type for item_web, exposing a card, an image and a text view plus one
 * bindable WebItem. The concrete subclass implements setData, and getData returns the stored item.
 * Every inflate and bind form delegates to ViewDataBinding with the item_web layout id. The forms
 * without a component use DataBindingUtil's default component.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.bean.WebItem;

public abstract class ItemWebBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvWeb;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final TextView tvWeb;

  /**
   * The layout's data variable is kept here by the subclass's setData and may be null.
   */
  @Bindable
  protected WebItem mData;

  /**
   * The subclass passes the card, image and text views already located in the inflated tree, in
   * that order.
   */
  public ItemWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvWeb, ImageView ivWeb, TextView tvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvWeb = cvWeb;
    this.ivWeb = ivWeb;
    this.tvWeb = tvWeb;
  }

  /**
   * The concrete binding stores the item, flags it dirty and schedules a rebind of the name text
   * and the manage image.
   */
  public abstract void setData(@Nullable WebItem data);

  @Nullable
  public WebItem getData() {
    return mData;
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates stand-alone, with no parent and no attaching.
    return ViewDataBinding.<ItemWebBinding>inflateInternal(inflater, R.layout.item_web, null, false, component);
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded to inflateInternal rather than handled by an addView here.
    return ViewDataBinding.<ItemWebBinding>inflateInternal(inflater, R.layout.item_web, parent, attachToParent, component);
  }

  public static ItemWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding the library creates for item_web being this type.
    return (ItemWebBinding)bind(component, view, R.layout.item_web);
  }
}
