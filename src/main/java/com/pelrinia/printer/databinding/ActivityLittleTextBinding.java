/*
 * Holds typed references to the two views of the activity_little_text layout and creates instances
 * either by inflating that layout or by wrapping a view that already carries it. Each public
 * factory that takes no component fills in DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin does the work through ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_little_text.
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

public abstract class ActivityLittleTextBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The views arrive already located, so the fields are final and set once; _localFieldCount goes
   * to ViewDataBinding, which sizes its tracking of observed fields by it.
   */
  public ActivityLittleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.main = main;
  }

  @NonNull
  public static ActivityLittleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLittleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate a detached tree, so the caller must place
    // getRoot() into a window or parent itself.
    return ViewDataBinding.<ActivityLittleTextBinding>inflateInternal(inflater, R.layout.activity_little_text, null, false, component);
  }

  @NonNull
  public static ActivityLittleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLittleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLittleTextBinding>inflateInternal(inflater, R.layout.activity_little_text, root, attachToRoot, component);
  }

  public static ActivityLittleTextBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_little_text instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLittleTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLittleTextBinding)bind(component, view, R.layout.activity_little_text);
  }
}
