/*
 * Looks up the print preview screen's views by id and holds them in one object, without bindable
 * variables or observers. inflate creates the layout from fragment_print_preview and hands its
 * root to bind. bind finds each required child in a fixed order and either builds the binding or
 * throws naming the first id it could not find. The root must be a ConstraintLayout, since bind
 * casts it to one and getRoot returns it with that type.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.preview.view.widget.PrintPreviewView;

/**
 * Final and built only through the private constructor, so bind is the one place a binding is
 * created and every field is checked non-null first.
 */
public final class FragmentPrintPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrintMode;

  @NonNull
  public final RecyclerView rvPaperSizeList;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvPaperLength;

  @NonNull
  public final TextView tvPaperWidth;

  @NonNull
  public final TextView tvPrint;

  /**
   * AppCompatTextView rather than TextView, so the lookup in bind needs a view of that type at
   * this id.
   */
  @NonNull
  public final AppCompatTextView tvPrintCopies;

  @NonNull
  public final TextView tvPrintPositioningLine;

  @NonNull
  public final TextView tvPrintSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomBar;

  /**
   * Custom PrintPreviewView from the preview widget package; bind requires a view of that type at
   * v_print_preview.
   */
  @NonNull
  public final PrintPreviewView vPrintPreview;

  @NonNull
  public final View vPrintSettingClick;

  /**
   * Private: callers go through bind, which has already checked every argument against null.
   */
  private FragmentPrintPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivPrintMode, @NonNull RecyclerView rvPaperSizeList,
      @NonNull TextView tvConcentration, @NonNull TextView tvPaperLength,
      @NonNull TextView tvPaperWidth, @NonNull TextView tvPrint,
      @NonNull AppCompatTextView tvPrintCopies, @NonNull TextView tvPrintPositioningLine,
      @NonNull TextView tvPrintSetting, @NonNull TextView tvTitle, @NonNull View vBottomBar,
      @NonNull PrintPreviewView vPrintPreview, @NonNull View vPrintSettingClick) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.ivPrintMode = ivPrintMode;
    this.rvPaperSizeList = rvPaperSizeList;
    this.tvConcentration = tvConcentration;
    this.tvPaperLength = tvPaperLength;
    this.tvPaperWidth = tvPaperWidth;
    this.tvPrint = tvPrint;
    this.tvPrintCopies = tvPrintCopies;
    this.tvPrintPositioningLine = tvPrintPositioningLine;
    this.tvPrintSetting = tvPrintSetting;
    this.tvTitle = tvTitle;
    this.vBottomBar = vBottomBar;
    this.vPrintPreview = vPrintPreview;
    this.vPrintSettingClick = vPrintSettingClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the layout gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.fragment_print_preview, parent, false);
    // Adding the view afterwards keeps inflate's return value the layout root, not the parent;
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintPreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Labeled block: a break jumps past the return straight to the exception code below.
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the first
      // one in this sequence.
      id = R.id.cl_title_bar;
      // findChildViewById searches the descendants of rootView; a null result means no view with
      // this id is below the root.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_print_mode;
      ImageView ivPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintMode == null) {
        break missingId;
      }

      id = R.id.rv_paper_size_list;
      RecyclerView rvPaperSizeList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaperSizeList == null) {
        break missingId;
      }

      id = R.id.tv_concentration;
      TextView tvConcentration = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tv_paper_length;
      TextView tvPaperLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperLength == null) {
        break missingId;
      }

      id = R.id.tv_paper_width;
      TextView tvPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWidth == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_copies;
      AppCompatTextView tvPrintCopies = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCopies == null) {
        break missingId;
      }

      id = R.id.tv_print_positioning_line;
      TextView tvPrintPositioningLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintPositioningLine == null) {
        break missingId;
      }

      id = R.id.tv_print_setting;
      TextView tvPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSetting == null) {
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

      id = R.id.v_print_preview;
      // The generic lookup casts to the declared type, so a view of another class at this id would
      // fail with a ClassCastException, not a missing-id error.
      PrintPreviewView vPrintPreview = ViewBindings.findChildViewById(rootView, id);
      if (vPrintPreview == null) {
        break missingId;
      }

      id = R.id.v_print_setting_click;
      View vPrintSettingClick = ViewBindings.findChildViewById(rootView, id);
      if (vPrintSettingClick == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeed; the root cast to ConstraintLayout throws if
      // the layout root is of another type.
      return new FragmentPrintPreviewBinding((ConstraintLayout) rootView, clTitleBar, ivBack,
          ivPrintMode, rvPaperSizeList, tvConcentration, tvPaperLength, tvPaperWidth, tvPrint,
          tvPrintCopies, tvPrintPositioningLine, tvPrintSetting, tvTitle, vBottomBar, vPrintPreview,
          vPrintSettingClick);
    }
    // Reached only after a break. It turns the numeric ID into its full resource name, e.g.
    // "com.pelrinia.printer:id/tv_print", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching that type see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
