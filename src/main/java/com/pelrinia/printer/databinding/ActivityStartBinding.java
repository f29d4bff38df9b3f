/*
 * Exposes the root ConstraintLayout and the FragmentContainerView of R.layout.activity_start. It
 * offers static factories that inflate the layout or wrap an inflated view. The short inflate and
 * bind overloads add the default binding component and call the deprecated ones, which pass this
 * layout's id to ViewDataBinding. A subclass fills both view fields from its resolved slots.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.activity_start: the host of the start navigation graph.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  /**
   * Root view of the layout, set once in the constructor.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Fragment container inside the layout; set once and never null per its annotation.
   */
  @NonNull
  public final FragmentContainerView startScopeFragment;

  /**
   * Both views are stored after ViewDataBinding has recorded the root and the observed-field
   * count.
   */
  public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout main, FragmentContainerView startScopeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.startScopeFragment = startScopeFragment;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not attached.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no layout parameters come from a container.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_start, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, so the downcast matches the returned binding.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
