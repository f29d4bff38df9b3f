/*
 * Holds typed references to the views of the fragment_scan_doc layout, among them a RecyclerView
 * and a ViewPager2. It also carries four bindable variables: a ScanGroupAdapter, a
 * ScanDocFragment.ClickProxy, a ScanDocFragment.ViewPagerCallback and a
 * ScanDocFragment.ScanDocStates. Views are handed to the constructor already located and are kept
 * in final fields. Subclasses implement the four setters, and each getter just returns the
 * protected field its setter is meant to fill. Inflation and binding go through ViewDataBinding
 * with R.layout.fragment_scan_doc.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrinia.printer.R;
import com.pelrinia.printer.scan.adapter.ScanGroupAdapter;
import com.pelrinia.printer.scan.ui.ScanDocFragment;

public abstract class FragmentScanDocBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGroupManage;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setAdapter runs. getAdapter returns this field, so code that reads the adapter
   * before binding gets null.
   */
  @Bindable
  protected ScanGroupAdapter mAdapter;

  @Bindable
  protected ScanDocFragment.ClickProxy mClick;

  /**
   * This class only stores the callback as a variable and never registers it on viewPager itself.
   */
  @Bindable
  protected ScanDocFragment.ViewPagerCallback mViewPagerCallback;

  @Bindable
  protected ScanDocFragment.ScanDocStates mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass may watch. Each view argument
   * must be non-null to match its field.
   */
  public FragmentScanDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clTitle, ImageView ivBack, ImageView ivEmpty,
      ImageView ivGroupManage, ImageView ivManage, RecyclerView rvGroup, TextView tvDelete,
      TextView tvEmpty, TextView tvSelectAll, TextView tvToolbarTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivGroupManage = ivGroupManage;
    this.ivManage = ivManage;
    this.rvGroup = rvGroup;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvSelectAll = tvSelectAll;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * Because getAdapter reads mAdapter directly, an implementation must assign that field for the
   * getter to reflect the new adapter.
   */
  public abstract void setAdapter(@Nullable ScanGroupAdapter adapter);

  @Nullable
  public ScanGroupAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable ScanDocFragment.ClickProxy click);

  @Nullable
  public ScanDocFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewPagerCallback(
      @Nullable ScanDocFragment.ViewPagerCallback viewPagerCallback);

  @Nullable
  public ScanDocFragment.ViewPagerCallback getViewPagerCallback() {
    return mViewPagerCallback;
  }

  public abstract void setVm(@Nullable ScanDocFragment.ScanDocStates vm);

  @Nullable
  public ScanDocFragment.ScanDocStates getVm() {
    return mVm;
  }

  /**
   * attachToRoot true adds the inflated view to root, while false uses root only for layout
   * parameters. This overload passes DataBindingUtil's default component, which can be null.
   */
  @NonNull
  public static FragmentScanDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentScanDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a tree inflated from fragment_scan_doc.
   */
  public static FragmentScanDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component, which may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentScanDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanDocBinding>inflateInternal(inflater, R.layout.fragment_scan_doc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScanDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanDocBinding>inflateInternal(inflater, R.layout.fragment_scan_doc, null, false, component);
  }

  @Deprecated
  public static FragmentScanDocBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanDocBinding)bind(component, view, R.layout.fragment_scan_doc);
  }
}
