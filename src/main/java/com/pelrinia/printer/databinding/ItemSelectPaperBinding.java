/*
 * Keeps direct references to the views of the item_select_paper layout. Each view is looked up by
 * id once, in the constructor, so an adapter can reuse the holder without calling findViewById
 * again.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrinia.printer.R;

public final class ItemSelectPaperBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivIcon;
  public final TextView tvName;
  public final TextView tvDescription;
  public final ImageView ivSelected;
  public final View vSizeLine;
  public final RecyclerView rvPaperSizeList;

  private ItemSelectPaperBinding(LinearLayout rootView) {
    this.rootView = rootView;
    ivIcon = rootView.findViewById(R.id.iv_icon);
    tvName = rootView.findViewById(R.id.tv_name);
    tvDescription = rootView.findViewById(R.id.tv_description);
    ivSelected = rootView.findViewById(R.id.iv_selected);
    vSizeLine = rootView.findViewById(R.id.v_size_line);
    rvPaperSizeList = rootView.findViewById(R.id.rv_paper_size_list);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelectPaperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectPaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the cast receives the LinearLayout root itself.
    // It is added to parent by hand only when attachToParent is true, which then needs a non-null
    // parent.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_select_paper, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemSelectPaperBinding(root);
  }
}
