/*
 * Binds the photo_capture_item layout, whose FrameLayout root holds one required child, coverView.
 * Because there is only one lookup, bind checks it directly and throws at once if it is absent,
 * without a labeled block or a shared id variable.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class PhotoCaptureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View coverView;

  private PhotoCaptureItemBinding(@NonNull FrameLayout rootView, @NonNull View coverView) {
    this.rootView = rootView;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_capture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCaptureItemBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, so a root that itself carries cover_view does not
    // satisfy this lookup.
    View coverView = ViewBindings.findChildViewById(rootView, R.id.cover_view);
    if (coverView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.cover_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
    return new PhotoCaptureItemBinding((FrameLayout) rootView, coverView);
  }
}
