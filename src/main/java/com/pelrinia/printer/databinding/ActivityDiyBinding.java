/*
 * Holds direct references to the views of the activity_diy layout, so callers can use them without
 * repeated id lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * searches beneath that root for each of nineteen required ids in turn and builds an instance only
 * if all are present; otherwise it throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a binding always refers to the views of the
 * single tree it was built from.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.ExpandLayout;
import com.pelrinia.printer.diy.view.NoteLayout;

public final class ActivityDiyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it is given to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout clOperate;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final FrameLayout flStateBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final NoteLayout nlNote;

  @NonNull
  public final RadioButton rbGrid;

  @NonNull
  public final RadioButton rbImg;

  @NonNull
  public final RadioButton rbQr;

  @NonNull
  public final RadioButton rbSticker;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityDiyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull ConstraintLayout clOperate, @NonNull ExpandLayout expandLayout,
      @NonNull FrameLayout flStateBar, @NonNull ImageView ivBack, @NonNull ImageView ivHistory,
      @NonNull ImageView ivPrint, @NonNull ImageView ivSave, @NonNull NoteLayout nlNote,
      @NonNull RadioButton rbGrid, @NonNull RadioButton rbImg, @NonNull RadioButton rbQr,
      @NonNull RadioButton rbSticker, @NonNull RadioButton rbText, @NonNull ScrollView scrollView,
      @NonNull TextView tvHistory, @NonNull TextView tvPrint, @NonNull TextView tvSave,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clOperate = clOperate;
    this.expandLayout = expandLayout;
    this.flStateBar = flStateBar;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.ivPrint = ivPrint;
    this.ivSave = ivSave;
    this.nlNote = nlNote;
    this.rbGrid = rbGrid;
    this.rbImg = rbImg;
    this.rbQr = rbQr;
    this.rbSticker = rbSticker;
    this.rbText = rbText;
    this.scrollView = scrollView;
    this.tvHistory = tvHistory;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root, and bind needs the root itself; the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_diy, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; the view must be the layout's root ConstraintLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityDiyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the first id that was not found. For example, if the first four views are present
    // but iv_back is absent, the break happens with id equal to R.id.iv_back, and the fourteen
    // later lookups are skipped.
    missingId: {
      id = R.id.barrier_bottom;
      // findChildViewById searches beneath the root, not the root itself, and returns null rather
      // than throwing when the id is absent.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.cl_operate;
      ConstraintLayout clOperate = ViewBindings.findChildViewById(rootView, id);
      if (clOperate == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.flStateBar;
      FrameLayout flStateBar = ViewBindings.findChildViewById(rootView, id);
      if (flStateBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.nl_note;
      NoteLayout nlNote = ViewBindings.findChildViewById(rootView, id);
      if (nlNote == null) {
        break missingId;
      }

      id = R.id.rb_grid;
      RadioButton rbGrid = ViewBindings.findChildViewById(rootView, id);
      if (rbGrid == null) {
        break missingId;
      }

      id = R.id.rb_img;
      RadioButton rbImg = ViewBindings.findChildViewById(rootView, id);
      if (rbImg == null) {
        break missingId;
      }

      id = R.id.rb_qr;
      RadioButton rbQr = ViewBindings.findChildViewById(rootView, id);
      if (rbQr == null) {
        break missingId;
      }

      id = R.id.rb_sticker;
      RadioButton rbSticker = ViewBindings.findChildViewById(rootView, id);
      if (rbSticker == null) {
        break missingId;
      }

      id = R.id.rb_text;
      RadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters, since four ImageViews, five RadioButtons and three TextViews share types and
      // would swap without a compile error.
      return new ActivityDiyBinding((ConstraintLayout) rootView, barrierBottom, clOperate,
          expandLayout, flStateBar, ivBack, ivHistory, ivPrint, ivSave, nlNote, rbGrid, rbImg, rbQr,
          rbSticker, rbText, scrollView, tvHistory, tvPrint, tvSave, viewBg);
    }
    // Turns the failing id into its full resource name in package:type/entry form, so the message
    // names the exact view, for example ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time, instead of handing out a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
