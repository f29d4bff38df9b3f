/*
 * Holds the views of the popup_advertising layout, a LinearLayout root with close and preview
 * images. Both inflate overloads end in bind, which finds each child by id once and either builds
 * the holder or throws, so a returned holder never has a null field.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class PopupAdvertisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdsClose;

  @NonNull
  public final AppCompatImageView ivAdsPreview;

  private PopupAdvertisingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdsClose, @NonNull AppCompatImageView ivAdsPreview) {
    this.rootView = rootView;
    this.ivAdsClose = ivAdsClose;
    this.ivAdsPreview = ivAdsPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so a parent still lends the root its layout
    // params when attachToParent is false; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.popup_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdvertisingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_ads_close;
      AppCompatImageView ivAdsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsClose == null) {
        break missingId;
      }

      id = R.id.iv_ads_preview;
      AppCompatImageView ivAdsPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsPreview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else it throws
      // ClassCastException.
      return new PopupAdvertisingBinding((LinearLayout) rootView, ivAdsClose, ivAdsPreview);
    }
    // Reached only by a break, with id still set to the failed lookup: if iv_ads_preview is
    // absent, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
