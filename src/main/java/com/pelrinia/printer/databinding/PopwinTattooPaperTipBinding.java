/*
 * Holds the views of the popwin_tattoo_paper_tip layout, a ConstraintLayout root with one triangle
 * ImageView; inflate builds the layout and bind checks that the triangle is present before
 * returning the holder.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class PopwinTattooPaperTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  private PopwinTattooPaperTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTriangle) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTattooPaperTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTattooPaperTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here; addView is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popwin_tattoo_paper_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTattooPaperTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, a missing view can only be iv_triangle, so the message after the
      // block names that id.
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new PopwinTattooPaperTipBinding((ConstraintLayout) rootView, ivTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
