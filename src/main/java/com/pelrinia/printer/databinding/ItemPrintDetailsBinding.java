/*
 * Declares the typed binding for item_print_details: an arrow ImageView, content and name
 * TextViews, and a nullable PrintDetailsItem data variable whose setter a subclass provides. The
 * inflate and bind methods without a component supply DataBindingUtil's default component and
 * defer to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding to
 * produce the concrete binding.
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
import com.pelrinia.printer.diy.bean.PrintDetailsItem;

public abstract class ItemPrintDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setData runs; getData returns it as is.
   */
  @Bindable
  protected PrintDetailsItem mData;

  /**
   * The three views arrive already located in the inflated tree; the subclass passes 0 for
   * _localFieldCount.
   */
  public ItemPrintDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable PrintDetailsItem data);

  @Nullable
  public PrintDetailsItem getData() {
    return mData;
  }

  @NonNull
  public static ItemPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPrintDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintDetailsBinding>inflateInternal(inflater, R.layout.item_print_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates unattached and without a parent, so the caller adds the root itself.
    return ViewDataBinding.<ItemPrintDetailsBinding>inflateInternal(inflater, R.layout.item_print_details, null, false, component);
  }

  @Deprecated
  public static ItemPrintDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library resolves for view against item_print_details, cast to this
    // type.
    return (ItemPrintDetailsBinding)bind(component, view, R.layout.item_print_details);
  }
}
