/*
 * Holds the views of the popup_rotation layout: a ConstraintLayout root, five AppCompatImageView
 * controls for drag, horizontal and vertical flip, and left and right 90-degree rotation, plus a
 * divider View. inflate builds the layout from resources and hands the root to bind, which checks
 * all six ids before constructing the holder; the holder does no work beyond keeping the
 * references.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class PopupRotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDrag;

  @NonNull
  public final AppCompatImageView ivFlipHorizontally;

  @NonNull
  public final AppCompatImageView ivFlipVertically;

  @NonNull
  public final AppCompatImageView ivLeftRotate90;

  @NonNull
  public final AppCompatImageView ivRightRotate90;

  @NonNull
  public final View viewDivider;

  private PopupRotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDrag, @NonNull AppCompatImageView ivFlipHorizontally,
      @NonNull AppCompatImageView ivFlipVertically, @NonNull AppCompatImageView ivLeftRotate90,
      @NonNull AppCompatImageView ivRightRotate90, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.ivFlipHorizontally = ivFlipHorizontally;
    this.ivFlipVertically = ivFlipVertically;
    this.ivLeftRotate90 = ivLeftRotate90;
    this.ivRightRotate90 = ivRightRotate90;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is a separate addView
    // that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRotationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_drag;
      // Each lookup is cast to its field type by the assignment, so a view under iv_drag that is
      // not an AppCompatImageView throws ClassCastException here.
      AppCompatImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_flip_horizontally;
      AppCompatImageView ivFlipHorizontally = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipHorizontally == null) {
        break missingId;
      }

      id = R.id.iv_flip_vertically;
      AppCompatImageView ivFlipVertically = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipVertically == null) {
        break missingId;
      }

      id = R.id.iv_left_rotate_90;
      AppCompatImageView ivLeftRotate90 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRotate90 == null) {
        break missingId;
      }

      id = R.id.iv_right_rotate_90;
      AppCompatImageView ivRightRotate90 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRotate90 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is typed as plain View, so any view class under view_divider is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all six ids resolved; the root must be a ConstraintLayout.
      return new PopupRotationBinding((ConstraintLayout) rootView, ivDrag, ivFlipHorizontally,
          ivFlipVertically, ivLeftRotate90, ivRightRotate90, viewDivider);
    }
    // id is the failed lookup: with the four image views before iv_right_rotate_90 present and
    // that one absent, the message names iv_right_rotate_90 and view_divider is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
