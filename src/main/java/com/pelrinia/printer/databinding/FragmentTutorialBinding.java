/*
 * Declares the views and three bindable variables for the fragment_tutorial layout: a click proxy,
 * a page click listener and a state holder. The setters are left abstract for a subclass. It
 * differs from FragmentTutorial2Binding only in having no ivStartLogo and in its layout id. The
 * inflate overloads pass R.layout.fragment_tutorial to ViewDataBinding, and the bind overloads
 * bind an existing view under that id.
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

import com.zhpan.bannerview.BannerViewPager;
import com.pelrinia.printer.R;
import com.pelrinia.printer.begin.ui.EmptyPageClickListener;
import com.pelrinia.printer.begin.ui.TutorialClickProxy;
import com.pelrinia.printer.begin.ui.TutorialFragment;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  /**
   * Stored as a raw BannerViewPager, so its item type is not checked here.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStartLink;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcome2;

  @Bindable
  protected TutorialClickProxy mClick;

  @Bindable
  protected EmptyPageClickListener mPageClickListener;

  @Bindable
  protected TutorialFragment.TutorialStates mVm;

  /**
   * Views arrive by position; the four TextViews share one type, so their order must match what
   * the subclass passes.
   */
  public FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, TextView tvSkip, TextView tvStartLink, TextView tvWelcome,
      TextView tvWelcome2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.tvSkip = tvSkip;
    this.tvStartLink = tvStartLink;
    this.tvWelcome = tvWelcome;
    this.tvWelcome2 = tvWelcome2;
  }

  @Nullable
  public TutorialClickProxy getClick() {
    return mClick;
  }

  /**
   * Abstract, so this class never writes mClick; the getter returns what the subclass stored.
   */
  public abstract void setClick(@Nullable TutorialClickProxy click);

  @Nullable
  public EmptyPageClickListener getPageClickListener() {
    return mPageClickListener;
  }

  public abstract void setPageClickListener(@Nullable EmptyPageClickListener pageClickListener);

  @Nullable
  public TutorialFragment.TutorialStates getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable TutorialFragment.TutorialStates vm);

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under R.layout.fragment_tutorial, then casts it to this type.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
