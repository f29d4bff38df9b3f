/*
 * Declares the typed binding for the label record screen. It holds the views of
 * activity_label_record, which include a refreshable RecyclerView, together with five bindable
 * variables: view-model states, a click-actions target, load-more and refresh handlers, and the
 * list adapter. A subclass supplies the setters. The inflate and bind helpers create or attach
 * instances, and each overload without a component argument forwards DataBindingUtil's default
 * component to the matching overload.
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

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.LabelRecord2Adapter;
import com.pelrinia.printer.label.ui.LabelRecordActions;
import com.pelrinia.printer.label.ui.LabelRecordActivity;
import com.pelrinia.printer.label.ui.LoadMoreHandler;
import com.pelrinia.printer.label.ui.RefreshHandler;

/**
 * Each view is exposed as a final field assigned once in the constructor from the view the
 * subclass resolved.
 */
public abstract class ActivityLabelRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvManuscript;

  @NonNull
  public final TextView tvPrintRecord;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final View viewManuscript;

  @NonNull
  public final View viewPrintRecord;

  @NonNull
  public final View viewTop;

  /**
   * The states object read by the layout. It stays null until setVm stores a value.
   */
  @Bindable
  protected LabelRecordActivity.LabelRecordStates mVm;

  /**
   * Target of the screen's click expressions, stored by setClick.
   */
  @Bindable
  protected LabelRecordActions mClick;

  /**
   * Handler the layout attaches for loading more list items. getLoadMoreListener returns whatever
   * was last set.
   */
  @Bindable
  protected LoadMoreHandler mLoadMoreListener;

  /**
   * Handler the layout attaches for pull-to-refresh.
   */
  @Bindable
  protected RefreshHandler mRefreshListener;

  /**
   * Adapter the layout hands to rvList. Swapping it goes through setAdapter so that the binding
   * can rebind.
   */
  @Bindable
  protected LabelRecord2Adapter mAdapter;

  /**
   * The subclass must pass the views in exactly this order. Several parameters share a type, such
   * as the TextViews and Views, so a misordered call still compiles but binds the wrong view.
   */
  public ActivityLabelRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clToolbar, ClassicsHeader header, ImageView ivBack,
      ImageView ivEmpty, ImageView ivManage, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      TextView tvDelete, TextView tvEmpty, TextView tvManage, TextView tvManuscript,
      TextView tvPrintRecord, TextView tvSelectAll, View viewManuscript, View viewPrintRecord,
      View viewTop) {
    // The local field count tells the base class how many observable fields the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clToolbar = clToolbar;
    this.header = header;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivManage = ivManage;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvManage = tvManage;
    this.tvManuscript = tvManuscript;
    this.tvPrintRecord = tvPrintRecord;
    this.tvSelectAll = tvSelectAll;
    this.viewManuscript = viewManuscript;
    this.viewPrintRecord = viewPrintRecord;
    this.viewTop = viewTop;
  }

  public abstract void setVm(@Nullable LabelRecordActivity.LabelRecordStates vm);

  @Nullable
  public LabelRecordActivity.LabelRecordStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LabelRecordActions click);

  @Nullable
  public LabelRecordActions getClick() {
    return mClick;
  }

  /**
   * The implementation stores the handler in mLoadMoreListener and schedules a rebind.
   */
  public abstract void setLoadMoreListener(@Nullable LoadMoreHandler loadMoreListener);

  @Nullable
  public LoadMoreHandler getLoadMoreListener() {
    return mLoadMoreListener;
  }

  /**
   * The implementation stores the handler in mRefreshListener and schedules a rebind.
   */
  public abstract void setRefreshListener(@Nullable RefreshHandler refreshListener);

  @Nullable
  public RefreshHandler getRefreshListener() {
    return mRefreshListener;
  }

  /**
   * The implementation stores the adapter in mAdapter and schedules a rebind.
   */
  public abstract void setAdapter(@Nullable LabelRecord2Adapter adapter);

  @Nullable
  public LabelRecord2Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityLabelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the binding without a parent, so the root view is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<ActivityLabelRecordBinding>inflateInternal(inflater, R.layout.activity_label_record, null, false, component);
  }

  @NonNull
  public static ActivityLabelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it also receives the inflated layout when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityLabelRecordBinding>inflateInternal(inflater, R.layout.activity_label_record, root, attachToRoot, component);
  }

  public static ActivityLabelRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_label_record view and casts the result to this type.
    return (ActivityLabelRecordBinding)bind(component, view, R.layout.activity_label_record);
  }
}
