/*
 * Binds the note_include_sub_filter layout: a drag handle image, a RecyclerView and a divider view
 * under a ConstraintLayout root. inflate creates the layout and passes its root to bind, which
 * looks up all three children and either returns a binding with every field set or throws, naming
 * the first one that is absent.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class NoteIncludeSubFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivParamDrag;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available through it.
   */
  @NonNull
  public final View viewDivider;

  private NoteIncludeSubFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivParamDrag, @NonNull RecyclerView rvFilter,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivParamDrag = ivParamDrag;
    this.rvFilter = rvFilter;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteIncludeSubFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteIncludeSubFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives this layout's own root; attaching happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.note_include_sub_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteIncludeSubFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order drag handle, list, divider; the first one that returns null breaks
    // here with id naming it, so a layout without view_divider yields a message ending in
    // id/view_divider.
    missingId: {
      id = R.id.iv_param_drag;
      AppCompatImageView ivParamDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivParamDrag == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new NoteIncludeSubFilterBinding((ConstraintLayout) rootView, ivParamDrag, rvFilter,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
