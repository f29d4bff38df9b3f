/*
 * Binds the window_label_edit layout. bind looks up three ConstraintLayouts, four ImageViews and a
 * TextView by id in a fixed order, and only if all eight exist does it build the holder with them
 * and the root. inflate creates the tree and calls bind. bind alone can also wrap a root inflated
 * elsewhere, as long as that root is a ConstraintLayout containing those ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowLabelEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clRename;

  @NonNull
  public final ImageView ivEditClose;

  @NonNull
  public final ImageView ivEditIcon1;

  @NonNull
  public final ImageView ivEditIcon2;

  @NonNull
  public final ImageView ivEditIcon3;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public static WindowLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_label_edit, parent, false);
    // The root is added manually after inflating with attach false, so bind receives the layout
    // root. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Argument order must match the call in bind. The three ConstraintLayout and four ImageView
   * parameters can be swapped without a compile error.
   */
  private WindowLabelEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clRename, @NonNull ImageView ivEditClose,
      @NonNull ImageView ivEditIcon1, @NonNull ImageView ivEditIcon2,
      @NonNull ImageView ivEditIcon3, @NonNull TextView tvEditName) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.clEdit = clEdit;
    this.clRename = clRename;
    this.ivEditClose = ivEditClose;
    this.ivEditIcon1 = ivEditIcon1;
    this.ivEditIcon2 = ivEditIcon2;
    this.ivEditIcon3 = ivEditIcon3;
    this.tvEditName = tvEditName;
  }

  @NonNull
  public static WindowLabelEditBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // Lookups stop at the first absent id. For example, if cl_edit is absent, id holds
      // R.id.cl_edit, the six later ids are never checked, and the exception names cl_edit even if
      // others are also absent.
      id = R.id.cl_delete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_rename;
      ConstraintLayout clRename = ViewBindings.findChildViewById(rootView, id);
      if (clRename == null) {
        break missingId;
      }

      id = R.id.iv_edit_close;
      ImageView ivEditClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_icon1;
      ImageView ivEditIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_edit_icon2;
      ImageView ivEditIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_edit_icon3;
      ImageView ivEditIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      // The lookup's generic result is cast to TextView on assignment, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found.
      return new WindowLabelEditBinding((ConstraintLayout) rootView, clDelete, clEdit, clRename,
          ivEditClose, ivEditIcon1, ivEditIcon2, ivEditIcon3, tvEditName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
