/*
 * Abstract data-binding base for the puzzle screen. It holds final references to the layout's
 * views, including the nested toolbar binding, plus five bindable variables that a concrete
 * subclass fills through the abstract setters. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with the activity_puzzle layout, which selects the
 * concrete binding. The overloads without a component pass DataBindingUtil's default component.
 * Each getter returns whatever the last setter stored, or null before any set.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.pelrinia.printer.R;
import com.pelrinia.printer.print.adapter.PuzzleAdapter;
import com.pelrinia.printer.print.ui.PuzzleActivity;
import com.pelrinia.printer.print.ui.PuzzleClickHandler;
import com.pelrinia.printer.print.ui.PuzzlePieceListener;
import com.pelrinia.printer.print.ui.TabColorListener;

public abstract class ActivityPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImgOperate;

  @NonNull
  public final ConstraintLayout clPuzzleBottom;

  @NonNull
  public final ConstraintLayout clPuzzleView;

  @NonNull
  public final CardView cvTab;

  /**
   * Binding for the included toolbar layout, exposed so its own views and variables can be reached
   * through this one.
   */
  @NonNull
  public final IncludeToolbarPrintBinding includeTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final AppCompatImageView ivDrag;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout linFrame;

  @NonNull
  public final SquarePuzzleView squarePuzzleView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final View view;

  @Bindable
  protected PuzzleAdapter mAdapter;

  @Bindable
  protected PuzzleClickHandler mClick;

  /**
   * Bindable variables are protected so the subclass's setters and binding code can use them
   * directly.
   */
  @Bindable
  protected PuzzlePieceListener mPieceSelectedListener;

  @Bindable
  protected TabColorListener mTabSelectedListener;

  @Bindable
  protected PuzzleActivity.PuzzleStates mVm;

  /**
   * The subclass passes the view arguments in this order; _localFieldCount is how many observable
   * fields the subclass will register.
   */
  public ActivityPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImgOperate, ConstraintLayout clPuzzleBottom,
      ConstraintLayout clPuzzleView, CardView cvTab, IncludeToolbarPrintBinding includeTitle,
      ImageView ivAdd, ImageView ivAdjust, AppCompatImageView ivDrag, ImageView ivFilter,
      ImageView ivFrame, ImageView ivRotate, LinearLayout linFrame,
      SquarePuzzleView squarePuzzleView, TextView tvAdd, TextView tvAdjust, TextView tvFilter,
      TextView tvRotate, View view) {
    // The base class receives the component, root view and local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clImgOperate = clImgOperate;
    this.clPuzzleBottom = clPuzzleBottom;
    this.clPuzzleView = clPuzzleView;
    this.cvTab = cvTab;
    this.includeTitle = includeTitle;
    this.ivAdd = ivAdd;
    this.ivAdjust = ivAdjust;
    this.ivDrag = ivDrag;
    this.ivFilter = ivFilter;
    this.ivFrame = ivFrame;
    this.ivRotate = ivRotate;
    this.linFrame = linFrame;
    this.squarePuzzleView = squarePuzzleView;
    this.tvAdd = tvAdd;
    this.tvAdjust = tvAdjust;
    this.tvFilter = tvFilter;
    this.tvRotate = tvRotate;
    this.view = view;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and applied; getAdapter only
   * returns the mAdapter field.
   */
  public abstract void setAdapter(@Nullable PuzzleAdapter adapter);

  @Nullable
  public PuzzleAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable PuzzleClickHandler click);

  @Nullable
  public PuzzleClickHandler getClick() {
    return mClick;
  }

  public abstract void setPieceSelectedListener(@Nullable PuzzlePieceListener pieceSelectedListener);

  @Nullable
  public PuzzlePieceListener getPieceSelectedListener() {
    return mPieceSelectedListener;
  }

  public abstract void setTabSelectedListener(@Nullable TabColorListener tabSelectedListener);

  @Nullable
  public TabColorListener getTabSelectedListener() {
    return mTabSelectedListener;
  }

  public abstract void setVm(@Nullable PuzzleActivity.PuzzleStates vm);

  @Nullable
  public PuzzleActivity.PuzzleStates getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_puzzle into root and returns the binding created for that
    // layout; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, null, false, component);
  }

  public static ActivityPuzzleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from activity_puzzle.
    return (ActivityPuzzleBinding)bind(component, view, R.layout.activity_puzzle);
  }
}
