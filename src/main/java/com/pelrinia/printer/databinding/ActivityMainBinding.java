/*
 * Holds final references to the views of activity_main together with two bindable variables: a
 * MainActivity.MainActivityStates in mVm and a MainActivityClickProxy in mClick. Static factories
 * inflate the layout or wrap a view built from it. The overloads without a component supply
 * DataBindingUtil's default and forward to deprecated ones that call inflateInternal or bind with
 * R.layout.activity_main. The getters read the protected fields directly, while setVm and setClick
 * are abstract, so a concrete subclass decides how storing a new value schedules a rebind.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.begin.ui.MainActivity;
import com.pelrinia.printer.begin.ui.MainActivityClickProxy;
import com.pelrinia.printer.begin.view.DashedBorderLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DashedBorderLayout dashedBorderLayout;

  @NonNull
  public final DashedBorderLayout dashedBorderLayoutAdd;

  @NonNull
  public final DashedBorderLayout dashedBorderLayoutPaper;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so each of these fields switches a whole set of views at once.
   */
  @NonNull
  public final Group groupConnect;

  @NonNull
  public final Group groupPaper;

  @NonNull
  public final Group groupTutorial;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivConnectTutorial;

  @NonNull
  public final ImageView ivPaperTutorial;

  @NonNull
  public final ImageView ivRoundDown;

  @NonNull
  public final ImageView ivRoundUp;

  @NonNull
  public final ImageView ivRoundUpPaper;

  @NonNull
  public final ImageView ivTutorial;

  /**
   * ViewPager2 shows pages only once an adapter is set on it; the binding just exposes the widget.
   */
  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final TextView tvClickHint;

  @NonNull
  public final TextView tvClickKnow;

  @NonNull
  public final TextView tvConnect2;

  @NonNull
  public final TextView tvConnectClickKnow;

  @NonNull
  public final TextView tvConnectHint;

  @NonNull
  public final TextView tvPaperClickKnow;

  @NonNull
  public final TextView tvPaperHint;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  @Bindable
  protected MainActivity.MainActivityStates mVm;

  /**
   * Handled like mVm; null until setClick stores a proxy.
   */
  @Bindable
  protected MainActivityClickProxy mClick;

  /**
   * Every view argument is stored unchanged in a final field, so the references stay fixed for the
   * binding's lifetime; _localFieldCount goes to ViewDataBinding to size its table of observed
   * fields.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashedBorderLayout dashedBorderLayout, DashedBorderLayout dashedBorderLayoutAdd,
      DashedBorderLayout dashedBorderLayoutPaper, Group groupConnect, Group groupPaper,
      Group groupTutorial, ImageView ivAdd, ImageView ivConnect, ImageView ivConnectTutorial,
      ImageView ivPaperTutorial, ImageView ivRoundDown, ImageView ivRoundUp,
      ImageView ivRoundUpPaper, ImageView ivTutorial, ViewPager2 mainViewPager, TabLayout tabMain,
      TextView tvClickHint, TextView tvClickKnow, TextView tvConnect2, TextView tvConnectClickKnow,
      TextView tvConnectHint, TextView tvPaperClickKnow, TextView tvPaperHint, View viewBg,
      View viewBg2, View viewBg3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashedBorderLayout = dashedBorderLayout;
    this.dashedBorderLayoutAdd = dashedBorderLayoutAdd;
    this.dashedBorderLayoutPaper = dashedBorderLayoutPaper;
    this.groupConnect = groupConnect;
    this.groupPaper = groupPaper;
    this.groupTutorial = groupTutorial;
    this.ivAdd = ivAdd;
    this.ivConnect = ivConnect;
    this.ivConnectTutorial = ivConnectTutorial;
    this.ivPaperTutorial = ivPaperTutorial;
    this.ivRoundDown = ivRoundDown;
    this.ivRoundUp = ivRoundUp;
    this.ivRoundUpPaper = ivRoundUpPaper;
    this.ivTutorial = ivTutorial;
    this.mainViewPager = mainViewPager;
    this.tabMain = tabMain;
    this.tvClickHint = tvClickHint;
    this.tvClickKnow = tvClickKnow;
    this.tvConnect2 = tvConnect2;
    this.tvConnectClickKnow = tvConnectClickKnow;
    this.tvConnectHint = tvConnectHint;
    this.tvPaperClickKnow = tvPaperClickKnow;
    this.tvPaperHint = tvPaperHint;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and attachToRoot false leave placement of getRoot() to the
    // caller.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.activity_main on the given view and casts it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @Nullable
  public MainActivity.MainActivityStates getVm() {
    return mVm;
  }

  /**
   * Abstract: the subclass stores vm and schedules a rebind, so getVm afterwards returns whatever
   * the last call passed, null included.
   */
  public abstract void setVm(@Nullable MainActivity.MainActivityStates vm);

  @Nullable
  public MainActivityClickProxy getClick() {
    return mClick;
  }

  /**
   * Same contract as setVm, for the click proxy read back by getClick.
   */
  public abstract void setClick(@Nullable MainActivityClickProxy click);
}
