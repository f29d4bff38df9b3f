/*
 * Holds typed references to the sixteen child views of the include_size_setting layout: three
 * ConstraintLayouts, two AppCompatEditTexts, two ImageViews and nine TextViews. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id and
 * builds the binding through the private constructor only when every lookup succeeds. The first id
 * that cannot be found ends the lookup with a NullPointerException naming that id's resource.
 * getRoot returns the same view bind was given, cast to ConstraintLayout.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding never changes
 * which views it points at after bind returns.
 */
public final class IncludeSizeSettingBinding implements ViewBinding {
  /**
   * The view handed to bind; bind casts it to ConstraintLayout, so a layout whose root is another
   * view type fails with ClassCastException once all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeight;

  @NonNull
  public final ConstraintLayout clImgSize;

  @NonNull
  public final ConstraintLayout clWidth;

  @NonNull
  public final AppCompatEditText etHeightValue;

  @NonNull
  public final AppCompatEditText etWidthValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvHeightMM;

  @NonNull
  public final TextView tvHeightScope1;

  @NonNull
  public final TextView tvHeightScope2;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final TextView tvResize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWidthMM;

  @NonNull
  public final TextView tvWidthScope1;

  @NonNull
  public final TextView tvWidthScope2;

  private IncludeSizeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeight, @NonNull ConstraintLayout clImgSize,
      @NonNull ConstraintLayout clWidth, @NonNull AppCompatEditText etHeightValue,
      @NonNull AppCompatEditText etWidthValue, @NonNull ImageView ivClose,
      @NonNull ImageView ivSure, @NonNull TextView tvHeightMM, @NonNull TextView tvHeightScope1,
      @NonNull TextView tvHeightScope2, @NonNull TextView tvImageSize, @NonNull TextView tvResize,
      @NonNull TextView tvTitle, @NonNull TextView tvWidthMM, @NonNull TextView tvWidthScope1,
      @NonNull TextView tvWidthScope2) {
    this.rootView = rootView;
    this.clHeight = clHeight;
    this.clImgSize = clImgSize;
    this.clWidth = clWidth;
    this.etHeightValue = etHeightValue;
    this.etWidthValue = etWidthValue;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.tvHeightMM = tvHeightMM;
    this.tvHeightScope1 = tvHeightScope1;
    this.tvHeightScope2 = tvHeightScope2;
    this.tvImageSize = tvImageSize;
    this.tvResize = tvResize;
    this.tvTitle = tvTitle;
    this.tvWidthMM = tvWidthMM;
    this.tvWidthScope1 = tvWidthScope1;
    this.tvWidthScope2 = tvWidthScope2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root ignores its layout-parameter attributes
   * until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static IncludeSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that inflate returns the layout's own root
    // rather than the parent, letting bind search the right subtree; attaching is done by hand on
    // the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_size_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeSizeSettingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed and the
    // error message can name it.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw; lookups
    // run in declaration order, so only the first missing view is reported.
    missingId: {
      id = R.id.cl_height;
      ConstraintLayout clHeight = ViewBindings.findChildViewById(rootView, id);
      if (clHeight == null) {
        break missingId;
      }

      id = R.id.cl_img_size;
      ConstraintLayout clImgSize = ViewBindings.findChildViewById(rootView, id);
      if (clImgSize == null) {
        break missingId;
      }

      id = R.id.cl_width;
      ConstraintLayout clWidth = ViewBindings.findChildViewById(rootView, id);
      if (clWidth == null) {
        break missingId;
      }

      id = R.id.et_height_value;
      AppCompatEditText etHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (etHeightValue == null) {
        break missingId;
      }

      id = R.id.et_width_value;
      AppCompatEditText etWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (etWidthValue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = 2131363393;
      TextView tvHeightMM = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightMM == null) {
        break missingId;
      }

      id = R.id.tv_height_scope1;
      TextView tvHeightScope1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightScope1 == null) {
        break missingId;
      }

      id = R.id.tv_height_scope2;
      TextView tvHeightScope2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightScope2 == null) {
        break missingId;
      }

      id = R.id.tv_image_size;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.tv_resize;
      TextView tvResize = ViewBindings.findChildViewById(rootView, id);
      if (tvResize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363526;
      TextView tvWidthMM = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthMM == null) {
        break missingId;
      }

      id = R.id.tv_width_scope1;
      TextView tvWidthScope1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthScope1 == null) {
        break missingId;
      }

      id = R.id.tv_width_scope2;
      TextView tvWidthScope2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthScope2 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all sixteen children were found.
      return new IncludeSizeSettingBinding((ConstraintLayout) rootView, clHeight, clImgSize,
          clWidth, etHeightValue, etWidthValue, ivClose, ivSure, tvHeightMM, tvHeightScope1,
          tvHeightScope2, tvImageSize, tvResize, tvTitle, tvWidthMM, tvWidthScope1, tvWidthScope2);
    }
    // Turns the failing id into its full resource name, for example a missing cl_width gives a
    // name ending in id/cl_width; getResourceName throws Resources.NotFoundException instead if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
