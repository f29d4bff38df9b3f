/*
 * Binds the print_main_wide layout, exposing a banner plus four plain View fields. It also carries
 * three data-binding variables (click proxy, banner click listener and PrintMainStates view
 * model), whose abstract setters a concrete subclass implements. The static inflate and bind
 * methods create the binding through ViewDataBinding with the print_main_wide layout id, using the
 * default component when none is given.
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

import com.zhpan.bannerview.BannerViewPager;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.ClickProxy;
import com.pelrinia.printer.diy.ui.PrintMainBannerClickListener;
import com.pelrinia.printer.diy.ui.PrintMainFragment;

public abstract class PrintMainWideBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  /**
   * These fields are typed only as View, so code that needs a subclass's API must cast. They are
   * final and set once in the constructor.
   */
  @NonNull
  public final View vDocPrint;

  @NonNull
  public final View vImagePrint;

  @NonNull
  public final View vScan;

  @NonNull
  public final View vWebPrint;

  /**
   * The getters read these backing fields directly, and they remain null until a setter in the
   * subclass assigns them.
   */
  @Bindable
  protected ClickProxy mClick;

  @Bindable
  protected PrintMainBannerClickListener mPageClickListener;

  @Bindable
  protected PrintMainFragment.PrintMainStates mVm;

  /**
   * The four View parameters share one type, so passing them out of order compiles but mismatches
   * the fields.
   */
  public PrintMainWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, View vDocPrint, View vImagePrint, View vScan, View vWebPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.vDocPrint = vDocPrint;
    this.vImagePrint = vImagePrint;
    this.vScan = vScan;
    this.vWebPrint = vWebPrint;
  }

  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  public abstract void setPageClickListener(@Nullable PrintMainBannerClickListener pageClickListener);

  @Nullable
  public PrintMainBannerClickListener getPageClickListener() {
    return mPageClickListener;
  }

  public abstract void setVm(@Nullable PrintMainFragment.PrintMainStates vm);

  @Nullable
  public PrintMainFragment.PrintMainStates getVm() {
    return mVm;
  }

  /**
   * With no parent given, the inflated root is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static PrintMainWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintMainWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintMainWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintMainWideBinding>inflateInternal(inflater, R.layout.print_main_wide, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PrintMainWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintMainWideBinding>inflateInternal(inflater, R.layout.print_main_wide, root, attachToRoot, component);
  }

  /**
   * Attaches to an existing view from print_main_wide instead of inflating, using the default
   * component.
   */
  public static PrintMainWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintMainWideBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintMainWideBinding)bind(component, view, R.layout.print_main_wide);
  }
}
