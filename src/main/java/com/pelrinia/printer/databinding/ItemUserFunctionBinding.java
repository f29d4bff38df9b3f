/*
 * Declares the data-binding type for item_user_function, exposing its two images and two text
 * views plus one bindable UserFunctionItem. The concrete subclass implements setData, and getData
 * returns the stored item. Every inflate and bind form delegates to ViewDataBinding with the
 * item_user_function layout id. The component-less forms use DataBindingUtil's default component.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.user.bean.UserFunctionItem;

public abstract class ItemUserFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUserFunction;

  @NonNull
  public final AppCompatTextView tvUserFunctionContent;

  @NonNull
  public final TextView tvUserFunctionName;

  @Bindable
  protected UserFunctionItem mData;

  /**
   * Receives the child views already found by the subclass, in the order ivIcon, ivUserFunction,
   * tvUserFunctionContent, tvUserFunctionName.
   */
  public ItemUserFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivUserFunction, AppCompatTextView tvUserFunctionContent,
      TextView tvUserFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivUserFunction = ivUserFunction;
    this.tvUserFunctionContent = tvUserFunctionContent;
    this.tvUserFunctionName = tvUserFunctionName;
  }

  /**
   * The concrete binding stores the item in mData, marks it dirty and schedules a rebind that
   * refreshes the function icon and name.
   */
  public abstract void setData(@Nullable UserFunctionItem data);

  @Nullable
  public UserFunctionItem getData() {
    return mData;
  }

  @NonNull
  public static ItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemUserFunctionBinding>inflateInternal(inflater, R.layout.item_user_function, null, false, component);
  }

  @NonNull
  public static ItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal receives attachToParent itself, so attaching with a null parent is the
    // library's concern here.
    return ViewDataBinding.<ItemUserFunctionBinding>inflateInternal(inflater, R.layout.item_user_function, parent, attachToParent, component);
  }

  public static ItemUserFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for item_user_function is of this type.
    return (ItemUserFunctionBinding)bind(component, view, R.layout.item_user_function);
  }
}
