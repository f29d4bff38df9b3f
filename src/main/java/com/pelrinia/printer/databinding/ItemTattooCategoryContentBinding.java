/*
 * View binding for a ConstraintLayout item that holds a single preview ImageView. bind finds the
 * image by id within the given view and casts that view to ConstraintLayout as the root. A missing
 * image ends in a NullPointerException naming the id. inflate inflates the layout without
 * attaching, adds it to the parent when asked, and hands the new view to bind.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTattooCategoryContentBinding implements ViewBinding {
  @NonNull
  public final ImageView ivPreview;
  
  @NonNull
  private final ConstraintLayout rootView;
  
  private ItemTattooCategoryContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }
  
  @NonNull
  public static ItemTattooCategoryContentBinding bind(@NonNull View view) {
    // Kept separately so the message below reports which id was missing.
    int id = 2131362591;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362591);
    if (imageView != null) {
      // The passed view must itself be the ConstraintLayout root, or this cast throws
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout)view;
      return new ItemTattooCategoryContentBinding(constraintLayout, imageView);
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static ItemTattooCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemTattooCategoryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself; with attachToParent true,
    // parent must be non-null for addView.
    View view = inflater.inflate(2131558614, parent, false);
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
