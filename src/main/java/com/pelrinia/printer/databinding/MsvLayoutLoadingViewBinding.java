/*
 * Binds the msv_layout_loading_view layout, a LinearLayout root with one text view. The inflate
 * overloads produce the root and hand it to bind, which requires that text view and returns the
 * wrapper.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class MsvLayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView loadingViewTv;

  private MsvLayoutLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingView, @NonNull TextView loadingViewTv) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.loadingViewTv = loadingViewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsvLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach set to false, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsvLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching, when asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.msv_layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsvLayoutLoadingViewBinding bind(@NonNull View rootView) {
    LinearLayout loadingView = (LinearLayout) rootView;

    int id;
    // Only one view is required, so the break path always reports loadingViewTv as the missing id.
    missingId: {
      id = R.id.loadingViewTv;
      TextView loadingViewTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewTv == null) {
        break missingId;
      }

      return new MsvLayoutLoadingViewBinding((LinearLayout) rootView, loadingView, loadingViewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
