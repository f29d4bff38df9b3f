/*
 * Holds typed references to the views of the document-file row layout and the nullable DocFileItem
 * shown in that row. Every inflate overload ends in inflateInternal with R.layout.item_doc_file.
 * The bind overloads wrap a view that is already inflated, and both paths use the default binding
 * component when the caller passes none. setData is abstract, so the concrete subclass decides how
 * a new item is stored in mData and drawn, while getData only reads that field back.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.document.bean.DocFileItem;

public abstract class ItemDocFileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDoc;

  @NonNull
  public final ConstraintLayout clDocImg;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Bindable field read by getData; it stays null until setData stores an item, so getData returns
   * null on a fresh binding.
   */
  @Bindable
  protected DocFileItem mData;

  public ItemDocFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDoc, ConstraintLayout clDocImg, ImageView ivDevice, ImageView ivDoc,
      TextView tvName, TextView tvSize, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDoc = clDoc;
    this.clDocImg = clDocImg;
    this.ivDevice = ivDevice;
    this.ivDoc = ivDoc;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable DocFileItem data);

  @Nullable
  public DocFileItem getData() {
    return mData;
  }

  @NonNull
  public static ItemDocFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDocFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads land here, so every inflation path goes through this call.
    return ViewDataBinding.<ItemDocFileBinding>inflateInternal(inflater, R.layout.item_doc_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDocFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDocFileBinding>inflateInternal(inflater, R.layout.item_doc_file, null, false, component);
  }

  public static ItemDocFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to item_doc_file.
    return (ItemDocFileBinding)bind(component, view, R.layout.item_doc_file);
  }
}
