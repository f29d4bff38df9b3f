/*
 * Binds the window_label_print layout, which holds twenty-five required children: two Buttons, six
 * ConstraintLayouts, three EditTexts, six ImageViews, a TabControlView, six TextViews and a plain
 * View. bind checks each id in turn and builds the holder only after all are found, so every
 * public field is non-null for the life of the instance. inflate creates the tree and delegates to
 * bind. The holder keeps no other state and adds no behaviour beyond getRoot.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.tabbar.TabControlView;
import com.pelrinia.printer.R;

public final class WindowLabelPrintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The holder sets no listeners on any view and only exposes them.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clCopies;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clMoveHorizontally;

  @NonNull
  public final ConstraintLayout clPrintThickness;

  @NonNull
  public final ConstraintLayout clStart;

  /**
   * etCopiesNum, etEnd and etStart are exposed as found; the holder never reads or checks their
   * text.
   */
  @NonNull
  public final EditText etCopiesNum;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final ImageView ivCopiesAdd;

  @NonNull
  public final ImageView ivCopiesMinus;

  @NonNull
  public final ImageView ivHorizontallyAdd;

  @NonNull
  public final ImageView ivHorizontallyMinus;

  @NonNull
  public final ImageView ivVerticallyAdd;

  @NonNull
  public final ImageView ivVerticallyMinus;

  /**
   * Typed as ConstraintLayout, so the layout must use that class under lin_move for the lookup
   * cast to succeed.
   */
  @NonNull
  public final ConstraintLayout linMove;

  /**
   * This type comes from an external UI library, so that class must be available for the layout to
   * inflate.
   */
  @NonNull
  public final TabControlView tcvSpec;

  @NonNull
  public final TextView tvHorizontallyNum;

  @NonNull
  public final TextView tvMoveHorizontally;

  @NonNull
  public final TextView tvMoveVertically;

  @NonNull
  public final TextView tvPaperRuler;

  @NonNull
  public final TextView tvPrintCopies;

  @NonNull
  public final TextView tvVerticallyNum;

  /**
   * Declared as a plain View, so any view class under v_calibration_line passes the lookup. It is
   * the only child bound without a narrower type.
   */
  @NonNull
  public final View vCalibrationLine;

  @NonNull
  public static WindowLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root rather than the parent. The parent
    // still lets the root's layout attributes resolve into params.
    View root = inflater.inflate(R.layout.window_label_print, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind, already narrowed to ConstraintLayout.
    return rootView;
  }

  /**
   * Parameters follow the field order. With many parameters of the same type, a mismatch between
   * this list and the call in bind still compiles but wires views to the wrong fields.
   */
  private WindowLabelPrintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clCopies, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clMoveHorizontally,
      @NonNull ConstraintLayout clPrintThickness, @NonNull ConstraintLayout clStart,
      @NonNull EditText etCopiesNum, @NonNull EditText etEnd, @NonNull EditText etStart,
      @NonNull ImageView ivCopiesAdd, @NonNull ImageView ivCopiesMinus,
      @NonNull ImageView ivHorizontallyAdd, @NonNull ImageView ivHorizontallyMinus,
      @NonNull ImageView ivVerticallyAdd, @NonNull ImageView ivVerticallyMinus,
      @NonNull ConstraintLayout linMove, @NonNull TabControlView tcvSpec,
      @NonNull TextView tvHorizontallyNum, @NonNull TextView tvMoveHorizontally,
      @NonNull TextView tvMoveVertically, @NonNull TextView tvPaperRuler,
      @NonNull TextView tvPrintCopies, @NonNull TextView tvVerticallyNum,
      @NonNull View vCalibrationLine) {
    // The constructor only assigns fields and changes no view, so binding leaves the tree as
    // inflated.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clCopies = clCopies;
    this.clEnd = clEnd;
    this.clMoveHorizontally = clMoveHorizontally;
    this.clPrintThickness = clPrintThickness;
    this.clStart = clStart;
    this.etCopiesNum = etCopiesNum;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.ivCopiesAdd = ivCopiesAdd;
    this.ivCopiesMinus = ivCopiesMinus;
    this.ivHorizontallyAdd = ivHorizontallyAdd;
    this.ivHorizontallyMinus = ivHorizontallyMinus;
    this.ivVerticallyAdd = ivVerticallyAdd;
    this.ivVerticallyMinus = ivVerticallyMinus;
    this.linMove = linMove;
    this.tcvSpec = tcvSpec;
    this.tvHorizontallyNum = tvHorizontallyNum;
    this.tvMoveHorizontally = tvMoveHorizontally;
    this.tvMoveVertically = tvMoveVertically;
    this.tvPaperRuler = tvPaperRuler;
    this.tvPrintCopies = tvPrintCopies;
    this.tvVerticallyNum = tvVerticallyNum;
    this.vCalibrationLine = vCalibrationLine;
  }

  /**
   * Can wrap a root not produced by inflate, as long as it is a ConstraintLayout containing all
   * twenty-five ids.
   */
  @NonNull
  public static WindowLabelPrintBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id ends the block. For example, if only
      // et_start and tv_paper_ruler are absent, the error names et_start, and tv_paper_ruler is
      // reported only once et_start is restored.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_copies;
      ConstraintLayout clCopies = ViewBindings.findChildViewById(rootView, id);
      if (clCopies == null) {
        break missingId;
      }

      id = R.id.cl_end;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.cl_move_horizontally;
      ConstraintLayout clMoveHorizontally = ViewBindings.findChildViewById(rootView, id);
      if (clMoveHorizontally == null) {
        break missingId;
      }

      id = R.id.cl_print_thickness;
      ConstraintLayout clPrintThickness = ViewBindings.findChildViewById(rootView, id);
      if (clPrintThickness == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.et_copies_num;
      EditText etCopiesNum = ViewBindings.findChildViewById(rootView, id);
      if (etCopiesNum == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = ViewBindings.findChildViewById(rootView, id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = ViewBindings.findChildViewById(rootView, id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.iv_copies_add;
      ImageView ivCopiesAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCopiesAdd == null) {
        break missingId;
      }

      id = R.id.iv_copies_minus;
      ImageView ivCopiesMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivCopiesMinus == null) {
        break missingId;
      }

      id = R.id.iv_horizontally_add;
      ImageView ivHorizontallyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontallyAdd == null) {
        break missingId;
      }

      id = R.id.iv_horizontally_minus;
      ImageView ivHorizontallyMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontallyMinus == null) {
        break missingId;
      }

      id = R.id.iv_vertically_add;
      ImageView ivVerticallyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticallyAdd == null) {
        break missingId;
      }

      id = R.id.iv_vertically_minus;
      ImageView ivVerticallyMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticallyMinus == null) {
        break missingId;
      }

      id = R.id.lin_move;
      ConstraintLayout linMove = ViewBindings.findChildViewById(rootView, id);
      if (linMove == null) {
        break missingId;
      }

      id = R.id.tcv_spec;
      // The result is cast to TabControlView on assignment, so a different class under tcv_spec
      // throws ClassCastException here rather than the missing-view error.
      TabControlView tcvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tcvSpec == null) {
        break missingId;
      }

      id = R.id.tv_horizontally_num;
      TextView tvHorizontallyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontallyNum == null) {
        break missingId;
      }

      id = R.id.tv_move_horizontally;
      TextView tvMoveHorizontally = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveHorizontally == null) {
        break missingId;
      }

      id = R.id.tv_move_vertically;
      TextView tvMoveVertically = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveVertically == null) {
        break missingId;
      }

      id = R.id.tv_paper_ruler;
      TextView tvPaperRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperRuler == null) {
        break missingId;
      }

      id = R.id.tv_print_copies;
      TextView tvPrintCopies = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCopies == null) {
        break missingId;
      }

      id = R.id.tv_vertically_num;
      TextView tvVerticallyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticallyNum == null) {
        break missingId;
      }

      id = R.id.v_calibration_line;
      // This is the last of the twenty-five checks; passing it means every local used below is
      // non-null.
      View vCalibrationLine = ViewBindings.findChildViewById(rootView, id);
      if (vCalibrationLine == null) {
        break missingId;
      }

      // The root cast happens only now, after all children were found, and a root of another class
      // throws ClassCastException.
      return new WindowLabelPrintBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          clCopies, clEnd, clMoveHorizontally, clPrintThickness, clStart, etCopiesNum, etEnd,
          etStart, ivCopiesAdd, ivCopiesMinus, ivHorizontallyAdd, ivHorizontallyMinus,
          ivVerticallyAdd, ivVerticallyMinus, linMove, tcvSpec, tvHorizontallyNum,
          tvMoveHorizontally, tvMoveVertically, tvPaperRuler, tvPrintCopies, tvVerticallyNum,
          vCalibrationLine);
    }
    // The resource name has the form package:type/entry, e.g.
    // "com.pelrinia.printer:id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, raised here rather than by any
    // dereference, signals a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
