/*
 * View binding for a CardView item that shows an image and a filter-name text. bind checks the two
 * required children in order, image first and text second, and stops at the first one missing. It
 * then throws a NullPointerException with that id's resource name. inflate inflates unattached,
 * adds the view to the parent when attachToParent is true, and passes it to bind, so every factory
 * path ends in the same lookup.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTattooFilterBinding implements ViewBinding {
  @NonNull
  public final ImageView ivImage;
  
  @NonNull
  private final CardView rootView;
  
  @NonNull
  public final TextView tvFilterName;
  
  private ItemTattooFilterBinding(@NonNull CardView rootView, @NonNull ImageView ivImage, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvFilterName = tvFilterName;
  }
  
  @NonNull
  public static ItemTattooFilterBinding bind(@NonNull View view) {
    // id of the view being looked up, reported if it is missing
    int id = 2131362673;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362673);
    if (imageView != null) {
      // Switched before the second lookup so a missing text view is reported by its own id, not
      // the image's.
      id = 2131363557;
      TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131363557);
      if (textView != null) {
        // The root must be the CardView itself; any other type fails this cast.
        CardView cardView = (CardView)view;
        return new ItemTattooFilterBinding(cardView, imageView, textView);
      } 
    } 
    // Reached when either lookup returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static ItemTattooFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemTattooFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root, which bind needs; attaching
    // is done afterwards by addView, which needs a non-null parent.
    View view = inflater.inflate(2131558615, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }
}
