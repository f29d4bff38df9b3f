/*
 * Declares the data-binding class for the access-right fragment layout. It keeps final references
 * to six ConstraintLayouts, an included toolbar binding, three images and nine text views, plus
 * bindable click handler and state variables. Their setters are abstract, and their getters return
 * the stored field, which is null until assigned. The fields group by name: camera, photo album
 * and position each have a container, a title text and a content text, and open 1 to 3 each have a
 * container, an image and a text. Every inflate and bind overload ends in ViewDataBinding with the
 * fragment_access_right layout id, falling back to the default binding component.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.user.ui.AccessRightClickHandler;
import com.pelrinia.printer.user.ui.AccessRightFragment;

public abstract class FragmentAccessRightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clOpen1;

  @NonNull
  public final ConstraintLayout clOpen2;

  @NonNull
  public final ConstraintLayout clOpen3;

  @NonNull
  public final ConstraintLayout clPhotoAlbum;

  @NonNull
  public final ConstraintLayout clPosition;

  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivOpen1;

  @NonNull
  public final ImageView ivOpen2;

  @NonNull
  public final ImageView ivOpen3;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraContent;

  @NonNull
  public final TextView tvOpen1;

  @NonNull
  public final TextView tvOpen2;

  @NonNull
  public final TextView tvOpen3;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvPhotoAlbumContent;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionContent;

  @Bindable
  protected AccessRightClickHandler mClick;

  @Bindable
  protected AccessRightFragment.AccessRightStates mVm;

  public FragmentAccessRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCamera, ConstraintLayout clOpen1, ConstraintLayout clOpen2,
      ConstraintLayout clOpen3, ConstraintLayout clPhotoAlbum, ConstraintLayout clPosition,
      IncludeToolbarBinding includeTitle, ImageView ivOpen1, ImageView ivOpen2, ImageView ivOpen3,
      TextView tvCamera, TextView tvCameraContent, TextView tvOpen1, TextView tvOpen2,
      TextView tvOpen3, TextView tvPhotoAlbum, TextView tvPhotoAlbumContent, TextView tvPosition,
      TextView tvPositionContent) {
    // Hands the binding component, root and local field count to ViewDataBinding before storing
    // the nineteen resolved views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCamera = clCamera;
    this.clOpen1 = clOpen1;
    this.clOpen2 = clOpen2;
    this.clOpen3 = clOpen3;
    this.clPhotoAlbum = clPhotoAlbum;
    this.clPosition = clPosition;
    this.includeTitle = includeTitle;
    this.ivOpen1 = ivOpen1;
    this.ivOpen2 = ivOpen2;
    this.ivOpen3 = ivOpen3;
    this.tvCamera = tvCamera;
    this.tvCameraContent = tvCameraContent;
    this.tvOpen1 = tvOpen1;
    this.tvOpen2 = tvOpen2;
    this.tvOpen3 = tvOpen3;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvPhotoAlbumContent = tvPhotoAlbumContent;
    this.tvPosition = tvPosition;
    this.tvPositionContent = tvPositionContent;
  }

  public abstract void setClick(@Nullable AccessRightClickHandler click);

  @Nullable
  public AccessRightClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable AccessRightFragment.AccessRightStates vm);

  @Nullable
  public AccessRightFragment.AccessRightStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAccessRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated four-argument
    // form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccessRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentAccessRightBinding>inflateInternal(inflater, R.layout.fragment_access_right, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccessRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessRightBinding>inflateInternal(inflater, R.layout.fragment_access_right, root, attachToRoot, component);
  }

  public static FragmentAccessRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the library's static bind returns for this layout id.
    return (FragmentAccessRightBinding)bind(component, view, R.layout.fragment_access_right);
  }
}
