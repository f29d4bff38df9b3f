/*
 * Declares the data-binding class for the about-us fragment layout. It holds final references to
 * an included toolbar binding, a logo image and three text views, plus two bindable variables: a
 * click handler and a state object. Their setters are abstract, for a subclass to supply, and the
 * getters just return the stored fields, which are null until assigned. Each inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with the fragment_about_us layout id,
 * using the default binding component when none is passed.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.user.ui.AboutUsClickHandler;
import com.pelrinia.printer.user.ui.AboutUsFragment;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCheckVersion;

  @Bindable
  protected AboutUsClickHandler mClick;

  @Bindable
  protected AboutUsFragment.AboutUsStates mVm;

  public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeTitle, ImageView ivLogo, TextView tvAppName,
      TextView tvAppVersion, TextView tvCheckVersion) {
    // The binding component, root view and local field count go to ViewDataBinding; the remaining
    // arguments are views already resolved and are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCheckVersion = tvCheckVersion;
  }

  public abstract void setClick(@Nullable AboutUsClickHandler click);

  @Nullable
  public AboutUsClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable AboutUsFragment.AboutUsStates vm);

  @Nullable
  public AboutUsFragment.AboutUsStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's static bind returns a ViewDataBinding for the given layout id; the cast
    // narrows it to this type.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
