/*
 * Inflates or wraps the item_note_recycle layout and exposes its preview ImageView as a typed
 * field. Both inflate overloads lead into bind, which looks the child up by id and throws a
 * NullPointerException naming the missing id. A returned binding therefore always holds a non-null
 * ivPreview under a ConstraintLayout root.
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

public final class ItemNoteRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  private ItemNoteRecycleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout params, and attaching happens
    // separately so bind sees the detached root. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.item_note_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemNoteRecycleBinding((ConstraintLayout) rootView, ivPreview);
    }
    // Reached only by break missingId. getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
