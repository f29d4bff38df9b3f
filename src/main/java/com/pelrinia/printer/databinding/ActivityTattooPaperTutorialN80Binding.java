/*
 * Gives typed access to the views of the activity_tattoo_paper_tutorial_n80 layout, with the same
 * twenty fields and the same lookup order as ActivityTattooPaperTutorialBinding. Every one of
 * those IDs must therefore exist in this layout too. Callers inflate through one of the inflate
 * methods or hand an inflated root to bind, which resolves each child once. The references then
 * live in final fields for the life of the binding.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class ActivityTattooPaperTutorialN80Binding implements ViewBinding {
  /**
   * Root view of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final AppCompatRadioButton rbTattooRemindAgain;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStepContent3;

  @NonNull
  public final TextView tvStepContent4;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vStepPoint3;

  @NonNull
  public final View vStepPoint4;

  /**
   * Private so that only bind, after confirming all twenty views exist, can create an instance.
   * None of the final fields can then be null.
   */
  private ActivityTattooPaperTutorialN80Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivClose, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull ImageView ivStep4,
      @NonNull AppCompatRadioButton rbTattooRemindAgain, @NonNull TextView tvLearned,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvStep4, @NonNull TextView tvStepContent3, @NonNull TextView tvStepContent4,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vStepPoint3, @NonNull View vStepPoint4) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivClose = ivClose;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.rbTattooRemindAgain = rbTattooRemindAgain;
    this.tvLearned = tvLearned;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStepContent3 = tvStepContent3;
    this.tvStepContent4 = tvStepContent4;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vStepPoint3 = vStepPoint3;
    this.vStepPoint4 = vStepPoint4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the returned root carries no container layout params and is not
   * attached anywhere yet.
   */
  @NonNull
  public static ActivityTattooPaperTutorialN80Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent, which must then be non-null. When it
   * is false, parent only shapes layout params.
   */
  @NonNull
  public static ActivityTattooPaperTutorialN80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than
    // parent. bind needs that root, and the optional add happens separately below.
    View root = inflater.inflate(R.layout.activity_tattoo_paper_tutorial_n80, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must contain all twenty IDs in its subtree and must itself be a
   * ConstraintLayout for the cast at construction.
   */
  @NonNull
  public static ActivityTattooPaperTutorialN80Binding bind(@NonNull View rootView) {
    // Looks up every required child view and stops at the first one that is missing.
    int id;
    // A null result from any lookup breaks out of this block while id still holds that lookup's
    // ID. Lookups after the first missing one never run.
    missingId: {
      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.ivStep4;
      ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.rbTattooRemindAgain;
      AppCompatRadioButton rbTattooRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (rbTattooRemindAgain == null) {
        break missingId;
      }

      id = R.id.tvLearned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tvStepContent3;
      TextView tvStepContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent3 == null) {
        break missingId;
      }

      id = R.id.tvStepContent4;
      TextView tvStepContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent4 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vStepPoint3;
      View vStepPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (vStepPoint3 == null) {
        break missingId;
      }

      id = R.id.vStepPoint4;
      View vStepPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (vStepPoint4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ActivityTattooPaperTutorialN80Binding((ConstraintLayout) rootView, clTitleBar,
          ivClose, ivStep1, ivStep2, ivStep3, ivStep4, rbTattooRemindAgain, tvLearned, tvStep1,
          tvStep2, tvStep3, tvStep4, tvStepContent3, tvStepContent4, vLine1, vLine2, vLine3, vLine4,
          vStepPoint3, vStepPoint4);
    }
    // For example, if vLine3 is the first view missing, id is R.id.vLine3 at this point and
    // getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a returned binding never carries a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
