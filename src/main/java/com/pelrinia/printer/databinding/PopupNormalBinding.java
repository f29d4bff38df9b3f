/*
 * Holds the views of the popup_normal layout: a LinearLayout root with a confirm Button, a title
 * TextView and two content TextViews. Both inflate overloads lead to bind, which resolves the four
 * children in a fixed order and builds the holder only when all are present, throwing otherwise.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class PopupNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNormalConfirm;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvNormalContent1;

  @NonNull
  public final TextView tvNormalTitle;

  private PopupNormalBinding(@NonNull LinearLayout rootView, @NonNull Button btnNormalConfirm,
      @NonNull TextView tvNormalContent, @NonNull TextView tvNormalContent1,
      @NonNull TextView tvNormalTitle) {
    this.rootView = rootView;
    this.btnNormalConfirm = btnNormalConfirm;
    this.tvNormalContent = tvNormalContent;
    this.tvNormalContent1 = tvNormalContent1;
    this.tvNormalTitle = tvNormalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets parent provide layout params without
    // attaching; addView then runs only when attachToParent is true, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.popup_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_normal_confirm;
      // findChildViewById searches only the root's descendants and returns null when none of them
      // carries the id.
      Button btnNormalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalConfirm == null) {
        break missingId;
      }

      id = R.id.tv_normal_content;
      TextView tvNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalContent == null) {
        break missingId;
      }

      // tv_normal_content1 is a separate id from tv_normal_content, so both must exist; dropping
      // either from the layout makes bind throw.
      id = R.id.tv_normal_content1;
      TextView tvNormalContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalContent1 == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      // All four were found; the root must be a LinearLayout or the cast throws.
      return new PopupNormalBinding((LinearLayout) rootView, btnNormalConfirm, tvNormalContent,
          tvNormalContent1, tvNormalTitle);
    }
    // id holds the last id tried: if the button and first content view exist but
    // tv_normal_content1 does not, the message names tv_normal_content1 and tv_normal_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
