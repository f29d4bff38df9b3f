/*
 * Holds the root FrameLayout and the size Button of the item_select_paper_size layout, with the
 * Button looked up once when the holder is built.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrinia.printer.R;

public final class ItemSelectPaperSizeBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final Button btnSize;

  private ItemSelectPaperSizeBinding(FrameLayout rootView) {
    this.rootView = rootView;
    btnSize = rootView.findViewById(R.id.btn_size);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSelectPaperSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectPaperSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the cast gets the layout's own root. It is added to parent
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_select_paper_size, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemSelectPaperSizeBinding(root);
  }
}
