/*
 * Plain view binding for the paper-selection screen: inflate creates the LinearLayout root, and
 * the constructor looks up the paper-type list and the select button in it by id.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrinia.printer.R;

public final class ActivitySelectPaperBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView rvPaperTypeList;
  public final Button btnSelected;

  private ActivitySelectPaperBinding(LinearLayout rootView) {
    this.rootView = rootView;
    rvPaperTypeList = rootView.findViewById(R.id.rv_paper_type_list);
    btnSelected = rootView.findViewById(R.id.btn_selected);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectPaperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectPaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the LinearLayout itself; attaching here
    // would return the parent instead and break the cast.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_select_paper, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) parent.addView(root);
    return new ActivitySelectPaperBinding(root);
  }
}
