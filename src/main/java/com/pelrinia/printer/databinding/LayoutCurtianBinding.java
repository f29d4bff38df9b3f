/*
 * Holds typed references to the views of the layout_curtian layout, whose ConstraintLayout root
 * contains two ConstraintLayout sections and three RecyclerViews. Callers either inflate the
 * layout through one of the inflate methods, which both end in bind, or call bind on a root that
 * is already inflated. bind resolves every required view once, and the resulting object exposes
 * them as final fields.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class LayoutCurtianBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns this same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lySize;

  @NonNull
  public final ConstraintLayout lyType;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final RecyclerView rvType;

  private LayoutCurtianBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lySize, @NonNull ConstraintLayout lyType,
      @NonNull RecyclerView rvDetail, @NonNull RecyclerView rvSize, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.lySize = lySize;
    this.lyType = lyType;
    this.rvDetail = rvDetail;
    this.rvSize = rvSize;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurtianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurtianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params during inflation, while attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_curtian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurtianBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first view not found. For example, if only rv_detail is absent, the exception reports
    // rv_detail's resource name, and rv_size and rv_type are never searched.
    missingId: {
      id = R.id.ly_size;
      ConstraintLayout lySize = ViewBindings.findChildViewById(rootView, id);
      if (lySize == null) {
        break missingId;
      }

      id = R.id.ly_type;
      ConstraintLayout lyType = ViewBindings.findChildViewById(rootView, id);
      if (lyType == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rv_size;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutCurtianBinding((ConstraintLayout) rootView, lySize, lyType, rvDetail, rvSize,
          rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
