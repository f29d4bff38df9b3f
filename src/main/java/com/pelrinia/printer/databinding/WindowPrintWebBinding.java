/*
 * Wraps the window_print_web layout, exposing its root and four children as final fields; inflate
 * builds the views and passes the root to bind, which looks up cl_bg, tv_all, tv_current and view
 * in that order and throws naming the first one absent.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowPrintWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Plain View type, so whatever class carries the id view in the layout is accepted.
   */
  @NonNull
  public final View view;

  private WindowPrintWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull TextView tvAll, @NonNull TextView tvCurrent,
      @NonNull View view) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.tvAll = tvAll;
    this.tvCurrent = tvCurrent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPrintWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrintWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater returning the parent; the parent, if any, supplies layout params,
    // and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.window_print_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrintWebBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // For example, with cl_bg and tv_all present but tv_current absent, id holds R.id.tv_current
    // when the break lands below, the lookup of view is skipped, and the message ends in
    // id/tv_current.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new WindowPrintWebBinding((ConstraintLayout) rootView, clBg, tvAll, tvCurrent, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
