/*
 * Abstract data-binding class for the activity_import_excel layout, exposing a
 * FragmentContainerView and a ConstraintLayout named main. The one-argument and three-argument
 * inflate overloads supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with this layout's id. bind works the same
 * way through ViewDataBinding.bind.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelrinia.printer.R;

public abstract class ActivityImportExcelBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Stores the views the subclass located; _localFieldCount goes to the base class to size its
   * observable-field tracking.
   */
  public ActivityImportExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.main = main;
  }

  @NonNull
  public static ActivityImportExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImportExcelBinding>inflateInternal(inflater, R.layout.activity_import_excel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached and its layout_ attributes
    // are not resolved against any container.
    return ViewDataBinding.<ActivityImportExcelBinding>inflateInternal(inflater, R.layout.activity_import_excel, null, false, component);
  }

  public static ActivityImportExcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImportExcelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding the library creates for this layout id is of this
    // type.
    return (ActivityImportExcelBinding)bind(component, view, R.layout.activity_import_excel);
  }
}
