/*
 * Plain view binding for the picture selector screen: inflate builds the layout, and bind looks up
 * six required child views by id. bind returns a holder of typed references or throws if any of
 * those views is absent. The class keeps no state beyond those final references.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class ActivityPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPictureDown;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvPictureTitle;

  private ActivityPictureSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivPictureDown,
      @NonNull LinearLayout linTitle, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvPictureTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivPictureDown = ivPictureDown;
    this.linTitle = linTitle;
    this.toolbar = toolbar;
    this.tvPictureTitle = tvPictureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind runs on the layout's own root; the view is added to
    // parent afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break the id holds the first missing
    // view, and the error message names it.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_picture_down;
      ImageView ivPictureDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureDown == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_picture_title;
      TextView tvPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityPictureSelectorBinding((ConstraintLayout) rootView, flContainer, ivBack,
          ivPictureDown, linTitle, toolbar, tvPictureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with its resource name instead of producing a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
