/*
 * Holds typed references to the views of the fragment_img_setting layout, so callers do not need
 * findViewById. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and wraps the included size-setting block in its own
 * IncludeSizeSettingBinding. It builds the object only when every view is present, and throws a
 * NullPointerException naming the first id it fails to find. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class FragmentImgSettingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTutorial;

  /**
   * Binding object for the included layout rather than the raw include view, so its children are
   * reached through it.
   */
  @NonNull
  public final IncludeSizeSettingBinding includeSizeSetting;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSetImage;

  @NonNull
  public final TextView tvSetImage;

  @NonNull
  public final FrameLayout vTitleBar;

  @NonNull
  public final View view;

  private FragmentImgSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTutorial, @NonNull IncludeSizeSettingBinding includeSizeSetting,
      @NonNull ImageView ivImg, @NonNull ImageView ivSetImage, @NonNull TextView tvSetImage,
      @NonNull FrameLayout vTitleBar, @NonNull View view) {
    this.rootView = rootView;
    this.clTutorial = clTutorial;
    this.includeSizeSetting = includeSizeSetting;
    this.ivImg = ivImg;
    this.ivSetImage = ivSetImage;
    this.tvSetImage = tvSetImage;
    this.vTitleBar = vTitleBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Attaching by hand below keeps root as the layout's own root, where inflate
    // with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_img_setting, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cl_tutorial;
      ConstraintLayout clTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTutorial == null) {
        break missingId;
      }

      id = R.id.include_size_setting;
      View includeSizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (includeSizeSetting == null) {
        break missingId;
      }
      // Bound only after the include view is found; its own bind can throw if one of its children
      // is missing.
      IncludeSizeSettingBinding binding_includeSizeSetting = IncludeSizeSettingBinding.bind(includeSizeSetting);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_set_Image;
      ImageView ivSetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSetImage == null) {
        break missingId;
      }

      id = R.id.tv_set_image;
      TextView tvSetImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetImage == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      FrameLayout vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentImgSettingBinding((ConstraintLayout) rootView, clTutorial,
          binding_includeSizeSetting, ivImg, ivSetImage, tvSetImage, vTitleBar, view);
    }
    // Turns the last id tried into its full resource name for the message; a missing iv_img, for
    // example, gives a name ending in id/iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
