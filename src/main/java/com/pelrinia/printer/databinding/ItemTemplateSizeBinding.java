/*
 * Holds the view-binding handle for a row with one text view. inflate builds the layout detached
 * and then calls bind. bind looks the text view up by id and either returns the holder or throws
 * with the missing id's resource name.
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

public final class ItemTemplateSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSize;

  private ItemTemplateSizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so bind receives the row's own root rather than the parent. When
    // asked to attach, addView does it just after.
    View root = inflater.inflate(R.layout.item_template_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSizeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was
    // searched. The code after the block turns that id into the error message.
    missingId: {
      id = 2131363592;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout.
      return new ItemTemplateSizeBinding((ConstraintLayout) rootView, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the layout has no child with the searched id, binding stops here with a
    // NullPointerException naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
