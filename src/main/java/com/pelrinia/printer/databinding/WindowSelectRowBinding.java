/*
 * Binds the window_select_row layout to a FixTableLayout, a close image, and a plain view whose ID
 * is view. bind checks these three IDs in order and either returns the instance or throws, naming
 * the first one not found. inflate creates the layout and passes its root to bind, and getRoot
 * returns that same root.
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

import com.app.feng.fixtablelayout.FixTableLayout;
import com.pelrinia.printer.R;

public final class WindowSelectRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixTableLayout fixTableLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View view;

  private WindowSelectRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixTableLayout fixTableLayout, @NonNull ImageView ivClose, @NonNull View view) {
    this.rootView = rootView;
    this.fixTableLayout = fixTableLayout;
    this.ivClose = ivClose;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSelectRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below does the attaching when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.window_select_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSelectRowBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so after a break it holds the ID that was not found, and
    // only that first miss is reported.
    missingId: {
      id = R.id.fix_table_layout;
      // The result is assigned to FixTableLayout; a view with this ID of another type throws
      // ClassCastException rather than taking the missing-ID path.
      FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixTableLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view;
      // Because this is typed as plain View, any view carrying the ID view satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only once all three children are found.
      return new WindowSelectRowBinding((ConstraintLayout) rootView, fixTableLayout, ivClose, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
