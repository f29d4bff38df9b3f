/*
 * Gives typed access to the views of a fragment layout that pairs a VerticalTabLayout with a
 * ViewPager2, plus loading and empty-state views. It also holds five bindable values: a back
 * handler, a tab-selection listener, a TemplateTabAdapter, a ViewPager2 callback and a
 * TemplateMarketStates holder. The static inflate and bind factories all reach ViewDataBinding
 * with one layout id. Values then flow in through the abstract setters and are read back through
 * getters, which return null until a value is set.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;
import com.pelrinia.printer.diy.adapter.TemplateTabAdapter;
import com.pelrinia.printer.diy.ui.TemplateMarketFragment;
import com.pelrinia.printer.diy.ui.TemplateMarketBackHandler;
import com.pelrinia.printer.diy.ui.TemplateMarketTabListener;

public abstract class FragmentTemplateMarketBinding extends ViewDataBinding {
  /**
   * Unlike the other fields this is a nested binding object, not a view, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivTemplateEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalTabLayout tabTemplate;

  @NonNull
  public final TextView tvTemplateEmpty;

  @NonNull
  public final TextView tvTemplateLoading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Here mClick is typed as a back handler rather than a click proxy, so getClick returns that
   * type.
   */
  @Bindable
  protected TemplateMarketBackHandler mClick;

  @Bindable
  protected TemplateMarketTabListener mTabSelectedListener;

  @Bindable
  protected TemplateTabAdapter mTemplateTabAdapter;

  /**
   * The callback type is nested in TemplateMarketFragment, alongside the state holder below.
   */
  @Bindable
  protected TemplateMarketFragment.ViewPagerCallback mViewPagerCallback;

  @Bindable
  protected TemplateMarketFragment.TemplateMarketStates mVm;

  /**
   * Takes the seven views after the three ViewDataBinding arguments, in the same alphabetical
   * order as the fields.
   */
  public FragmentTemplateMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeTitle, ImageView ivTemplateEmpty, ProgressBar progressBar,
      VerticalTabLayout tabTemplate, TextView tvTemplateEmpty, TextView tvTemplateLoading,
      ViewPager2 viewPager) {
    // Java requires the super call first; the fields are assigned only after ViewDataBinding has
    // recorded the root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivTemplateEmpty = ivTemplateEmpty;
    this.progressBar = progressBar;
    this.tabTemplate = tabTemplate;
    this.tvTemplateEmpty = tvTemplateEmpty;
    this.tvTemplateLoading = tvTemplateLoading;
    this.viewPager = viewPager;
  }

  public abstract void setClick(@Nullable TemplateMarketBackHandler click);

  @Nullable
  public TemplateMarketBackHandler getClick() {
    return mClick;
  }

  public abstract void setTabSelectedListener(
      @Nullable TemplateMarketTabListener tabSelectedListener);

  @Nullable
  public TemplateMarketTabListener getTabSelectedListener() {
    return mTabSelectedListener;
  }

  public abstract void setTemplateTabAdapter(@Nullable TemplateTabAdapter templateTabAdapter);

  @Nullable
  public TemplateTabAdapter getTemplateTabAdapter() {
    return mTemplateTabAdapter;
  }

  public abstract void setViewPagerCallback(
      @Nullable TemplateMarketFragment.ViewPagerCallback viewPagerCallback);

  @Nullable
  public TemplateMarketFragment.ViewPagerCallback getViewPagerCallback() {
    return mViewPagerCallback;
  }

  public abstract void setVm(@Nullable TemplateMarketFragment.TemplateMarketStates vm);

  @Nullable
  public TemplateMarketFragment.TemplateMarketStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTemplateMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns this binding type; bind below relies on the same id.
    return ViewDataBinding.<FragmentTemplateMarketBinding>inflateInternal(inflater, 2131558549, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentTemplateMarketBinding>inflateInternal(inflater, 2131558549, null, false, component);
  }

  public static FragmentTemplateMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding from ViewDataBinding.bind; the view must come from the matching
    // layout.
    return (FragmentTemplateMarketBinding)bind(component, view, 2131558549);
  }
}
