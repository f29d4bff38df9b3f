/*
 * Declares the view references and two bindable variables, a click handler and a state holder, for
 * the toolbox layout, and leaves both setters abstract for a subclass. The constructor stores the
 * three cards, their images and labels, and the nested binding of the included title. Getters
 * return the protected fields as stored. All inflate overloads pass R.layout.fragment_toolbox to
 * ViewDataBinding, and the bind overloads bind an existing view with the same layout id.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.ToolboxBackHandler;
import com.pelrinia.printer.diy.ui.ToolboxFragment;

public abstract class FragmentToolboxBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final CardView cvRuler;

  @NonNull
  public final CardView cvSmallCharacters;

  /**
   * A nested binding rather than a view, so the toolbar's own views are reached as fields of
   * includeTitle.
   */
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivRuler;

  @NonNull
  public final ImageView ivSmallCharacters;

  @NonNull
  public final TextView tvRuler;

  @NonNull
  public final TextView tvSmallCharacters;

  @Bindable
  protected ToolboxBackHandler mClick;

  @Bindable
  protected ToolboxFragment.ToolboxStates mVm;

  /**
   * Views arrive by position; the three CardViews, the three ImageViews and the two TextViews must
   * each keep this order, since a swap would still compile.
   */
  public FragmentToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBanner, CardView cvRuler, CardView cvSmallCharacters,
      IncludeToolbarBinding includeTitle, ImageView ivBanner, ImageView ivRuler,
      ImageView ivSmallCharacters, TextView tvRuler, TextView tvSmallCharacters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBanner = cvBanner;
    this.cvRuler = cvRuler;
    this.cvSmallCharacters = cvSmallCharacters;
    this.includeTitle = includeTitle;
    this.ivBanner = ivBanner;
    this.ivRuler = ivRuler;
    this.ivSmallCharacters = ivSmallCharacters;
    this.tvRuler = tvRuler;
    this.tvSmallCharacters = tvSmallCharacters;
  }

  @Nullable
  public ToolboxBackHandler getClick() {
    return mClick;
  }

  /**
   * Abstract, so this class never writes mClick itself; getClick only returns whatever the
   * subclass stored.
   */
  public abstract void setClick(@Nullable ToolboxBackHandler click);

  @Nullable
  public ToolboxFragment.ToolboxStates getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ToolboxFragment.ToolboxStates vm);

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolboxBinding>inflateInternal(inflater, R.layout.fragment_toolbox, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<FragmentToolboxBinding>inflateInternal(inflater, R.layout.fragment_toolbox, null, false, component);
  }

  public static FragmentToolboxBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under R.layout.fragment_toolbox, then casts it to this type.
    return (FragmentToolboxBinding)bind(component, view, R.layout.fragment_toolbox);
  }
}
