/*
 * Holds the view-binding handle for a type row with a text label and a selection view. inflate
 * builds the layout detached and then calls bind. bind finds both children by id and either
 * returns the holder or throws with the resource name of the first child it cannot find.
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

public final class ItemTemplateTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSelect;

  private ItemTemplateTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvType,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so bind gets the row's own root. When requested, the row is
    // attached by addView just after.
    View root = inflater.inflate(R.layout.item_template_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateTypeBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this labelled block. A miss breaks out with id set to the id that failed.
    missingId: {
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // id is overwritten only after tvType has been found, so the error always names the first
      // absent view.
      id = R.id.vSelect;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout.
      return new ItemTemplateTypeBinding((ConstraintLayout) rootView, tvType, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing either child fails here with a NullPointerException naming that child's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
