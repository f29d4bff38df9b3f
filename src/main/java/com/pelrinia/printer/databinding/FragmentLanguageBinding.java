/*
 * Declares the binding for the fragment_language layout. It holds the included toolbar's binding
 * and three bindable variables, a state holder, an adapter and a click handler, and leaves their
 * setters to a concrete subclass. The static inflate and bind methods without a component argument
 * fall back to DataBindingUtil's default component. They then hand R.layout.fragment_language to
 * ViewDataBinding, which creates the binding for that layout.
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
import com.pelrinia.printer.user.adapter.LanguageAdapter;
import com.pelrinia.printer.user.ui.LanguageFragment;
import com.pelrinia.printer.user.ui.LanguageClickHandler;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @Bindable
  protected LanguageFragment.LanguageStates mVm;

  @Bindable
  protected LanguageAdapter mAdapter;

  @Bindable
  protected LanguageClickHandler mClick;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its slots for observed fields from
   * it.
   */
  public FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
  }

  /**
   * Implemented by the concrete binding; getVm returns whatever value it last stored in mVm.
   */
  public abstract void setVm(@Nullable LanguageFragment.LanguageStates vm);

  @Nullable
  public LanguageFragment.LanguageStates getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable LanguageAdapter adapter);

  @Nullable
  public LanguageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable LanguageClickHandler click);

  @Nullable
  public LanguageClickHandler getClick() {
    return mClick;
  }

  /**
   * Inflates fragment_language under root, attaching only when attachToRoot is true.
   */
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; it is passed as given to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent ViewGroup supplies layout params for
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_language; the cast assumes the view came from that
   * layout.
   */
  public static FragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
