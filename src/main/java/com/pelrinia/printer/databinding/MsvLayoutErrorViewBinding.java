/*
 * Binds the msv_layout_error_view layout, a LinearLayout root with a message text view and a
 * refresh button. Both inflate overloads end in bind, which requires the two children and wraps
 * them together with the root.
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

public final class MsvLayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the root once for this field and again for the
   * constructor's root argument.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView errorViewTv;

  @NonNull
  public final Button refreshBtn;

  private MsvLayoutErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorView, @NonNull TextView errorViewTv, @NonNull Button refreshBtn) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.errorViewTv = errorViewTv;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsvLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsvLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params but leaves adding the
    // view to the check below.
    View root = inflater.inflate(R.layout.msv_layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsvLayoutErrorViewBinding bind(@NonNull View rootView) {
    // The root is cast before the searches, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    LinearLayout errorView = (LinearLayout) rootView;

    int id;
    // Views are checked in order, errorViewTv and then refresh_btn. The first one missing leaves
    // its id here after the break, so its resource name ends the exception message.
    missingId: {
      id = R.id.errorViewTv;
      TextView errorViewTv = ViewBindings.findChildViewById(rootView, id);
      if (errorViewTv == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      return new MsvLayoutErrorViewBinding((LinearLayout) rootView, errorView, errorViewTv, refreshBtn
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
