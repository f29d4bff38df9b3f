/*
 * Gives typed access to the print-details screen's views and to four bindable variables: an
 * adapter, a click handler, an image URL string and a state holder. The constructor takes the
 * views once and keeps them in final fields. Each variable sits in a protected field that its
 * getter returns, but the setters are abstract, so a subclass decides how a value is stored and
 * pushed into the layout. Every inflate and bind overload ends in a ViewDataBinding call with the
 * fragment_print_details layout.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.diy.adapter.PrintDetailsAdapter;
import com.pelrinia.printer.diy.ui.PrintDetailsBackHandler;
import com.pelrinia.printer.diy.ui.PrintDetailsFragment;
import com.pelrinia.printer.util.CircleImageView;

public abstract class FragmentPrintDetailsBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included toolbar layout, not a view; the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final CircleImageView ivPrint;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvPrintName;

  /**
   * Stays null until a subclass setter stores a value, so getAdapter can return null before any
   * binding.
   */
  @Bindable
  protected PrintDetailsAdapter mAdapter;

  @Bindable
  protected PrintDetailsBackHandler mClick;

  @Bindable
  protected String mImgUrl;

  @Bindable
  protected PrintDetailsFragment.PrintDetailsStates mVm;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size the slots it keeps for
   * observing bound variables.
   */
  public FragmentPrintDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeTitle, CircleImageView ivPrint, TextView tvDisconnect,
      TextView tvPrintName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivPrint = ivPrint;
    this.tvDisconnect = tvDisconnect;
    this.tvPrintName = tvPrintName;
  }

  /**
   * Abstract, so this class never writes mAdapter itself; the same split holds for setClick,
   * setImgUrl and setVm.
   */
  public abstract void setAdapter(@Nullable PrintDetailsAdapter adapter);

  @Nullable
  public PrintDetailsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable PrintDetailsBackHandler click);

  @Nullable
  public PrintDetailsBackHandler getClick() {
    return mClick;
  }

  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  public abstract void setVm(@Nullable PrintDetailsFragment.PrintDetailsStates vm);

  @Nullable
  public PrintDetailsFragment.PrintDetailsStates getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns it typed as this
    // binding; component may be null.
    return ViewDataBinding.<FragmentPrintDetailsBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_print_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintDetailsBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_print_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentPrintDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrintDetailsBinding)bind(component, view, com.pelrinia.printer.R.layout.fragment_print_details);
  }
}
