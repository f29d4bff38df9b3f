/*
 * Holds the item_shutdown_time layout, whose only exposed view is its root ConstraintLayout, in
 * the field main, and offers the ways to create that holder. There is no data variable, so the
 * holder serves only to inflate the layout or to wrap one that is already inflated. Inflate
 * overloads without a component pass DataBindingUtil's default component on, and the bind
 * overloads cast the holder found for the given view.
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
import com.pelrinia.printer.R;

/**
 * Data-binding base for R.layout.item_shutdown_time.
 */
public abstract class ItemShutdownTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  public ItemShutdownTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  @NonNull
  public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShutdownTimeBinding>inflateInternal(inflater, R.layout.item_shutdown_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the root to a container itself.
    return ViewDataBinding.<ItemShutdownTimeBinding>inflateInternal(inflater, R.layout.item_shutdown_time, null, false, component);
  }

  public static ItemShutdownTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShutdownTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_shutdown_time layout for the cast to hold.
    return (ItemShutdownTimeBinding)bind(component, view, R.layout.item_shutdown_time);
  }
}
