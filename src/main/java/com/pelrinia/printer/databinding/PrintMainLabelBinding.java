/*
 * Holds the views of the print_main_label layout in public final fields, along with six
 * data-binding variables: a LabelRecordAdapter, a click proxy, load-more, banner-click and refresh
 * listeners, and a PrintMainStates view model. The class is abstract and every setter is abstract,
 * so a concrete subclass receives the variables; the getters here only read the protected fields.
 * The static inflate and bind methods create an instance through ViewDataBinding with the
 * print_main_label layout id. When the caller gives no binding component, they fill in the default
 * one.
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

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter;
import com.pelrinia.printer.diy.ui.ClickProxy;
import com.pelrinia.printer.diy.ui.PrintMainLoadMoreListener;
import com.pelrinia.printer.diy.ui.PrintMainBannerClickListener;
import com.pelrinia.printer.diy.ui.PrintMainRefreshListener;
import com.pelrinia.printer.diy.ui.PrintMainFragment;

public abstract class PrintMainLabelBinding extends ViewDataBinding {
  /**
   * Each view reference is final and assigned once in the constructor, so a caller may keep it for
   * as long as it keeps the binding.
   */
  @NonNull
  public final BannerViewPager bannerViewLabel;

  @NonNull
  public final ConstraintLayout clLabelFunction1;

  @NonNull
  public final ConstraintLayout clLabelFunction2;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivLabelFunction;

  @NonNull
  public final ImageView ivLabelFunction1Icon;

  @NonNull
  public final ImageView ivLabelFunction2;

  @NonNull
  public final ImageView ivLabelFunction2Icon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLabelFunction;

  @NonNull
  public final TextView tvLabelFunction2;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyTemplate;

  @NonNull
  public final TextView tvPrintRecord;

  /**
   * These are the backing fields for the bindable variables, and nothing in this class writes
   * them, so each getter returns null until the subclass's setter or another writer assigns the
   * field.
   */
  @Bindable
  protected LabelRecordAdapter mAdapter;

  @Bindable
  protected ClickProxy mClick;

  @Bindable
  protected PrintMainLoadMoreListener mLoadMoreListener;

  @Bindable
  protected PrintMainBannerClickListener mPageClickListener;

  @Bindable
  protected PrintMainRefreshListener mRefreshListener;

  @Bindable
  protected PrintMainFragment.PrintMainStates mVm;

  /**
   * The first three arguments go unchanged to ViewDataBinding and the rest are the views in field
   * order. Several parameters share a type (seven ImageViews, six TextViews), so swapping two of
   * them still compiles and silently points a field at the wrong view.
   */
  public PrintMainLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerViewLabel, ConstraintLayout clLabelFunction1,
      ConstraintLayout clLabelFunction2, ClassicsHeader header, ImageView ivBg, ImageView ivEmpty,
      ImageView ivLabelFunction, ImageView ivLabelFunction1Icon, ImageView ivLabelFunction2,
      ImageView ivLabelFunction2Icon, ImageView ivMore, SmartRefreshLayout refreshLayout,
      TextView tvEmpty, TextView tvLabelFunction, TextView tvLabelFunction2, TextView tvMore,
      TextView tvMyTemplate, TextView tvPrintRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewLabel = bannerViewLabel;
    this.clLabelFunction1 = clLabelFunction1;
    this.clLabelFunction2 = clLabelFunction2;
    this.header = header;
    this.ivBg = ivBg;
    this.ivEmpty = ivEmpty;
    this.ivLabelFunction = ivLabelFunction;
    this.ivLabelFunction1Icon = ivLabelFunction1Icon;
    this.ivLabelFunction2 = ivLabelFunction2;
    this.ivLabelFunction2Icon = ivLabelFunction2Icon;
    this.ivMore = ivMore;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvLabelFunction = tvLabelFunction;
    this.tvLabelFunction2 = tvLabelFunction2;
    this.tvMore = tvMore;
    this.tvMyTemplate = tvMyTemplate;
    this.tvPrintRecord = tvPrintRecord;
  }

  /**
   * Null is accepted; the subclass decides how the value is stored and when the bound views
   * refresh.
   */
  public abstract void setAdapter(@Nullable LabelRecordAdapter adapter);

  @Nullable
  public LabelRecordAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  public abstract void setLoadMoreListener(@Nullable PrintMainLoadMoreListener loadMoreListener);

  @Nullable
  public PrintMainLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setPageClickListener(@Nullable PrintMainBannerClickListener pageClickListener);

  @Nullable
  public PrintMainBannerClickListener getPageClickListener() {
    return mPageClickListener;
  }

  public abstract void setRefreshListener(@Nullable PrintMainRefreshListener refreshListener);

  @Nullable
  public PrintMainRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  public abstract void setVm(@Nullable PrintMainFragment.PrintMainStates vm);

  @Nullable
  public PrintMainFragment.PrintMainStates getVm() {
    return mVm;
  }

  /**
   * Delegates to the two-argument overload with the default component, which inflates with no
   * parent and without attaching, so the root gets no parent-derived layout parameters.
   */
  @NonNull
  public static PrintMainLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's parent and attach flag through unchanged and only fills in the default
   * component.
   */
  @NonNull
  public static PrintMainLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This explicit-component form is where the one-argument inflate ends up, and it hard-codes a
   * null parent and no attach.
   */
  @Deprecated
  @NonNull
  public static PrintMainLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintMainLabelBinding>inflateInternal(inflater, R.layout.print_main_label, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PrintMainLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintMainLabelBinding>inflateInternal(inflater, R.layout.print_main_label, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from print_main_label instead of inflating again, using the
   * default component.
   */
  public static PrintMainLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintMainLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind builds for the
    // print_main_label layout id to this class.
    return (PrintMainLabelBinding)bind(component, view, R.layout.print_main_label);
  }
}
