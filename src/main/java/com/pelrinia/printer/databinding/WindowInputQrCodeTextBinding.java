/*
 * Wraps the window_input_qr_code_text layout in a typed holder. inflate builds the view tree and
 * passes its root to bind, which looks up an EditText and an ImageView by id and keeps them with
 * the root. The constructor is private and bind throws on any missing child, so every instance
 * holds three non-null views.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowInputQrCodeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public static WindowInputQrCodeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, so code that
    // adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowInputQrCodeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach set returns the parent, not the
    // layout root that bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.window_input_qr_code_text, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private WindowInputQrCodeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etText, @NonNull ImageView ivSure) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivSure = ivSure;
  }

  @NonNull
  public static WindowInputQrCodeTextBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivSure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new WindowInputQrCodeTextBinding((ConstraintLayout) rootView, etText, ivSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
