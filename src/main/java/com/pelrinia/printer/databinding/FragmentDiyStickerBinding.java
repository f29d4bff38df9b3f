/*
 * Declares the typed binding for the fragment_diy_sticker layout: it exposes the refresh layout
 * and the RecyclerView, and it holds five bindable values: a state object, a list adapter, and
 * listeners for retry, load-more and refresh. The setters are abstract and left to a subclass, and
 * each getter returns the last value set, or null. Every static inflate and bind overload targets
 * R.layout.fragment_diy_sticker, and those without a component argument use DataBindingUtil's
 * default component.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.DiyStickerAdapter;
import com.pelrinia.printer.diy.ui.DiyStickerClickListener;
import com.pelrinia.printer.diy.ui.DiyStickerFragment;
import com.pelrinia.printer.diy.ui.DiyStickerLoadMoreListener;
import com.pelrinia.printer.diy.ui.DiyStickerRefreshListener;

public abstract class FragmentDiyStickerBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshSticker;

  @NonNull
  public final RecyclerView rvStickerAdapter;

  @Bindable
  protected DiyStickerClickListener mMultipleStatusViewListener;

  @Bindable
  protected DiyStickerLoadMoreListener mLoadMoreSticker;

  @Bindable
  protected DiyStickerFragment.DiyStickerStates mVm;

  @Bindable
  protected DiyStickerAdapter mAdapter;

  @Bindable
  protected DiyStickerRefreshListener mRefreshStickerListener;

  /**
   * The views arrive already found in the inflated layout; the constructor only stores them.
   */
  public FragmentDiyStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshSticker, RecyclerView rvStickerAdapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshSticker = refreshSticker;
    this.rvStickerAdapter = rvStickerAdapter;
  }

  public abstract void setMultipleStatusViewListener(@Nullable DiyStickerClickListener multipleStatusViewListener);

  @Nullable
  public DiyStickerClickListener getMultipleStatusViewListener() {
    return mMultipleStatusViewListener;
  }

  public abstract void setLoadMoreSticker(@Nullable DiyStickerLoadMoreListener loadMoreSticker);

  @Nullable
  public DiyStickerLoadMoreListener getLoadMoreSticker() {
    return mLoadMoreSticker;
  }

  public abstract void setVm(@Nullable DiyStickerFragment.DiyStickerStates vm);

  @Nullable
  public DiyStickerFragment.DiyStickerStates getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable DiyStickerAdapter adapter);

  @Nullable
  public DiyStickerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setRefreshStickerListener(@Nullable DiyStickerRefreshListener refreshStickerListener);

  @Nullable
  public DiyStickerRefreshListener getRefreshStickerListener() {
    return mRefreshStickerListener;
  }

  /**
   * Inflates under the given parent; the boolean decides whether the new view is attached to that
   * parent.
   */
  @NonNull
  public static FragmentDiyStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiyStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiyStickerBinding>inflateInternal(inflater, R.layout.fragment_diy_sticker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view.
   */
  @NonNull
  public static FragmentDiyStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiyStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiyStickerBinding>inflateInternal(inflater, R.layout.fragment_diy_sticker, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout rather than inflating one.
   */
  public static FragmentDiyStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiyStickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiyStickerBinding)bind(component, view, R.layout.fragment_diy_sticker);
  }
}
