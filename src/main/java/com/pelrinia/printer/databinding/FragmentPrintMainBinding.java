/*
 * Gives typed access to the print main screen's views and to six bindable variables: a
 * label-record adapter, a click proxy, listeners for load-more, banner page clicks and refresh,
 * and a state holder. The nine views arrive through the constructor and stay fixed in final
 * fields. Each variable is kept in a protected field that its getter returns, while the abstract
 * setters leave storage and layout updates to a subclass. The static inflate and bind overloads
 * all reach ViewDataBinding with the fragment_print_main layout, the shorter ones passing
 * DataBindingUtil's default binding component.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.diy.adapter.LabelRecordAdapter;
import com.pelrinia.printer.diy.ui.ClickProxy;
import com.pelrinia.printer.diy.ui.PrintMainBannerClickListener;
import com.pelrinia.printer.diy.ui.PrintMainFragment;
import com.pelrinia.printer.diy.ui.PrintMainLoadMoreListener;
import com.pelrinia.printer.diy.ui.PrintMainRefreshListener;

public abstract class FragmentPrintMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConnectState;

  /**
   * A FrameLayout, so it can host child views added at run time as well as those from the layout.
   */
  @NonNull
  public final FrameLayout dynamicContainer;

  @NonNull
  public final ImageView ivConnect;

  /**
   * Typed as CardView, not ImageView, so code that treats it as an image view will not compile.
   */
  @NonNull
  public final CardView ivDevice;

  @NonNull
  public final ImageView ivSelectPaper;

  /**
   * Plain View with no content of its own; only its visibility and background can show anything.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnect2;

  @NonNull
  public final TextView tvDevice;

  /**
   * Null until a subclass setter stores an adapter; getAdapter returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected LabelRecordAdapter mAdapter;

  /**
   * This ClickProxy is the type from the diy.ui package, not the nested one used by the scan
   * camera binding.
   */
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
   * The view arguments are assigned in the order given, so a caller must pass them in exactly this
   * order or fields will hold the wrong views.
   */
  public FragmentPrintMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clConnectState, FrameLayout dynamicContainer, ImageView ivConnect,
      CardView ivDevice, ImageView ivSelectPaper, View redDot, TextView tvConnect,
      TextView tvConnect2, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clConnectState = clConnectState;
    this.dynamicContainer = dynamicContainer;
    this.ivConnect = ivConnect;
    this.ivDevice = ivDevice;
    this.ivSelectPaper = ivSelectPaper;
    this.redDot = redDot;
    this.tvConnect = tvConnect;
    this.tvConnect2 = tvConnect2;
    this.tvDevice = tvDevice;
  }

  /**
   * Like every setter here, abstract: this class only declares the variable, a subclass keeps
   * mAdapter and the layout in step.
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
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPrintMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrintMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through unchanged and may be null, in which case no binding component is
    // used.
    return ViewDataBinding.<FragmentPrintMainBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_print_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrintMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintMainBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_print_main, null, false, component);
  }

  /**
   * Use when the view already exists, for example one inflated without this class.
   */
  public static FragmentPrintMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_print_main; the base bind resolves the binding
    // by that layout id.
    return (FragmentPrintMainBinding)bind(component, view, com.pelrinia.printer.R.layout.fragment_print_main);
  }
}
