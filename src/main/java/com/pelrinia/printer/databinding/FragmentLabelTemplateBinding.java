/*
 * Declares the data-binding class for the fragment_label_template layout, whose bound views are a
 * ClassicsHeader, a MyMultipleStatusView, a SmartRefreshLayout, a RecyclerView and a TemplateTap.
 * Five bindable variables hold the template adapter, a click holder, separate load-more and
 * refresh listeners, and a state object. Their setters are abstract and left to a concrete
 * subclass, while the getters only read the protected fields. Inflation and binding both go
 * through ViewDataBinding with this layout id and, unless one is given, the default component.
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
import com.pelrinia.printer.R;
import com.pelrinia.printer.label.adapter.LabelTemplateAdapter;
import com.pelrinia.printer.label.ui.EmptyUiHolder;
import com.pelrinia.printer.label.ui.LabelTemplateFragment;
import com.pelrinia.printer.label.ui.LabelTemplateLoadMoreListener;
import com.pelrinia.printer.label.ui.LabelTemplateRefreshListener;
import com.pelrinia.printer.label.view.TemplateTap;
import com.pelrinia.printer.util.view.MyMultipleStatusView;

public abstract class FragmentLabelTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final MyMultipleStatusView multipleStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final TemplateTap templateTap;

  /**
   * Bindable adapter variable; this class only reads it, in getAdapter.
   */
  @Bindable
  protected LabelTemplateAdapter mAdapter;

  @Bindable
  protected EmptyUiHolder mClick;

  /**
   * Load-more and refresh listeners are kept as two separate variables, each with its own abstract
   * setter and getter.
   */
  @Bindable
  protected LabelTemplateLoadMoreListener mLoadMoreListener;

  @Bindable
  protected LabelTemplateRefreshListener mRefreshListener;

  @Bindable
  protected LabelTemplateFragment.LabelTemplateStates mVm;

  /**
   * Only these five views are passed in, all resolved before the constructor runs; the component,
   * root and local field count go to ViewDataBinding.
   */
  public FragmentLabelTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsHeader header, MyMultipleStatusView multipleStatusView,
      SmartRefreshLayout refreshLayout, RecyclerView rvTemplate, TemplateTap templateTap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rvTemplate = rvTemplate;
    this.templateTap = templateTap;
  }

  public abstract void setAdapter(@Nullable LabelTemplateAdapter adapter);

  @Nullable
  public LabelTemplateAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable EmptyUiHolder click);

  @Nullable
  public EmptyUiHolder getClick() {
    return mClick;
  }

  public abstract void setLoadMoreListener(
      @Nullable LabelTemplateLoadMoreListener loadMoreListener);

  @Nullable
  public LabelTemplateLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setRefreshListener(
      @Nullable LabelTemplateRefreshListener refreshListener);

  @Nullable
  public LabelTemplateRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  /**
   * Abstract, so the concrete subclass decides how the state object is stored and applied.
   */
  public abstract void setVm(@Nullable LabelTemplateFragment.LabelTemplateStates vm);

  @Nullable
  public LabelTemplateFragment.LabelTemplateStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data-binding machinery for this layout id and returns the
    // matching binding type.
    return ViewDataBinding.<FragmentLabelTemplateBinding>inflateInternal(inflater, R.layout.fragment_label_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentLabelTemplateBinding>inflateInternal(inflater, R.layout.fragment_label_template, null, false, component);
  }

  public static FragmentLabelTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through ViewDataBinding by layout id and casts the result to this type.
    return (FragmentLabelTemplateBinding)bind(component, view, R.layout.fragment_label_template);
  }
}
