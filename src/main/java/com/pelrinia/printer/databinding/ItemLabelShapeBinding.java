/*
 * Exposes the two views of the item_label_shape layout, ivShape and vSelected, and holds one
 * nullable ShapeItem as bound data. All inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_label_shape, using
 * the default binding component unless one is passed. The subclass implements setData, which
 * stores the item and schedules the view update, while getData returns the stored item.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.label.bean.ShapeItem;

public abstract class ItemLabelShapeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final View vSelected;

  @Bindable
  protected ShapeItem mData;

  /**
   * Stores views the subclass has already located; the local field count goes to the superclass as
   * given.
   */
  public ItemLabelShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShape, View vSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShape = ivShape;
    this.vSelected = vSelected;
  }

  /**
   * Null is accepted; the subclass turns it into an image resource of 0.
   */
  public abstract void setData(@Nullable ShapeItem data);

  @Nullable
  public ShapeItem getData() {
    return mData;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ItemLabelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLabelShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLabelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLabelShapeBinding>inflateInternal(inflater, R.layout.item_label_shape, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLabelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemLabelShapeBinding>inflateInternal(inflater, R.layout.item_label_shape, null, false, bindingComponent);
  }

  /**
   * Binds a view of this layout that already exists instead of inflating a new one.
   */
  public static ItemLabelShapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelShapeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemLabelShapeBinding)bind(bindingComponent, view, R.layout.item_label_shape);
  }
}
