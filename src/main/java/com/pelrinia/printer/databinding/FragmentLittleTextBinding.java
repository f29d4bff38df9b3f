/*
 * Declares the binding for the fragment_little_text layout. It exposes an EditText, a LinearLayout
 * and the included print-toolbar binding, plus three bindable variables: a click proxy, a text
 * watcher and a state holder. Setters are left abstract for a concrete subclass, while the getters
 * return the stored fields. The static inflate and bind methods use DataBindingUtil's default
 * component unless one is given, and pass R.layout.fragment_little_text to ViewDataBinding.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.LittleTextFragment;
import com.pelrinia.printer.diy.ui.LittleTextClickProxy;
import com.pelrinia.printer.diy.ui.LittleTextTextWatcher;

public abstract class FragmentLittleTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLittleText;

  /**
   * The included print-toolbar layout is reached through its own binding rather than as a plain
   * view.
   */
  @NonNull
  public final IncludeToolbarPrintBinding includeTitle;

  @NonNull
  public final LinearLayout linLittleText;

  @Bindable
  protected LittleTextClickProxy mClick;

  @Bindable
  protected LittleTextTextWatcher mEditTextWatcher;

  @Bindable
  protected LittleTextFragment.LittleTextStates mVm;

  /**
   * The views arrive already found by the concrete subclass and are kept in final fields;
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots.
   */
  public FragmentLittleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLittleText, IncludeToolbarPrintBinding includeTitle, LinearLayout linLittleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLittleText = etLittleText;
    this.includeTitle = includeTitle;
    this.linLittleText = linLittleText;
  }

  public abstract void setClick(@Nullable LittleTextClickProxy click);

  @Nullable
  public LittleTextClickProxy getClick() {
    return mClick;
  }

  /**
   * Implemented by the concrete binding; getEditTextWatcher returns the last value stored in
   * mEditTextWatcher.
   */
  public abstract void setEditTextWatcher(@Nullable LittleTextTextWatcher editTextWatcher);

  @Nullable
  public LittleTextTextWatcher getEditTextWatcher() {
    return mEditTextWatcher;
  }

  public abstract void setVm(@Nullable LittleTextFragment.LittleTextStates vm);

  @Nullable
  public LittleTextFragment.LittleTextStates getVm() {
    return mVm;
  }

  /**
   * Inflates fragment_little_text under root, attaching only when attachToRoot is true.
   */
  @NonNull
  public static FragmentLittleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLittleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLittleTextBinding>inflateInternal(inflater, R.layout.fragment_little_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLittleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLittleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLittleTextBinding>inflateInternal(inflater, R.layout.fragment_little_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_little_text, using the default component.
   */
  public static FragmentLittleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLittleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_little_text.
    return (FragmentLittleTextBinding)bind(component, view, R.layout.fragment_little_text);
  }
}
