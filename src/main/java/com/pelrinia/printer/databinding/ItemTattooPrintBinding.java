/*
 * View binding for a print item: a ConstraintLayout holding a check box, a CustomDashedBorderView,
 * an image and a plain mask view. bind resolves the four children one after another in that order,
 * updating id before each lookup. It throws a NullPointerException naming the first id that is not
 * found, and builds the binding only when all four exist. inflate inflates the layout unattached,
 * adds it to the parent on request, and then calls bind on the inflated view.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.tattoo.view.widget.CustomDashedBorderView;

public final class ItemTattooPrintBinding implements ViewBinding {
  @NonNull
  public final CheckBox cbTattooPrint;
  
  @NonNull
  public final CustomDashedBorderView customBorder;
  
  @NonNull
  public final ImageView ivPrint;
  
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * Held as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;
  
  private ItemTattooPrintBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbTattooPrint, @NonNull CustomDashedBorderView customBorder, @NonNull ImageView ivPrint, @NonNull View viewMask) {
    this.rootView = rootView;
    this.cbTattooPrint = cbTattooPrint;
    this.customBorder = customBorder;
    this.ivPrint = ivPrint;
    this.viewMask = viewMask;
  }
  
  @NonNull
  public static ItemTattooPrintBinding bind(@NonNull View view) {
    // id of the view being looked up, reported if it is missing
    int id = 2131362045;
    CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(view, 2131362045);
    if (checkBox != null) {
      // Each later lookup first switches id, so a failure at the border, image or mask step
      // reports that view's id; for example, if the check box and border are found but the image
      // is not, the message names the image's id.
      id = 2131362210;
      CustomDashedBorderView customDashedBorderView = (CustomDashedBorderView)ViewBindings.findChildViewById(view, 2131362210);
      if (customDashedBorderView != null) {
        id = 2131362592;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362592);
        if (imageView != null) {
          id = 2131363669;
          // No cast is needed because the mask is kept as a plain View.
          View maskView = ViewBindings.findChildViewById(view, 2131363669);
          if (maskView != null) {
            // The root must be a ConstraintLayout; another type fails this cast.
            ConstraintLayout constraintLayout = (ConstraintLayout)view;
            return new ItemTattooPrintBinding(constraintLayout, checkBox, customDashedBorderView, imageView, maskView);
          } 
        } 
      } 
    } 
    // Shared exit for all four nested lookup failures.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static ItemTattooPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemTattooPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view, not parent, which bind requires;
    // parent must be non-null when attachToParent is true.
    View view = inflater.inflate(2131558616, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
