/*
 * Wraps the item_print_preview_paper_size layout, whose root is itself a TextView, so the root and
 * tvSizeName are the same view. bind does no id lookup: it only rejects a null root and casts it.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrinia.printer.R;

public final class ItemPrintPreviewPaperSizeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSizeName;

  private ItemPrintPreviewPaperSizeBinding(@NonNull TextView rootView, @NonNull TextView tvSizeName) {
    this.rootView = rootView;
    this.tvSizeName = tvSizeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintPreviewPaperSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintPreviewPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the bare TextView; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_print_preview_paper_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintPreviewPaperSizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated layout's root is not a TextView.
    TextView tvSizeName = (TextView) rootView;

    return new ItemPrintPreviewPaperSizeBinding((TextView) rootView, tvSizeName);
  }
}
