/*
 * Declares the typed binding for the fragment_common_problem layout: it exposes the binding of the
 * included toolbar and holds two bindable values, a screen state object and a click handler. The
 * setters for those values are abstract and left to a subclass, and each getter returns the last
 * value set. Every static inflate and bind overload resolves to R.layout.fragment_common_problem,
 * and the overloads without a component argument pass DataBindingUtil's default component on.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.CommonProblemFragment;
import com.pelrinia.printer.diy.ui.NoOpBackClick;

public abstract class FragmentCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @Bindable
  protected CommonProblemFragment.CommonProblemStates mVm;

  @Bindable
  protected NoOpBackClick mClick;

  public FragmentCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
  }

  public abstract void setVm(@Nullable CommonProblemFragment.CommonProblemStates vm);

  @Nullable
  public CommonProblemFragment.CommonProblemStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable NoOpBackClick click);

  @Nullable
  public NoOpBackClick getClick() {
    return mClick;
  }

  /**
   * Inflates under the given parent; attachToRoot decides whether the new view is added to that
   * parent.
   */
  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonProblemBinding>inflateInternal(inflater, R.layout.fragment_common_problem, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonProblemBinding>inflateInternal(inflater, R.layout.fragment_common_problem, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static FragmentCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommonProblemBinding)bind(component, view, R.layout.fragment_common_problem);
  }
}
