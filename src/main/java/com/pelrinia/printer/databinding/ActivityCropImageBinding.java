/*
 * Ties the activity_crop_image layout to fourteen typed child views, among them a CropImageView, a
 * HorizontalScrollView, seven RadioButtons and a RadioGroup. inflate always creates the tree
 * unattached and hands its root to bind. bind resolves the fourteen IDs one after another inside a
 * labeled block and either returns a complete binding or throws naming the first ID it could not
 * find. All fields are final, so one binding stays tied to one inflated tree.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.pelrinia.printer.diy.view.crop.CropImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID crop_view must be this CropImageView class, otherwise assigning the lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSure;

  /**
   * Each of the seven RadioButton fields is found by its own ID; bind does not check how they
   * relate to rgOperate.
   */
  @NonNull
  public final RadioButton rbCrop11;

  @NonNull
  public final RadioButton rbCrop169;

  @NonNull
  public final RadioButton rbCrop34;

  @NonNull
  public final RadioButton rbCrop43;

  @NonNull
  public final RadioButton rbCrop916;

  @NonNull
  public final RadioButton rbCropFree;

  @NonNull
  public final RadioButton rbCropOri;

  @NonNull
  public final RadioGroup rgOperate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view type carrying ID v_bottom_bar satisfies this lookup.
   */
  @NonNull
  public final View vBottomBar;

  /**
   * Private, so the only way to get an instance is through bind after all fourteen lookups
   * succeed.
   */
  private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropView, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivClose, @NonNull ImageView ivSure, @NonNull RadioButton rbCrop11,
      @NonNull RadioButton rbCrop169, @NonNull RadioButton rbCrop34, @NonNull RadioButton rbCrop43,
      @NonNull RadioButton rbCrop916, @NonNull RadioButton rbCropFree,
      @NonNull RadioButton rbCropOri, @NonNull RadioGroup rgOperate, @NonNull TextView tvTitle,
      @NonNull View vBottomBar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.hsv = hsv;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.rbCrop11 = rbCrop11;
    this.rbCrop169 = rbCrop169;
    this.rbCrop34 = rbCrop34;
    this.rbCrop43 = rbCrop43;
    this.rbCrop916 = rbCrop916;
    this.rbCropFree = rbCropFree;
    this.rbCropOri = rbCropOri;
    this.rgOperate = rgOperate;
    this.tvTitle = tvTitle;
    this.vBottomBar = vBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent LayoutParams; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false so inflate returns the layout root rather than parent; bind
    // must receive that root, and attaching is done just below.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    // parent must be non-null when attachToRoot is true, or addView throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, so the code
    // after the block can report exactly which view is absent.
    missingId: {
      // Lookups follow this order, so with both iv_close and rg_operate missing, id holds iv_close
      // at the break and only iv_close is reported.
      id = R.id.crop_view;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      // Seven RadioButton lookups follow; a missing one stops the scan before rg_operate, tv_title
      // and v_bottom_bar are checked.
      id = R.id.rb_crop_1_1;
      RadioButton rbCrop11 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop11 == null) {
        break missingId;
      }

      id = R.id.rb_crop_16_9;
      RadioButton rbCrop169 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop169 == null) {
        break missingId;
      }

      id = R.id.rb_crop_3_4;
      RadioButton rbCrop34 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop34 == null) {
        break missingId;
      }

      id = R.id.rb_crop_4_3;
      RadioButton rbCrop43 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop43 == null) {
        break missingId;
      }

      id = R.id.rb_crop_9_16;
      RadioButton rbCrop916 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop916 == null) {
        break missingId;
      }

      id = R.id.rb_crop_free;
      RadioButton rbCropFree = ViewBindings.findChildViewById(rootView, id);
      if (rbCropFree == null) {
        break missingId;
      }

      id = R.id.rb_crop_ori;
      RadioButton rbCropOri = ViewBindings.findChildViewById(rootView, id);
      if (rbCropOri == null) {
        break missingId;
      }

      id = R.id.rg_operate;
      RadioGroup rgOperate = ViewBindings.findChildViewById(rootView, id);
      if (rgOperate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_bar;
      View vBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBar == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityCropImageBinding((ConstraintLayout) rootView, cropView, hsv, ivClose,
          ivSure, rbCrop11, rbCrop169, rbCrop34, rbCrop43, rbCrop916, rbCropFree, rbCropOri,
          rgOperate, tvTitle, vBottomBar);
    }
    // getResourceName yields e.g. com.pelrinia.printer:id/hsv, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding guarantees that every public field is
    // non-null after bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
