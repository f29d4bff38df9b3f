/*
 * Binds the note_include_sub_param layout: a drag handle, two FontSeekBar sliders with TextView
 * labels for brightness and constrast, and a divider, all under a ConstraintLayout root. inflate
 * builds the view tree and hands its root to bind. bind checks the six children in turn and
 * constructs the binding only when every one is found, so no field of an instance is null.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.FontSeekBar;

public final class NoteIncludeSubParamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivParamDrag;

  @NonNull
  public final FontSeekBar seekbarBrightness;

  @NonNull
  public final FontSeekBar seekbarConstrast;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvConstrast;

  @NonNull
  public final View viewDivider;

  /**
   * Takes the views in the order bind finds them and stores them without checks.
   */
  private NoteIncludeSubParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivParamDrag, @NonNull FontSeekBar seekbarBrightness,
      @NonNull FontSeekBar seekbarConstrast, @NonNull TextView tvBrightness,
      @NonNull TextView tvConstrast, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivParamDrag = ivParamDrag;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarConstrast = seekbarConstrast;
    this.tvBrightness = tvBrightness;
    this.tvConstrast = tvConstrast;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteIncludeSubParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteIncludeSubParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies LayoutParams and the
    // returned view is the layout's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.note_include_sub_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteIncludeSubParamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw six times; id is the only state carried across the jump.
    missingId: {
      id = R.id.iv_param_drag;
      AppCompatImageView ivParamDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivParamDrag == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      FontSeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      // If seekbar_brightness is found but seekbar_constrast is not, id equals
      // R.id.seekbar_constrast at the break and the thrown message ends in id/seekbar_constrast.
      id = R.id.seekbar_constrast;
      FontSeekBar seekbarConstrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarConstrast == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_constrast;
      TextView tvConstrast = ViewBindings.findChildViewById(rootView, id);
      if (tvConstrast == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new NoteIncludeSubParamBinding((ConstraintLayout) rootView, ivParamDrag,
          seekbarBrightness, seekbarConstrast, tvBrightness, tvConstrast, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
