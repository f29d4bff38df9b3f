/*
 * Binds an inflated item_typeface layout to four typed children: a background ConstraintLayout, a
 * preview image, a DownloadProgress view and a default-label text. The inflate forms build the
 * view tree and pass its root to bind. bind resolves the children by id in a fixed order and
 * either returns a binding holding the root and all four, or throws an exception naming the first
 * id that is missing.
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
import com.pelrinia.printer.util.view.DownloadProgress;

public final class ItemTypefaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final DownloadProgress progress;

  @NonNull
  public final TextView tvDefault;

  private ItemTypefaceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ImageView ivPreview, @NonNull DownloadProgress progress,
      @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivPreview = ivPreview;
    this.progress = progress;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The optional addView does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypefaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order is clBg, iv_preview, progress, tv_default. For example, if both progress
      // and tv_default are absent, the message names progress.
      id = R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById is generic, so the result is cast by this assignment. A view with this
      // id that is not a DownloadProgress throws ClassCastException here rather than being
      // reported as missing.
      DownloadProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ItemTypefaceBinding((ConstraintLayout) rootView, clBg, ivPreview, progress,
          tvDefault);
    }
    // The id at the point of the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
