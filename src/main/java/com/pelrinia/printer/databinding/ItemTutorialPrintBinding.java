/*
 * Declares the data-binding type for the item_tutorial_print layout, exposing its single image
 * view. Every inflate and bind form ends in ViewDataBinding's inflateInternal or bind with that
 * layout id, and the library creates the concrete binding from it. The forms without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

public abstract class ItemTutorialPrintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTutorialPrint;

  /**
   * Subclasses pass in the image view already located in the inflated tree, and _localFieldCount
   * is handed up to ViewDataBinding unchanged.
   */
  public ItemTutorialPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTutorialPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTutorialPrint = ivTutorialPrint;
  }

  @NonNull
  public static ItemTutorialPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTutorialPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attaching is off, so the returned root stands alone.
    return ViewDataBinding.<ItemTutorialPrintBinding>inflateInternal(inflater, R.layout.item_tutorial_print, null, false, component);
  }

  @NonNull
  public static ItemTutorialPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTutorialPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching here is left to inflateInternal, which receives
    // attachToParent directly.
    return ViewDataBinding.<ItemTutorialPrintBinding>inflateInternal(inflater, R.layout.item_tutorial_print, parent, attachToParent, component);
  }

  public static ItemTutorialPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTutorialPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that the library maps to item_tutorial_print being this type.
    return (ItemTutorialPrintBinding)bind(component, view, R.layout.item_tutorial_print);
  }
}
