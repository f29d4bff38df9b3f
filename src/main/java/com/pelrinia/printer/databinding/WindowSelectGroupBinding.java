/*
 * Binds the window_select_group layout to cancel and confirm buttons, a down-arrow image, a
 * RecyclerView, a group text and a title. Callers inflate the layout, or pass an existing root to
 * bind. bind resolves six IDs in order and returns the instance, or throws an exception naming the
 * first ID it could not find. getRoot returns the root given to bind.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowSelectGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvTitle;

  private WindowSelectGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ImageView ivDown, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvGroup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivDown = ivDown;
    this.rvGroup = rvGroup;
    this.tvGroup = tvGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root, so the parent only supplies layout params. The
    // addView below attaches the root if requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.window_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSelectGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so when a break exits, id identifies the view
    // that was missing. For example, if btn_confirm is absent, the search stops there, and the
    // later lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.rv_group;
      // bind only finds the RecyclerView; no adapter or layout manager is set on it here.
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children resolve, so a missing
      // child is reported ahead of a wrong root type.
      return new WindowSelectGroupBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          ivDown, rvGroup, tvGroup, tvTitle);
    }
    // getResourceName turns the failing int ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
