/*
 * Declares the typed binding for the fragment_document_list layout. It stores ten views of that
 * layout as fields: a ConstraintLayout, a ViewPager, a TabLayout, image views, text views and a
 * plain View. It also holds two bindable values, a state object and a click handler, whose setters
 * are abstract for a subclass, while the getters return the last value set. Every inflate and bind
 * overload resolves to R.layout.fragment_document_list, and the overloads without a component
 * argument use DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.document.ui.DocumentListFragment;
import com.pelrinia.printer.document.ui.ManageToggleClick;

public abstract class FragmentDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ViewPager docViewpager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @Bindable
  protected DocumentListFragment.DocumentListStates mVm;

  @Bindable
  protected ManageToggleClick mClick;

  /**
   * The views arrive already found in the inflated layout, in parameter order, and are only
   * stored; the local field count goes to ViewDataBinding unchanged.
   */
  public FragmentDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ViewPager docViewpager, ImageView ivBack, ImageView ivManage,
      TabLayout tabType, TextView tvDelete, TextView tvManage, TextView tvSelectAll,
      TextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.docViewpager = docViewpager;
    this.ivBack = ivBack;
    this.ivManage = ivManage;
    this.tabType = tabType;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setVm(@Nullable DocumentListFragment.DocumentListStates vm);

  @Nullable
  public DocumentListFragment.DocumentListStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ManageToggleClick click);

  @Nullable
  public ManageToggleClick getClick() {
    return mClick;
  }

  /**
   * Inflates under the given parent; attachToRoot decides whether the new view is added to that
   * parent.
   */
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentListBinding>inflateInternal(inflater, R.layout.fragment_document_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentListBinding>inflateInternal(inflater, R.layout.fragment_document_list, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one.
   */
  public static FragmentDocumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentListBinding)bind(component, view, R.layout.fragment_document_list);
  }
}
