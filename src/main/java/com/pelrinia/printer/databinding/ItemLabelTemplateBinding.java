/*
 * Exposes the views of the item_label_template layout as final typed fields, and holds one
 * nullable CategoryPageBean as its bound data. Each static inflate and bind overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_label_template, and
 * supplies the default binding component when the caller gives none. setData is abstract, so the
 * subclass stores the bean and refreshes the views, while getData only reads back the stored
 * field.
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
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public abstract class ItemLabelTemplateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivLabelEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final View viewTop;

  @Bindable
  protected CategoryPageResponse.Data.CategoryPageBean mData;

  /**
   * Keeps the views the subclass has already found in the final fields; the local field count is
   * forwarded unchanged.
   */
  public ItemLabelTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, ImageView ivLabelEdit, TextView tvName, TextView tvSpecification,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivLabelEdit = ivLabelEdit;
    this.tvName = tvName;
    this.tvSpecification = tvSpecification;
    this.viewTop = viewTop;
  }

  /**
   * Implementations store the bean and schedule a view refresh; null is allowed.
   */
  public abstract void setData(
      @Nullable CategoryPageResponse.Data.CategoryPageBean data);

  @Nullable
  public CategoryPageResponse.Data.CategoryPageBean getData() {
    return mData;
  }

  /**
   * Fills in the default binding component; when attachToRoot is true, the inflated view is added
   * to root.
   */
  @NonNull
  public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLabelTemplateBinding>inflateInternal(inflater, R.layout.item_label_template, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, leaving the returned root view detached.
    return ViewDataBinding.<ItemLabelTemplateBinding>inflateInternal(inflater, R.layout.item_label_template, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static ItemLabelTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelTemplateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemLabelTemplateBinding)bind(bindingComponent, view, R.layout.item_label_template);
  }
}
