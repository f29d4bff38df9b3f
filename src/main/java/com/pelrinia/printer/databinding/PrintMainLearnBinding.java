/*
 * Gives typed access to the views of the print_main_learn layout: a banner, five
 * ConstraintLayouts, six ImageViews and five TextViews. It also carries three data-binding
 * variables: a click proxy, a banner click listener and a PrintMainStates view model. Setters are
 * abstract and left to a concrete subclass, while getters read the protected fields. The static
 * inflate and bind methods build instances through ViewDataBinding using the print_main_learn
 * layout id, substituting the default component when none is passed.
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

import com.zhpan.bannerview.BannerViewPager;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.ClickProxy;
import com.pelrinia.printer.diy.ui.PrintMainBannerClickListener;
import com.pelrinia.printer.diy.ui.PrintMainFragment;

public abstract class PrintMainLearnBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so the references cannot change
   * after the binding exists.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout clFunction1;

  @NonNull
  public final ConstraintLayout clFunction2;

  @NonNull
  public final ConstraintLayout clFunction3;

  @NonNull
  public final ConstraintLayout clFunction4;

  @NonNull
  public final ConstraintLayout clFunction5;

  @NonNull
  public final ImageView ivFunction1;

  @NonNull
  public final ImageView ivFunction1Icon;

  @NonNull
  public final ImageView ivFunction2;

  @NonNull
  public final ImageView ivFunction3;

  @NonNull
  public final ImageView ivFunction4;

  @NonNull
  public final ImageView ivFunction5;

  @NonNull
  public final TextView tvFunction1;

  @NonNull
  public final TextView tvFunction2;

  @NonNull
  public final TextView tvFunction3;

  @NonNull
  public final TextView tvFunction4;

  @NonNull
  public final TextView tvFunction5;

  /**
   * The getters return these backing fields as stored, and they stay null unless the subclass's
   * setter assigns them.
   */
  @Bindable
  protected ClickProxy mClick;

  @Bindable
  protected PrintMainBannerClickListener mPageClickListener;

  @Bindable
  protected PrintMainFragment.PrintMainStates mVm;

  /**
   * After the three ViewDataBinding arguments, the views arrive in field order. With six ImageView
   * and five TextView parameters in a row, a misordered call compiles but swaps fields.
   */
  public PrintMainLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, ConstraintLayout clFunction1, ConstraintLayout clFunction2,
      ConstraintLayout clFunction3, ConstraintLayout clFunction4, ConstraintLayout clFunction5,
      ImageView ivFunction1, ImageView ivFunction1Icon, ImageView ivFunction2, ImageView ivFunction3,
      ImageView ivFunction4, ImageView ivFunction5, TextView tvFunction1, TextView tvFunction2,
      TextView tvFunction3, TextView tvFunction4, TextView tvFunction5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.clFunction1 = clFunction1;
    this.clFunction2 = clFunction2;
    this.clFunction3 = clFunction3;
    this.clFunction4 = clFunction4;
    this.clFunction5 = clFunction5;
    this.ivFunction1 = ivFunction1;
    this.ivFunction1Icon = ivFunction1Icon;
    this.ivFunction2 = ivFunction2;
    this.ivFunction3 = ivFunction3;
    this.ivFunction4 = ivFunction4;
    this.ivFunction5 = ivFunction5;
    this.tvFunction1 = tvFunction1;
    this.tvFunction2 = tvFunction2;
    this.tvFunction3 = tvFunction3;
    this.tvFunction4 = tvFunction4;
    this.tvFunction5 = tvFunction5;
  }

  /**
   * Abstract, so the subclass stores the proxy and decides when the bound views refresh; null is
   * allowed.
   */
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
   * Takes the default-component path, and through the two-argument overload the layout is inflated
   * with no parent and is not attached.
   */
  @NonNull
  public static PrintMainLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's parent and attach flag through, adding only the default component.
   */
  @NonNull
  public static PrintMainLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lowest-level path for the one-argument inflate: a null parent, no attach and a caller-chosen
   * component.
   */
  @Deprecated
  @NonNull
  public static PrintMainLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintMainLearnBinding>inflateInternal(inflater, R.layout.print_main_learn, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PrintMainLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintMainLearnBinding>inflateInternal(inflater, R.layout.print_main_learn, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from print_main_learn rather than inflating a new one.
   */
  public static PrintMainLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintMainLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind builds for the print_main_learn layout
    // id.
    return (PrintMainLearnBinding)bind(component, view, R.layout.print_main_learn);
  }
}
