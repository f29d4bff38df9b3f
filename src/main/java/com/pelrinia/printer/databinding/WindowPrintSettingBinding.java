/*
 * Wraps the window_print_setting layout, exposing its root and twenty-five children, from layout
 * containers and radio controls to plain View placeholders, as final fields. inflate builds the
 * views from the layout resource and hands the root to bind; bind can also be called on an
 * existing tree. bind looks up all twenty-five ids in a fixed order, storing each found view in a
 * local, and calls the private constructor only after the last one is found; a missing id ends the
 * lookups and is reported by its resource name. The fields hold references only, so reading them
 * never repeats the lookups.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowPrintSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the three ConstraintLayout fields below are
   * children found by id, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatCheckBox, so bind accepts the view with this id only if it is that class
   * or a subclass; any other class fails with ClassCastException in the lookup.
   */
  @NonNull
  public final AppCompatCheckBox cbPositioningLine;

  @NonNull
  public final ConstraintLayout clMinusAdd;

  @NonNull
  public final ConstraintLayout clPrintSettingBottomTip;

  @NonNull
  public final ConstraintLayout clPrintSetup;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMinus;

  /**
   * The AppCompat-typed fields need their views to be AppCompat classes in the layout; a plain
   * ImageView or TextView under one of these ids would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivPositioningLineHelp;

  @NonNull
  public final AppCompatImageView ivPrintSettingPositingLineTipLamp;

  @NonNull
  public final AppCompatImageView ivPrintSettingPositingLineTipPoint;

  @NonNull
  public final ImageView ivSure;

  /**
   * llPrintSettingPositingLine and the other container fields are found by id like any leaf view;
   * bind does not reach children through them.
   */
  @NonNull
  public final LinearLayoutCompat llPrintSettingPositingLine;

  @NonNull
  public final RadioButton rbHeavy;

  @NonNull
  public final RadioButton rbLight;

  @NonNull
  public final RadioButton rbMedium;

  /**
   * The three radio buttons are looked up by their own ids from the root, not through this group,
   * so bind does not check that they sit inside it.
   */
  @NonNull
  public final RadioGroup rgConcentration;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final AppCompatTextView tvPositioningLineName;

  @NonNull
  public final TextView tvPrintCopies;

  @NonNull
  public final AppCompatTextView tvPrintSettingPositingLineTip;

  @NonNull
  public final AppCompatTextView tvPrintSettingPositingLineTipKnew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Declared as plain View, so any view class with the id view_copies satisfies bind; the same
   * holds for viewPositioningLine.
   */
  @NonNull
  public final View viewCopies;

  @NonNull
  public final View viewPositioningLine;

  /**
   * bind is the only caller, and the argument order there must match this parameter order, since
   * many parameters share a type and a swap would still compile.
   */
  private WindowPrintSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPositioningLine, @NonNull ConstraintLayout clMinusAdd,
      @NonNull ConstraintLayout clPrintSettingBottomTip,
      @NonNull ConstraintLayout clPrintSetup, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull ImageView ivMinus,
      @NonNull AppCompatImageView ivPositioningLineHelp,
      @NonNull AppCompatImageView ivPrintSettingPositingLineTipLamp,
      @NonNull AppCompatImageView ivPrintSettingPositingLineTipPoint,
      @NonNull ImageView ivSure, @NonNull LinearLayoutCompat llPrintSettingPositingLine,
      @NonNull RadioButton rbHeavy, @NonNull RadioButton rbLight, @NonNull RadioButton rbMedium,
      @NonNull RadioGroup rgConcentration, @NonNull TextView tvConcentration,
      @NonNull AppCompatTextView tvPositioningLineName, @NonNull TextView tvPrintCopies,
      @NonNull AppCompatTextView tvPrintSettingPositingLineTip,
      @NonNull AppCompatTextView tvPrintSettingPositingLineTipKnew, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull View viewCopies, @NonNull View viewPositioningLine) {
    this.rootView = rootView;
    this.cbPositioningLine = cbPositioningLine;
    this.clMinusAdd = clMinusAdd;
    this.clPrintSettingBottomTip = clPrintSettingBottomTip;
    this.clPrintSetup = clPrintSetup;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivMinus = ivMinus;
    this.ivPositioningLineHelp = ivPositioningLineHelp;
    this.ivPrintSettingPositingLineTipLamp = ivPrintSettingPositingLineTipLamp;
    this.ivPrintSettingPositingLineTipPoint = ivPrintSettingPositingLineTipPoint;
    this.ivSure = ivSure;
    this.llPrintSettingPositingLine = llPrintSettingPositingLine;
    this.rbHeavy = rbHeavy;
    this.rbLight = rbLight;
    this.rbMedium = rbMedium;
    this.rgConcentration = rgConcentration;
    this.tvConcentration = tvConcentration;
    this.tvPositioningLineName = tvPositioningLineName;
    this.tvPrintCopies = tvPrintCopies;
    this.tvPrintSettingPositingLineTip = tvPrintSettingPositingLineTip;
    this.tvPrintSettingPositingLineTipKnew = tvPrintSettingPositingLineTipKnew;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewCopies = viewCopies;
    this.viewPositioningLine = viewPositioningLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching: it would then return the parent, and bind would
    // search the parent instead of this layout's root. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.window_print_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrintSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run in the order the ids are written here, so when several views are missing only
    // the first is named; for example, a layout lacking both iv_add and tv_title reports iv_add,
    // and tv_title is never looked up.
    missingId: {
      id = R.id.cb_positioning_line;
      AppCompatCheckBox cbPositioningLine = ViewBindings.findChildViewById(rootView, id);
      if (cbPositioningLine == null) {
        break missingId;
      }

      id = R.id.cl_minus_add;
      // Views nested inside these containers are still found from rootView, since
      // findChildViewById runs findViewById over each of the root's children and their whole
      // subtrees.
      ConstraintLayout clMinusAdd = ViewBindings.findChildViewById(rootView, id);
      if (clMinusAdd == null) {
        break missingId;
      }

      id = R.id.cl_print_setting_bottom_tip;
      ConstraintLayout clPrintSettingBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (clPrintSettingBottomTip == null) {
        break missingId;
      }

      id = R.id.cl_print_setup;
      ConstraintLayout clPrintSetup = ViewBindings.findChildViewById(rootView, id);
      if (clPrintSetup == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_positioning_line_help;
      AppCompatImageView ivPositioningLineHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivPositioningLineHelp == null) {
        break missingId;
      }

      id = R.id.iv_print_setting_positing_line_tip_lamp;
      AppCompatImageView ivPrintSettingPositingLineTipLamp = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintSettingPositingLineTipLamp == null) {
        break missingId;
      }

      id = R.id.iv_print_setting_positing_line_tip_point;
      AppCompatImageView ivPrintSettingPositingLineTipPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintSettingPositingLineTipPoint == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.ll_print_setting_positing_line;
      LinearLayoutCompat llPrintSettingPositingLine = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSettingPositingLine == null) {
        break missingId;
      }

      id = R.id.rb_heavy;
      RadioButton rbHeavy = ViewBindings.findChildViewById(rootView, id);
      if (rbHeavy == null) {
        break missingId;
      }

      id = R.id.rb_light;
      RadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
      if (rbLight == null) {
        break missingId;
      }

      id = R.id.rb_medium;
      RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbMedium == null) {
        break missingId;
      }

      id = R.id.rg_concentration;
      RadioGroup rgConcentration = ViewBindings.findChildViewById(rootView, id);
      if (rgConcentration == null) {
        break missingId;
      }

      id = R.id.tv_concentration;
      TextView tvConcentration = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tv_positioning_line_name;
      AppCompatTextView tvPositioningLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositioningLineName == null) {
        break missingId;
      }

      id = R.id.tv_print_copies;
      TextView tvPrintCopies = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCopies == null) {
        break missingId;
      }

      id = R.id.tv_print_setting_positing_line_tip;
      AppCompatTextView tvPrintSettingPositingLineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSettingPositingLineTip == null) {
        break missingId;
      }

      id = R.id.tv_print_setting_positing_line_tip_knew;
      AppCompatTextView tvPrintSettingPositingLineTipKnew = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSettingPositingLineTipKnew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_copies;
      View viewCopies = ViewBindings.findChildViewById(rootView, id);
      if (viewCopies == null) {
        break missingId;
      }

      id = R.id.view_positioning_line;
      View viewPositioningLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPositioningLine == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-five lookups succeed, so a layout whose root is
      // not a ConstraintLayout fails here with ClassCastException rather than the missing-view
      // message.
      return new WindowPrintSettingBinding((ConstraintLayout) rootView, cbPositioningLine,
          clMinusAdd, clPrintSettingBottomTip, clPrintSetup, ivAdd, ivClose, ivMinus,
          ivPositioningLineHelp, ivPrintSettingPositingLineTipLamp, ivPrintSettingPositingLineTipPoint,
          ivSure, llPrintSettingPositingLine, rbHeavy, rbLight, rbMedium, rgConcentration,
          tvConcentration, tvPositioningLineName, tvPrintCopies, tvPrintSettingPositingLineTip,
          tvPrintSettingPositingLineTipKnew, tvTitle, tvValue, viewCopies, viewPositioningLine);
    }
    // getResourceName gives the id's package:type/entry name; if every view up to view_copies is
    // found but view_positioning_line is absent, id still holds R.id.view_positioning_line and the
    // message ends in id/view_positioning_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
