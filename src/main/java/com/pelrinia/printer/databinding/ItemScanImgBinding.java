/*
 * Declares the base binding for item_scan_img, a scanned-image row holding a selection CheckBox, a
 * CardView preview frame, the preview ImageView and date and group labels, plus a bindable
 * ScanFileItem. inflate creates the row through ViewDataBinding by layout id, with the default
 * component when none is given, and bind wraps an existing view. The abstract setData is the one
 * entry point for the item; getData returns whatever it last stored.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.cardview.widget.CardView;
import com.pelrinia.printer.scan.bean.ScanFileItem;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_scan_img: a scanned image with its group and date.
 */
public abstract class ItemScanImgBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroup;

  @Bindable
  protected ScanFileItem mData;

  /**
   * The parameter order cbSelect, cvPreview, ivPreview, tvDate, tvGroup fixes the order in which a
   * concrete binding must pass its mapped views.
   */
  public ItemScanImgBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, CardView cvPreview, ImageView ivPreview, TextView tvDate, TextView tvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.cvPreview = cvPreview;
    this.ivPreview = ivPreview;
    this.tvDate = tvDate;
    this.tvGroup = tvGroup;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable ScanFileItem data);

  @Nullable
  public ScanFileItem getData() {
    // Null until an item has been set.
    return mData;
  }

  @NonNull
  public static ItemScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScanImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_scan_img and returns the binding registered for it.
    return ViewDataBinding.<ItemScanImgBinding>inflateInternal(inflater, R.layout.item_scan_img, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach.
    return ViewDataBinding.<ItemScanImgBinding>inflateInternal(inflater, R.layout.item_scan_img, null, false, component);
  }

  public static ItemScanImgBinding bind(@NonNull View view) {
    // Wraps an existing item_scan_img view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.item_scan_img.
    return (ItemScanImgBinding)bind(component, view, R.layout.item_scan_img);
  }
}
