/*
 * Wraps the window_print_name layout, exposing its root and four children as final fields; inflate
 * creates the views and passes the root to bind, which builds the object only if every child id is
 * found and otherwise throws with the first missing id's name.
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

public final class WindowPrintNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the view with id et_print_name must be an EditText or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etPrintName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditClose;

  @NonNull
  public final TextView tvCountersign;

  private WindowPrintNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPrintName, @NonNull ImageView ivClose, @NonNull ImageView ivEditClose,
      @NonNull TextView tvCountersign) {
    this.rootView = rootView;
    this.etPrintName = etPrintName;
    this.ivClose = ivClose;
    this.ivEditClose = ivEditClose;
    this.tvCountersign = tvCountersign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPrintNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrintNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; the view is added to the parent afterwards
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.window_print_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrintNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.et_print_name;
      EditText etPrintName = ViewBindings.findChildViewById(rootView, id);
      if (etPrintName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_close;
      ImageView ivEditClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClose == null) {
        break missingId;
      }

      id = R.id.tv_countersign;
      TextView tvCountersign = ViewBindings.findChildViewById(rootView, id);
      if (tvCountersign == null) {
        break missingId;
      }

      return new WindowPrintNameBinding((ConstraintLayout) rootView, etPrintName, ivClose,
          ivEditClose, tvCountersign);
    }
    // For example, if et_print_name and iv_close are found but iv_edit_close is not, id holds
    // R.id.iv_edit_close, the thrown message ends in id/iv_edit_close, and tv_countersign is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
