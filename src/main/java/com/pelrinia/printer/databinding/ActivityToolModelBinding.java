/*
 * Declares the data-binding type for the activity_tool_model layout, which holds two CardView
 * sections with their images and texts and an included toolbar binding. Two bindable variables, vm
 * of type ImgModelFragment.ImgModelStates and click of type ImgModelClickProxy, carry state and
 * click handling into the layout. Storing the variables is left to an abstract setter, while the
 * getters return the protected fields. The static factories route to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_tool_model, using
 * DataBindingUtil's default component when none is given.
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
import com.pelrinia.printer.diy.ui.ImgModelClickProxy;
import com.pelrinia.printer.diy.ui.ImgModelFragment;

public abstract class ActivityToolModelBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPic;

  @NonNull
  public final CardView cvPuzzle;

  /**
   * A nested binding for the included toolbar rather than a plain view, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicIcon;

  @NonNull
  public final ImageView ivPicIcon2;

  @NonNull
  public final ImageView ivPuzzle;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPuzzle;

  @NonNull
  public final TextView tvPuzzle2;

  @Bindable
  protected ImgModelFragment.ImgModelStates mVm;

  /**
   * Backing field for click; it is null until a value is stored.
   */
  @Bindable
  protected ImgModelClickProxy mClick;

  public ActivityToolModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPic, CardView cvPuzzle, IncludeToolbarBinding includeTitle, ImageView ivPic,
      ImageView ivPicIcon, ImageView ivPicIcon2, ImageView ivPuzzle, TextView tvPic,
      TextView tvPuzzle, TextView tvPuzzle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPic = cvPic;
    this.cvPuzzle = cvPuzzle;
    this.includeTitle = includeTitle;
    this.ivPic = ivPic;
    this.ivPicIcon = ivPicIcon;
    this.ivPicIcon2 = ivPicIcon2;
    this.ivPuzzle = ivPuzzle;
    this.tvPic = tvPic;
    this.tvPuzzle = tvPuzzle;
    this.tvPuzzle2 = tvPuzzle2;
  }

  /**
   * Abstract, so a concrete subclass decides how the value is stored and applied to the views.
   */
  public abstract void setVm(@Nullable ImgModelFragment.ImgModelStates vm);

  @Nullable
  public ImgModelFragment.ImgModelStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ImgModelClickProxy click);

  @Nullable
  public ImgModelClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityToolModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityToolModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call. With attachToRoot true the inflated view is also added to
    // root.
    return ViewDataBinding.<ActivityToolModelBinding>inflateInternal(inflater, R.layout.activity_tool_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToolModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolModelBinding>inflateInternal(inflater, R.layout.activity_tool_model, null, false, component);
  }

  @Deprecated
  public static ActivityToolModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind returns a general ViewDataBinding.
    return (ActivityToolModelBinding)bind(component, view, R.layout.activity_tool_model);
  }
}
