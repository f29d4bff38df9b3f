/*
 * Gives typed access to the child views of the image-edit layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads end in bind. Bind searches the root once and
 * resolves every required id in a fixed order. It stops at the first id it cannot find. Three
 * included sub-layouts are wrapped in their own binding objects during that search, so their inner
 * views are reached through nested fields. The private constructor only stores what bind found,
 * and instances keep no other state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.tattoo.view.widget.GuidesView;
import com.pelrinia.printer.tattoo.view.widget.ImgEditLayout;
import com.pelrinia.printer.tattoo.view.widget.RulerView;

public final class FragmentImgEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as clImgEdit, because bind
   * takes both from the root view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout clImgEdit;

  @NonNull
  public final ConstraintLayout clOperate;

  @NonNull
  public final ConstraintLayout clReplace;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final GuidesView guidesView;

  @NonNull
  public final ImgEditLayout imgEditLayout;

  @NonNull
  public final IncludeAdjustBinding includeAdjust;

  @NonNull
  public final IncludeFilterBinding includeFilter;

  @NonNull
  public final IncludeRotationBinding includeRotation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RadioButton rbAdjust;

  @NonNull
  public final RadioButton rbFilter;

  @NonNull
  public final RadioButton rbRotate;

  @NonNull
  public final RadioGroup rgOperate;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvPageContent;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvWidthUnit;

  @NonNull
  public final TextView tvWidthValue;

  @NonNull
  public final View vLineImgHandle;

  @NonNull
  public final RulerView vRulerHor;

  @NonNull
  public final RulerView vRulerVer;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  /**
   * Passing a null parent means the root's layout attributes from the XML are not turned into
   * LayoutParams. Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // the root's LayoutParams, and the addView below does the attaching. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_img_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs on the fresh root whether or not it was attached, so a layout that lacks any
    // required id fails here as well.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and builds the binding. If a view is absent, it
   * throws a NullPointerException that names the first id it could not find.
   */
  @NonNull
  public static FragmentImgEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and any miss breaks out of this labeled block, so the
    // code after the block holds the id of the first missing view. Example: if cl_operate and
    // tv_crop are both absent, the break at cl_operate fires first and only cl_operate is
    // reported.
    missingId: {
      id = R.id.barrier_bottom;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. That null is the only failure the checks below test for.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      // clImgEdit is the root itself, cast rather than searched for among its descendants. A root
      // that is not a ConstraintLayout throws ClassCastException here, unless barrier_bottom was
      // already reported missing.
      ConstraintLayout clImgEdit = (ConstraintLayout) rootView;

      id = R.id.cl_operate;
      ConstraintLayout clOperate = ViewBindings.findChildViewById(rootView, id);
      if (clOperate == null) {
        break missingId;
      }

      id = R.id.cl_replace;
      ConstraintLayout clReplace = ViewBindings.findChildViewById(rootView, id);
      if (clReplace == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.guides_view;
      GuidesView guidesView = ViewBindings.findChildViewById(rootView, id);
      if (guidesView == null) {
        break missingId;
      }

      id = R.id.img_edit_layout;
      ImgEditLayout imgEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgEditLayout == null) {
        break missingId;
      }

      // Included layouts are found as plain views and then handed to their own binding's bind. Any
      // checks on their inner views happen there, outside this block's missing-id reporting.
      id = R.id.include_adjust;
      View includeAdjust = ViewBindings.findChildViewById(rootView, id);
      if (includeAdjust == null) {
        break missingId;
      }
      IncludeAdjustBinding binding_includeAdjust = IncludeAdjustBinding.bind(includeAdjust);

      id = R.id.include_filter;
      View includeFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeFilter == null) {
        break missingId;
      }
      IncludeFilterBinding binding_includeFilter = IncludeFilterBinding.bind(includeFilter);

      id = R.id.include_rotation;
      View includeRotation = ViewBindings.findChildViewById(rootView, id);
      if (includeRotation == null) {
        break missingId;
      }
      IncludeRotationBinding binding_includeRotation = IncludeRotationBinding.bind(includeRotation);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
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

      id = R.id.rg_operate;
      RadioGroup rgOperate = ViewBindings.findChildViewById(rootView, id);
      if (rgOperate == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_page_content;
      TextView tvPageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPageContent == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_width_unit;
      TextView tvWidthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthUnit == null) {
        break missingId;
      }

      id = R.id.tv_width_value;
      TextView tvWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthValue == null) {
        break missingId;
      }

      id = R.id.v_line_img_handle;
      View vLineImgHandle = ViewBindings.findChildViewById(rootView, id);
      if (vLineImgHandle == null) {
        break missingId;
      }

      id = R.id.v_ruler_hor;
      RulerView vRulerHor = ViewBindings.findChildViewById(rootView, id);
      if (vRulerHor == null) {
        break missingId;
      }

      id = R.id.v_ruler_ver;
      RulerView vRulerVer = ViewBindings.findChildViewById(rootView, id);
      if (vRulerVer == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, so the root field and clImgEdit refer to one object.
      return new FragmentImgEditBinding((ConstraintLayout) rootView, barrierBottom, clImgEdit,
          clOperate, clReplace, clTop, guidesView, imgEditLayout, binding_includeAdjust,
          binding_includeFilter, binding_includeRotation, ivBack, ivPrint, ivReplace, ivSave,
          rbAdjust, rbFilter, rbRotate, rgOperate, tvCrop, tvHeightUnit, tvHeightValue,
          tvPageContent, tvPageTitle, tvReplace, tvWidthUnit, tvWidthValue, vLineImgHandle,
          vRulerHor, vRulerVer, viewBg, viewBg2);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentImgEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout clImgEdit,
      @NonNull ConstraintLayout clOperate, @NonNull ConstraintLayout clReplace,
      @NonNull ConstraintLayout clTop, @NonNull GuidesView guidesView,
      @NonNull ImgEditLayout imgEditLayout, @NonNull IncludeAdjustBinding includeAdjust,
      @NonNull IncludeFilterBinding includeFilter, @NonNull IncludeRotationBinding includeRotation,
      @NonNull ImageView ivBack, @NonNull ImageView ivPrint, @NonNull ImageView ivReplace,
      @NonNull ImageView ivSave, @NonNull RadioButton rbAdjust, @NonNull RadioButton rbFilter,
      @NonNull RadioButton rbRotate, @NonNull RadioGroup rgOperate, @NonNull TextView tvCrop,
      @NonNull TextView tvHeightUnit, @NonNull TextView tvHeightValue,
      @NonNull TextView tvPageContent, @NonNull TextView tvPageTitle, @NonNull TextView tvReplace,
      @NonNull TextView tvWidthUnit, @NonNull TextView tvWidthValue,
      @NonNull View vLineImgHandle, @NonNull RulerView vRulerHor, @NonNull RulerView vRulerVer,
      @NonNull View viewBg, @NonNull View viewBg2) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clImgEdit = clImgEdit;
    this.clOperate = clOperate;
    this.clReplace = clReplace;
    this.clTop = clTop;
    this.guidesView = guidesView;
    this.imgEditLayout = imgEditLayout;
    this.includeAdjust = includeAdjust;
    this.includeFilter = includeFilter;
    this.includeRotation = includeRotation;
    this.ivBack = ivBack;
    this.ivPrint = ivPrint;
    this.ivReplace = ivReplace;
    this.ivSave = ivSave;
    this.rbAdjust = rbAdjust;
    this.rbFilter = rbFilter;
    this.rbRotate = rbRotate;
    this.rgOperate = rgOperate;
    this.tvCrop = tvCrop;
    this.tvHeightUnit = tvHeightUnit;
    this.tvHeightValue = tvHeightValue;
    this.tvPageContent = tvPageContent;
    this.tvPageTitle = tvPageTitle;
    this.tvReplace = tvReplace;
    this.tvWidthUnit = tvWidthUnit;
    this.tvWidthValue = tvWidthValue;
    this.vLineImgHandle = vLineImgHandle;
    this.vRulerHor = vRulerHor;
    this.vRulerVer = vRulerVer;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
  }

  /**
   * Meets the ViewBinding contract by returning the top view of the inflated layout, the same
   * instance as clImgEdit.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
