/*
 * Declares the typed binding for the fragment_document_content layout. It keeps no views as fields
 * and carries a single bindable value, the screen's state object, which is set through an abstract
 * setVm and read back with getVm. Every static inflate and bind overload targets
 * R.layout.fragment_document_content. The overloads without a component argument pass
 * DataBindingUtil's default component, and those that take one are deprecated.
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
import com.pelrinia.printer.document.ui.DocumentContentFragment;

public abstract class FragmentDocumentContentBinding extends ViewDataBinding {
  @Bindable
  protected DocumentContentFragment.DocumentContentStates mVm;

  /**
   * Only forwards to ViewDataBinding, since this layout stores no views as fields.
   */
  public FragmentDocumentContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DocumentContentFragment.DocumentContentStates vm);

  @Nullable
  public DocumentContentFragment.DocumentContentStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDocumentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentContentBinding>inflateInternal(inflater, R.layout.fragment_document_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view.
   */
  @NonNull
  public static FragmentDocumentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentContentBinding>inflateInternal(inflater, R.layout.fragment_document_content, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static FragmentDocumentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentContentBinding)bind(component, view, R.layout.fragment_document_content);
  }
}
