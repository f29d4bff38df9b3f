/*
 * Holds the views of the popwin_print_progress layout: a ConstraintLayout root, a CardView, two
 * ImageViews and four TextViews named for message, progress, cancel and next. bind resolves the
 * seven ids in a fixed order and stops at the first missing one, so a holder exists only when the
 * layout contains all of them. Fields are final and public, so callers read them directly after
 * inflate or bind; nothing here changes the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class PopwinPrintProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPrintImage;

  @NonNull
  public final ImageView ivPrintImage;

  @NonNull
  public final ImageView ivPrinting;

  @NonNull
  public final TextView tvCancelPrint;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrintNext;

  @NonNull
  public final TextView tvProgress;

  private PopwinPrintProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPrintImage, @NonNull ImageView ivPrintImage,
      @NonNull ImageView ivPrinting, @NonNull TextView tvCancelPrint, @NonNull TextView tvMessage,
      @NonNull TextView tvPrintNext, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cvPrintImage = cvPrintImage;
    this.ivPrintImage = ivPrintImage;
    this.ivPrinting = ivPrinting;
    this.tvCancelPrint = tvCancelPrint;
    this.tvMessage = tvMessage;
    this.tvPrintNext = tvPrintNext;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinPrintProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinPrintProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView runs only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.popwin_print_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinPrintProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_print_image;
      // cv_print_image and iv_print_image are separate ids, so the layout needs both the card and
      // the image; the search reaches any depth below the root, so one may be nested in the other.
      CardView cvPrintImage = ViewBindings.findChildViewById(rootView, id);
      if (cvPrintImage == null) {
        break missingId;
      }

      id = R.id.iv_print_image;
      ImageView ivPrintImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintImage == null) {
        break missingId;
      }

      id = R.id.iv_printing;
      ImageView ivPrinting = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinting == null) {
        break missingId;
      }

      id = R.id.tv_cancel_print;
      TextView tvCancelPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPrint == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_print_next;
      TextView tvPrintNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNext == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // All seven views were found; the cast needs a ConstraintLayout root.
      return new PopwinPrintProgressBinding((ConstraintLayout) rootView, cvPrintImage, ivPrintImage,
          ivPrinting, tvCancelPrint, tvMessage, tvPrintNext, tvProgress);
    }
    // The message names the first id that failed: if only tv_print_next is absent, five lookups
    // succeed before it and tv_progress is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
