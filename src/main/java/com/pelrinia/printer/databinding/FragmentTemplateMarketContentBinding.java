/*
 * Holds typed references to a refresh header, a status view, a SmartRefreshLayout and a
 * RecyclerView. It also holds four bindable values: a TemplateAdapter, load-more and refresh
 * listeners, and a TemplateMarketContentStates holder. Callers build it through the static inflate
 * or bind factories, all of which hand the same layout id to ViewDataBinding. They then set the
 * bindable values through the abstract setters, and each getter returns the current field, which
 * is null before any set.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.diy.adapter.TemplateAdapter;
import com.pelrinia.printer.diy.ui.TemplateMarketContentFragment;
import com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener;
import com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener;
import com.pelrinia.printer.util.view.MyMultipleStatusView;

/**
 * Abstract since the four setters have no body here; a subclass must provide them.
 */
public abstract class FragmentTemplateMarketContentBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final MyMultipleStatusView multipleStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTemplate;

  @Bindable
  protected TemplateAdapter mAdapter;

  @Bindable
  protected TemplateMarketLoadMoreListener mLoadMoreListener;

  @Bindable
  protected TemplateMarketRefreshListener mRefreshListener;

  @Bindable
  protected TemplateMarketContentFragment.TemplateMarketContentStates mVm;

  /**
   * Stores the four views in field order after the standard ViewDataBinding arguments.
   */
  public FragmentTemplateMarketContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsHeader header, MyMultipleStatusView multipleStatusView,
      SmartRefreshLayout refreshLayout, RecyclerView rvTemplate) {
    // The super call must precede the field assignments, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rvTemplate = rvTemplate;
  }

  public abstract void setAdapter(@Nullable TemplateAdapter adapter);

  /**
   * Returns the stored adapter, or null if setAdapter has not been called.
   */
  @Nullable
  public TemplateAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLoadMoreListener(
      @Nullable TemplateMarketLoadMoreListener loadMoreListener);

  @Nullable
  public TemplateMarketLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setRefreshListener(@Nullable TemplateMarketRefreshListener refreshListener);

  @Nullable
  public TemplateMarketRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  public abstract void setVm(
      @Nullable TemplateMarketContentFragment.TemplateMarketContentStates vm);

  @Nullable
  public TemplateMarketContentFragment.TemplateMarketContentStates getVm() {
    return mVm;
  }

  /**
   * Uses the default component and no parent, so the root comes back detached.
   */
  @NonNull
  public static FragmentTemplateMarketContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and the view is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentTemplateMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths pass this one layout id, so they must stay consistent.
    return ViewDataBinding.<FragmentTemplateMarketContentBinding>inflateInternal(inflater, 2131558550, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, matching the single-argument inflate.
    return ViewDataBinding.<FragmentTemplateMarketContentBinding>inflateInternal(inflater, 2131558550, null, false, component);
  }

  public static FragmentTemplateMarketContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateMarketContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast to this class
    // for a view inflated from the matching layout.
    return (FragmentTemplateMarketContentBinding)bind(component, view, 2131558550);
  }
}
