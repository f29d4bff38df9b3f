/*
 * Exposes the item_language layout's ivSelect and tvLanguage views as final fields, and holds one
 * nullable LanguageItem as bound data. Every inflate and bind overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_language, using the
 * default binding component unless one is given. setData is left abstract for the subclass, and
 * getData returns the stored item.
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
import com.pelrinia.printer.user.bean.LanguageItem;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLanguage;

  @Bindable
  protected LanguageItem mData;

  /**
   * Keeps the views the subclass located; the local field count is forwarded as given.
   */
  public ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvLanguage = tvLanguage;
  }

  /**
   * Implementations store the item and schedule a refresh; null is accepted and yields a null
   * name.
   */
  public abstract void setData(@Nullable LanguageItem data);

  @Nullable
  public LanguageItem getData() {
    return mData;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view joins root.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned view.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout.
   */
  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemLanguageBinding)bind(bindingComponent, view, R.layout.item_language);
  }
}
