/*
 * Binds the window_ruler_input layout: its root layout, exposed both as the root and as clTable,
 * plus a text field and a confirm text. bind checks two child IDs and returns the instance, or
 * throws naming the first ID it did not find. inflate creates the layout and then runs bind on it.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowRulerInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTable;

  @NonNull
  public final EditText etRuler;

  @NonNull
  public final TextView tvConfirm;

  private WindowRulerInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTable, @NonNull EditText etRuler, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clTable = clTable;
    this.etRuler = etRuler;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowRulerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowRulerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false; the addView below attaches the root
    // instead, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.window_ruler_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowRulerInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clTable is the root view itself, cast rather than looked up, so clTable and getRoot() are
      // the same object. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any ID is checked.
      ConstraintLayout clTable = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, the message names the view that was
      // missing.
      id = R.id.et_ruler;
      EditText etRuler = ViewBindings.findChildViewById(rootView, id);
      if (etRuler == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new WindowRulerInputBinding((ConstraintLayout) rootView, clTable, etRuler, tvConfirm);
    }
    // Only the first missing ID is reported, in the order et_ruler, then tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
