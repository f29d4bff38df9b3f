/*
 * Base binding for the graphic content screen. It keeps no view references, only one bindable
 * state holder. The setter is abstract and the getter returns the stored field. The static inflate
 * and bind methods build an instance for one fixed id, and the short forms add the default
 * component.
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

import com.pelrinia.printer.material.ui.GraphicContentFragment;

public abstract class FragmentGraphicContentBinding extends ViewDataBinding {
  @Bindable
  protected GraphicContentFragment.GraphicContentStates mVm;

  /**
   * Takes no view arguments; only the component, root and observed field count are passed to the
   * base class.
   */
  public FragmentGraphicContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable GraphicContentFragment.GraphicContentStates vm);

  @Nullable
  public GraphicContentFragment.GraphicContentStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentGraphicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGraphicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGraphicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id is used by the other inflate overload and by bind, so every route builds this
    // layout.
    return ViewDataBinding.<FragmentGraphicContentBinding>inflateInternal(inflater, 2131558517, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGraphicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<FragmentGraphicContentBinding>inflateInternal(inflater, 2131558517, null, false, component);
  }

  public static FragmentGraphicContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGraphicContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class result to this binding type.
    return (FragmentGraphicContentBinding)bind(component, view, 2131558517);
  }
}
