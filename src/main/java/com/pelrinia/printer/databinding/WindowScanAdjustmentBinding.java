/*
 * Binds the window_scan_adjustment layout to two FontSeekBar fields, for brightness and contrast,
 * and two matching text views. Callers inflate the layout, or pass an existing root to bind. bind
 * resolves the four IDs in order and returns the instance, or throws an exception naming the first
 * ID that is absent. getRoot returns the bound root.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.FontSeekBar;

public final class WindowScanAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontSeekBar seekbarBrightness;

  @NonNull
  public final FontSeekBar seekbarContrast;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvConstrast;

  private WindowScanAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontSeekBar seekbarBrightness, @NonNull FontSeekBar seekbarContrast,
      @NonNull TextView tvBrightness, @NonNull TextView tvConstrast) {
    this.rootView = rootView;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.tvBrightness = tvBrightness;
    this.tvConstrast = tvConstrast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowScanAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowScanAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The addView below does the attaching
    // when asked, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.window_scan_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowScanAdjustmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.seekbar_brightness;
      // The result is assigned to FontSeekBar; a view with this ID of another type throws
      // ClassCastException rather than taking the missing-ID path.
      FontSeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      FontSeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      // The field tvConstrast is bound to the ID tv_constrast, spelled the same way.
      id = R.id.tv_constrast;
      TextView tvConstrast = ViewBindings.findChildViewById(rootView, id);
      if (tvConstrast == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new WindowScanAdjustmentBinding((ConstraintLayout) rootView, seekbarBrightness,
          seekbarContrast, tvBrightness, tvConstrast);
    }
    // The failing int ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
