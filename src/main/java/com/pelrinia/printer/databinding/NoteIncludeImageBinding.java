/*
 * Binds the note_include_image layout, a ConstraintLayout root with a confirm image, a crop text,
 * a radio group, three effect radio buttons and two inner ConstraintLayouts named toolbar and
 * clSub. The inflate overloads build the root and call bind. bind looks up all eight children in a
 * fixed order and returns the wrapper only when each one is found.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class NoteIncludeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ConstraintLayout clSub;

  @NonNull
  public final RadioButton rbAdjust;

  @NonNull
  public final RadioButton rbFilter;

  @NonNull
  public final RadioButton rbRotate;

  /**
   * Held separately from rbAdjust, rbFilter and rbRotate, which bind looks up as independent
   * descendants of the root rather than through this group.
   */
  @NonNull
  public final RadioGroup rgEffect;

  /**
   * A ConstraintLayout under the id toolbar, not a toolbar widget class; bind requires that type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCrop;

  private NoteIncludeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull ConstraintLayout clSub,
      @NonNull RadioButton rbAdjust, @NonNull RadioButton rbFilter, @NonNull RadioButton rbRotate,
      @NonNull RadioGroup rgEffect, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCrop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clSub = clSub;
    this.rbAdjust = rbAdjust;
    this.rbFilter = rbFilter;
    this.rbRotate = rbRotate;
    this.rgEffect = rgEffect;
    this.toolbar = toolbar;
    this.tvCrop = tvCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteIncludeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteIncludeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the optional addView below is the only place where the root
    // joins the parent.
    View root = inflater.inflate(R.layout.note_include_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteIncludeImageBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order, and the first null breaks out with id still holding
    // that view's id. For example, a layout that lacks rb_rotate but has every later view reports
    // rb_rotate, and rg_effect, toolbar and tv_crop are never searched.
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_sub;
      ConstraintLayout clSub = ViewBindings.findChildViewById(rootView, id);
      if (clSub == null) {
        break missingId;
      }

      id = R.id.rb_adjust;
      RadioButton rbAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rbAdjust == null) {
        break missingId;
      }

      id = R.id.rb_filter;
      RadioButton rbFilter = ViewBindings.findChildViewById(rootView, id);
      if (rbFilter == null) {
        break missingId;
      }

      id = R.id.rb_rotate;
      RadioButton rbRotate = ViewBindings.findChildViewById(rootView, id);
      if (rbRotate == null) {
        break missingId;
      }

      id = R.id.rg_effect;
      RadioGroup rgEffect = ViewBindings.findChildViewById(rootView, id);
      if (rgEffect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      return new NoteIncludeImageBinding((ConstraintLayout) rootView, btnConfirm, clSub, rbAdjust,
          rbFilter, rbRotate, rgEffect, toolbar, tvCrop);
    }
    // getResourceName converts the numeric id into the package, type and entry name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
