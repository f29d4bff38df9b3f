/*
 * View-binding holder for a ConstraintLayout root with a required scan image and a required title
 * text. inflate builds the view tree without attaching it, attaches the root only when asked, and
 * passes it to bind. bind looks up the two children by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class ItemDeviceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScanSearch;

  @NonNull
  public final TextView tvTitle;

  private ItemDeviceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScanSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivScanSearch = ivScanSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so that bind gets the layout root; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(2131558573, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports whichever view failed: ivScanSearch is
    // checked first, then tvTitle.
    missingId: {
      id = R.id.ivScanSearch;
      ImageView ivScanSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemDeviceTitleBinding((ConstraintLayout) rootView, ivScanSearch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
