/*
 * Binds the msv_layout_no_network_view layout, a LinearLayout root with a message text view and a
 * refresh button. Either inflate overload builds the root and passes it to bind, which demands
 * both children before constructing the object.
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

public final class MsvLayoutNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, cast once more in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout noNetworkView;

  @NonNull
  public final TextView noNetworkViewTv;

  @NonNull
  public final Button refreshBtn;

  private MsvLayoutNoNetworkViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noNetworkView, @NonNull TextView noNetworkViewTv,
      @NonNull Button refreshBtn) {
    this.rootView = rootView;
    this.noNetworkView = noNetworkView;
    this.noNetworkViewTv = noNetworkViewTv;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsvLayoutNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsvLayoutNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msv_layout_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsvLayoutNoNetworkViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type ends in ClassCastException,
    // not in the missing-view exception.
    LinearLayout noNetworkView = (LinearLayout) rootView;

    int id;
    // The search order is no_network_view_tv and then refresh_btn. When a view is missing, the
    // break leaves id set to that view's id, and getResourceName turns it into the full name used
    // in the message.
    missingId: {
      id = R.id.no_network_view_tv;
      TextView noNetworkViewTv = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkViewTv == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      return new MsvLayoutNoNetworkViewBinding((LinearLayout) rootView, noNetworkView,
          noNetworkViewTv, refreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
