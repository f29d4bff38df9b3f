/*
 * Gives typed access to the views of the fragment_tattoo_tutorial layout, sixteen views under a
 * ConstraintLayout root. inflate creates the tree unattached and passes it to bind. bind looks up
 * each view by id in a fixed order and builds the binding only if all of them are found. Otherwise
 * it throws NullPointerException naming the first missing id. Nothing is cached, so every bind
 * call repeats all sixteen lookups on the view it is given.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class FragmentTattooTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTattoo;

  @NonNull
  public final ConstraintLayout clTattooTitle;

  @NonNull
  public final ConstraintLayout clTattooTutorial1;

  @NonNull
  public final ConstraintLayout clTattooTutorial2;

  @NonNull
  public final ConstraintLayout clTattooTutorial3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine3;

  /**
   * Only steps 2 and 3 have content text fields here, and step 2 alone has an image field.
   */
  @NonNull
  public final ImageView ivTattooTutorial2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStepContent2;

  @NonNull
  public final TextView tvStepContent3;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public static FragmentTattooTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tree stays detached and its root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTattooTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for LayoutParams; adding happens below and throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_tattoo_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTattooTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTattoo, @NonNull ConstraintLayout clTattooTitle,
      @NonNull ConstraintLayout clTattooTutorial1, @NonNull ConstraintLayout clTattooTutorial2,
      @NonNull ConstraintLayout clTattooTutorial3, @NonNull ImageView ivBack,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2, @NonNull ImageView ivLine3,
      @NonNull ImageView ivTattooTutorial2, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStepContent2,
      @NonNull TextView tvStepContent3, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnTattoo = btnTattoo;
    this.clTattooTitle = clTattooTitle;
    this.clTattooTutorial1 = clTattooTutorial1;
    this.clTattooTutorial2 = clTattooTutorial2;
    this.clTattooTutorial3 = clTattooTutorial3;
    this.ivBack = ivBack;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.ivTattooTutorial2 = ivTattooTutorial2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStepContent2 = tvStepContent2;
    this.tvStepContent3 = tvStepContent3;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static FragmentTattooTutorialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and reach the shared
    // error path, with id left at the failing resource.
    missingId: {
      id = R.id.btn_tattoo;
      // Lookups search under rootView; a view of the wrong class under this id fails with
      // ClassCastException at this assignment instead of returning null.
      Button btnTattoo = ViewBindings.findChildViewById(rootView, id);
      if (btnTattoo == null) {
        break missingId;
      }

      id = R.id.cl_tattoo_title;
      ConstraintLayout clTattooTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTattooTitle == null) {
        break missingId;
      }

      id = R.id.cl_tattoo_tutorial1;
      ConstraintLayout clTattooTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (clTattooTutorial1 == null) {
        break missingId;
      }

      id = R.id.cl_tattoo_tutorial2;
      ConstraintLayout clTattooTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (clTattooTutorial2 == null) {
        break missingId;
      }

      id = R.id.cl_tattoo_tutorial3;
      ConstraintLayout clTattooTutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (clTattooTutorial3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_line_1;
      ImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line_2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_line_3;
      ImageView ivLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = R.id.iv_tattoo_tutorial2;
      ImageView ivTattooTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTattooTutorial2 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step_content2;
      TextView tvStepContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent2 == null) {
        break missingId;
      }

      id = R.id.tv_step_content3;
      TextView tvStepContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent3 == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise bind throws
      // ClassCastException even after every lookup succeeded.
      return new FragmentTattooTutorialBinding((ConstraintLayout) rootView, btnTattoo,
          clTattooTitle, clTattooTutorial1, clTattooTutorial2, clTattooTutorial3, ivBack, ivLine1,
          ivLine2, ivLine3, ivTattooTutorial2, tvStep1, tvStep2, tvStep3, tvStepContent2,
          tvStepContent3, tvToolbarTitle);
    }
    // Example: with every view present except tv_step2, lookups stop after tv_step1, id holds
    // R.id.tv_step2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
