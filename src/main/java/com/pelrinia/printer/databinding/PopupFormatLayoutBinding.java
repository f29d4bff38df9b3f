/*
 * Holds the views of the popup_format_layout layout: a ConstraintLayout root, a RecyclerView and a
 * bottom image. Callers inflate or bind once and then reach the views through the final fields;
 * bind checks both ids up front, so a failure surfaces at creation rather than on first use.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class PopupFormatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView formatRecyclerView;

  @NonNull
  public final AppCompatImageView ivFormatBottom;

  private PopupFormatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView formatRecyclerView, @NonNull AppCompatImageView ivFormatBottom) {
    this.rootView = rootView;
    this.formatRecyclerView = formatRecyclerView;
    this.ivFormatBottom = ivFormatBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only uses parent for layout params;
    // attaching is done separately, and only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_format_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFormatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.formatRecyclerView;
      // Lookups run in field order and stop at the first miss, so with both views absent the
      // message names formatRecyclerView, not iv_format_bottom.
      RecyclerView formatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formatRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_format_bottom;
      AppCompatImageView ivFormatBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatBottom == null) {
        break missingId;
      }

      return new PopupFormatLayoutBinding((ConstraintLayout) rootView, formatRecyclerView,
          ivFormatBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
