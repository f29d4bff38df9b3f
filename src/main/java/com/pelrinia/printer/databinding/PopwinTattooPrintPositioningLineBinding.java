/*
 * Holds the views of the popwin_tattoo_print_positioning_line layout: a LinearLayout root with a
 * confirm TextView and a title TextView. inflate builds the layout and passes its root to bind,
 * which resolves both ids before constructing the holder and throws naming the first missing id.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class PopwinTattooPrintPositioningLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPositioningLineConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopwinTattooPrintPositioningLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPositioningLineConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPositioningLineConfirm = tvPositioningLineConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTattooPrintPositioningLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTattooPrintPositioningLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only sets layout params; when attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.popwin_tattoo_print_positioning_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTattooPrintPositioningLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_positioning_line_confirm;
      TextView tvPositioningLineConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPositioningLineConfirm == null) {
        break missingId;
      }

      // R.id.tv_title is the same resource id the paper hint binding uses; the search below this
      // root keeps the two layouts apart.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopwinTattooPrintPositioningLineBinding((LinearLayout) rootView,
          tvPositioningLineConfirm, tvTitle);
    }
    // If tv_positioning_line_confirm is absent, tv_title is never looked up and the message names
    // the confirm id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
