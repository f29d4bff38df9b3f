/*
 * Holds the arrow ImageView and the two TextViews of R.layout.item_faq, together with the bound
 * FaqItem. It offers static factories to inflate the layout or bind an inflated view. The short
 * overloads add the default binding component and call the deprecated ones, which pass the layout
 * id to ViewDataBinding. Subclasses implement setData, which stores the item in mData for getData
 * to return.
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

import com.pelrinia.printer.user.bean.FaqItem;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_faq: a question, its answer and the expand arrow.
 */
public abstract class ItemFaqBinding extends ViewDataBinding {
  /**
   * Arrow image, filled once from the subclass's slot array.
   */
  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final TextView tvFaqContent;

  @NonNull
  public final TextView tvFaqTitle;

  @Bindable
  protected FaqItem mData;

  /**
   * The views are stored after the base class records the root and the observed-field count.
   */
  public ItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFaq, TextView tvFaqContent, TextView tvFaqTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFaq = ivFaq;
    this.tvFaqContent = tvFaqContent;
    this.tvFaqTitle = tvFaqTitle;
  }

  /**
   * Implementations store the item and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable FaqItem data);

  @Nullable
  public FaqItem getData() {
    // Returns the last item given to setData, or null before the first call.
    return mData;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemFaqBinding>inflateInternal(inflater, R.layout.item_faq, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout parameters apply.
    return ViewDataBinding.<ItemFaqBinding>inflateInternal(inflater, R.layout.item_faq, null, false, component);
  }

  public static ItemFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast matches because the lookup is keyed by item_faq.
    return (ItemFaqBinding)bind(component, view, R.layout.item_faq);
  }
}
