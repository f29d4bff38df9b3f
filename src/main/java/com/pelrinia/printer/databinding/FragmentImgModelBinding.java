/*
 * Declares the typed view fields and the two binding variables, click and vm, for the image-model
 * layout. A concrete subclass decides how changes to those variables reach the views. The inflate
 * and bind overloads go through the ViewDataBinding helpers with this layout's resource id, and
 * use the default component when the caller gives none.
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
import com.pelrinia.printer.diy.ui.ImgModelFragment;
import com.pelrinia.printer.diy.ui.ImgModelClickProxy;

public abstract class FragmentImgModelBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPic;

  @NonNull
  public final CardView cvPuzzle;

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
  public final TextView tvPic2;

  @NonNull
  public final TextView tvPuzzle;

  @NonNull
  public final TextView tvPuzzle2;

  /**
   * Stored by the subclass's setClick and setVm. The getters below return the last stored value,
   * which is null until one is set.
   */
  @Bindable
  protected ImgModelClickProxy mClick;

  @Bindable
  protected ImgModelFragment.ImgModelStates mVm;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The subclass
   * passes 1, for the included toolbar.
   */
  public FragmentImgModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPic, CardView cvPuzzle, IncludeToolbarBinding includeTitle, ImageView ivPic,
      ImageView ivPicIcon, ImageView ivPicIcon2, ImageView ivPuzzle, TextView tvPic, TextView tvPic2,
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
    this.tvPic2 = tvPic2;
    this.tvPuzzle = tvPuzzle;
    this.tvPuzzle2 = tvPuzzle2;
  }

  public abstract void setClick(@Nullable ImgModelClickProxy click);

  @Nullable
  public ImgModelClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ImgModelFragment.ImgModelStates vm);

  @Nullable
  public ImgModelFragment.ImgModelStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentImgModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that are not deprecated supply DataBindingUtil's default component, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_img_model and returns the binding created for that layout.
    // It attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentImgModelBinding>inflateInternal(inflater, R.layout.fragment_img_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImgModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImgModelBinding>inflateInternal(inflater, R.layout.fragment_img_model, null, false, component);
  }

  public static FragmentImgModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImgModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated. The cast holds only if that view
    // came from fragment_img_model.
    return (FragmentImgModelBinding)bind(component, view, R.layout.fragment_img_model);
  }
}
