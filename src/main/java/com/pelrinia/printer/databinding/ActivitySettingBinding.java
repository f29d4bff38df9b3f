/*
 * Exposes the root ConstraintLayout of R.layout.activity_setting and offers static factories that
 * either inflate the layout or wrap a view that is already inflated. The short inflate and bind
 * overloads add DataBindingUtil's default binding component and call the deprecated ones. Those
 * pass this layout's id to ViewDataBinding. A subclass supplies the root view from its resolved
 * slots.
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
 * Data-binding base for R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Root view of the layout, set once in the constructor and never null per its annotation.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * ViewDataBinding records the component, root and count of observed fields before the view is
   * stored.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by activity_setting's id, which is what makes the downcast match.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
