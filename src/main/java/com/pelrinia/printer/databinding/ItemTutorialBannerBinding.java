/*
 * Binds an inflated item_tutorial_banner layout to typed fields for its banner image and its
 * content text. Both inflate forms create the view from that layout and end in bind. bind resolves
 * each required child by id, then either wraps the root and children in a new binding or throws an
 * exception that names the first id it failed to find.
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

public final class ItemTutorialBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView tvBannerContent;

  private ItemTutorialBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull TextView tvBannerContent) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.tvBannerContent = tvBannerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so nothing is attached and the root
    // carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which runs only when attachToParent is true. Passing true with
    // a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_tutorial_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // bannerImage is checked before tvBannerContent, so when both are absent the exception
      // reports bannerImage.
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.tvBannerContent;
      TextView tvBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must have one at its top or this
      // throws ClassCastException.
      return new ItemTutorialBannerBinding((ConstraintLayout) rootView, bannerImage,
          tvBannerContent);
    }
    // The missing id is converted to its resource name so the message is readable rather than
    // numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
