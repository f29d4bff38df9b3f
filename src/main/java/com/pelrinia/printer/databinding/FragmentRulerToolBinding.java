/*
 * Gives typed access to the ruler tool screen's views and to three bindable variables: a click
 * handler, a ruler scale callback and a state holder. The views, including a BooheeRuler widget
 * and an included toolbar binding, are set once through the constructor. Getters return protected
 * fields that only a subclass fills, since every setter is abstract. All inflate and bind
 * overloads reach ViewDataBinding with the fragment_ruler_tool layout.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.diy.ui.RulerScaleHandler;
import com.pelrinia.printer.diy.ui.RulerToolClickHandler;
import com.pelrinia.printer.diy.ui.RulerToolFragment;

import yanzhikai.ruler.BooheeRuler;

public abstract class FragmentRulerToolBinding extends ViewDataBinding {
  /**
   * BooheeRuler comes from the yanzhikai.ruler library, so its behavior and callbacks are defined
   * there.
   */
  @NonNull
  public final BooheeRuler booheeRuler;

  @NonNull
  public final ConstraintLayout clCm;

  /**
   * Declared as TextView despite the et prefix, so only TextView methods are available through it.
   */
  @NonNull
  public final TextView etCm;

  /**
   * An IncludeToolbarPrintBinding, a different type from the IncludeToolbarBinding used on the
   * print details screen.
   */
  @NonNull
  public final IncludeToolbarPrintBinding includeTitle;

  @NonNull
  public final ImageView ivRulerTop;

  @NonNull
  public final TextView tvCm;

  @Bindable
  protected RulerToolClickHandler mClick;

  /**
   * Null until setRulerToolCallback is called on a subclass that stores it.
   */
  @Bindable
  protected RulerScaleHandler mRulerToolCallback;

  @Bindable
  protected RulerToolFragment.RulerToolStates mVm;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observable bound values.
   */
  public FragmentRulerToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BooheeRuler booheeRuler, ConstraintLayout clCm, TextView etCm,
      IncludeToolbarPrintBinding includeTitle, ImageView ivRulerTop, TextView tvCm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booheeRuler = booheeRuler;
    this.clCm = clCm;
    this.etCm = etCm;
    this.includeTitle = includeTitle;
    this.ivRulerTop = ivRulerTop;
    this.tvCm = tvCm;
  }

  /**
   * Abstract, like setRulerToolCallback and setVm: this class never writes mClick itself.
   */
  public abstract void setClick(@Nullable RulerToolClickHandler click);

  @Nullable
  public RulerToolClickHandler getClick() {
    return mClick;
  }

  public abstract void setRulerToolCallback(@Nullable RulerScaleHandler rulerToolCallback);

  @Nullable
  public RulerScaleHandler getRulerToolCallback() {
    return mRulerToolCallback;
  }

  public abstract void setVm(@Nullable RulerToolFragment.RulerToolStates vm);

  @Nullable
  public RulerToolFragment.RulerToolStates getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentRulerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRulerToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRulerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_ruler_tool through DataBindingUtil and returns it as this
    // binding; component may be null.
    return ViewDataBinding.<FragmentRulerToolBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_ruler_tool, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRulerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRulerToolBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_ruler_tool, null, false, component);
  }

  public static FragmentRulerToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRulerToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from fragment_ruler_tool, the layout id passed to the base
    // bind.
    return (FragmentRulerToolBinding)bind(component, view, com.pelrinia.printer.R.layout.fragment_ruler_tool);
  }
}
