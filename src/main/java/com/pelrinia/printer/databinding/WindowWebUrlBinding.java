/*
 * View binding for the web URL window layout, which holds two text inputs, two image views and two
 * text views under a ConstraintLayout root. inflate loads the layout and passes its root to bind.
 * bind finds each required child by id, in field order, and builds the holder, or throws naming
 * the first child that is absent. The fields are final, so a binding always refers to the views it
 * was built from.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowWebUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final EditText etUrlName;

  @NonNull
  public final ImageView ivEditClose;

  @NonNull
  public final ImageView ivEditClose2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountersign;

  private WindowWebUrlBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etUrl,
      @NonNull EditText etUrlName, @NonNull ImageView ivEditClose, @NonNull ImageView ivEditClose2,
      @NonNull TextView tvCancel, @NonNull TextView tvCountersign) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.etUrlName = etUrlName;
    this.ivEditClose = ivEditClose;
    this.ivEditClose2 = ivEditClose2;
    this.tvCancel = tvCancel;
    this.tvCountersign = tvCountersign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowWebUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated layout root, not the parent, comes back and can be
    // bound; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.window_web_url, parent, false);
    // Adding to the parent here needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowWebUrlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and any null breaks out of the block with id still set to the
    // missing view's id.
    missingId: {
      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.et_url_name;
      EditText etUrlName = ViewBindings.findChildViewById(rootView, id);
      if (etUrlName == null) {
        break missingId;
      }

      id = R.id.iv_edit_close;
      ImageView ivEditClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_close_2;
      ImageView ivEditClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClose2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_countersign;
      TextView tvCountersign = ViewBindings.findChildViewById(rootView, id);
      if (tvCountersign == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a ConstraintLayout for this
      // cast.
      return new WindowWebUrlBinding((ConstraintLayout) rootView, etUrl, etUrlName, ivEditClose,
          ivEditClose2, tvCancel, tvCountersign);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
