/*
 * Holds the two public view fields of fragment_scan_doc_child, ivEmpty and tvEmpty. It also
 * carries three bindable variables: a ScanGroupFileAdapter, a ScanDocChildFragment.ClickProxy and
 * a ScanDocChildFragment.ScanDocChildStates. FragmentScanDocChildBindingImpl fills the view fields
 * through the constructor and implements the setters, and the static methods inflate or bind
 * R.layout.fragment_scan_doc_child.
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
import com.pelrinia.printer.scan.adapter.ScanGroupFileAdapter;
import com.pelrinia.printer.scan.ui.ScanDocChildFragment;

public abstract class FragmentScanDocChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The Impl's setAdapter writes this field and marks bit 0x4, so the list setup runs again on the
   * next binding pass.
   */
  @Bindable
  protected ScanGroupFileAdapter mAdapter;

  @Bindable
  protected ScanDocChildFragment.ClickProxy mClick;

  @Bindable
  protected ScanDocChildFragment.ScanDocChildStates mVm;

  /**
   * The Impl passes 1 as _localFieldCount, giving one slot for the observable vm.isHaveFile.
   * ivEmpty and tvEmpty come from its id lookup table.
   */
  public FragmentScanDocChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setAdapter(@Nullable ScanGroupFileAdapter adapter);

  @Nullable
  public ScanGroupFileAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable ScanDocChildFragment.ClickProxy click);

  @Nullable
  public ScanDocChildFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ScanDocChildFragment.ScanDocChildStates vm);

  @Nullable
  public ScanDocChildFragment.ScanDocChildStates getVm() {
    return mVm;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. The default component from
   * DataBindingUtil may be null.
   */
  @NonNull
  public static FragmentScanDocChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanDocChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a tree inflated from fragment_scan_doc_child.
   */
  public static FragmentScanDocChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanDocChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanDocChildBinding>inflateInternal(inflater, R.layout.fragment_scan_doc_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScanDocChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanDocChildBinding>inflateInternal(inflater, R.layout.fragment_scan_doc_child, null, false, component);
  }

  @Deprecated
  public static FragmentScanDocChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanDocChildBinding)bind(component, view, R.layout.fragment_scan_doc_child);
  }
}
