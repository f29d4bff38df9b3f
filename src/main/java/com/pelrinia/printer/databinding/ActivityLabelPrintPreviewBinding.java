/*
 * Declares the typed binding for the label print-preview screen. It exposes every view of
 * activity_label_print_preview as a final field and holds three bindable variables: view-model
 * states, a click holder and a copies text watcher. Subclasses implement the setters, while the
 * static inflate and bind helpers create or attach an instance. The no-component overloads fetch
 * DataBindingUtil's default component and then delegate to the component-taking overloads. Those
 * overloads create the instance through ViewDataBinding with this layout's resource id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.tabbar.TabControlView;
import com.pelrinia.printer.R;
import com.pelrinia.printer.label.ui.CopiesWatcher;
import com.pelrinia.printer.label.ui.LabelPrintPreviewActivity;
import com.pelrinia.printer.label.ui.LabelPrintPreviewHolder;
import com.pelrinia.printer.label.view.LabelPreviewViewGroup;

/**
 * Callers reach views through these fields rather than findViewById. Each field is assigned once
 * in the constructor from the view the concrete subclass resolved, and is never reassigned.
 */
public abstract class ActivityLabelPrintPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCopies;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clLabelTop;

  @NonNull
  public final ConstraintLayout clMoveHorizontally;

  @NonNull
  public final ConstraintLayout clPrintThickness;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final EditText etCopiesNum;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopiesAdd;

  @NonNull
  public final ImageView ivCopiesMinus;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivHorizontallyAdd;

  @NonNull
  public final ImageView ivHorizontallyMinus;

  @NonNull
  public final ImageView ivVerticallyAdd;

  @NonNull
  public final ImageView ivVerticallyMinus;

  @NonNull
  public final LabelPreviewViewGroup labelView;

  @NonNull
  public final ConstraintLayout linMove;

  @NonNull
  public final TabControlView tcvSpec;

  @NonNull
  public final TextView tvDirectionInfo;

  @NonNull
  public final TextView tvHorizontallyNum;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvMoveHorizontally;

  @NonNull
  public final TextView tvMoveVertically;

  @NonNull
  public final TextView tvPaperInfo;

  @NonNull
  public final TextView tvPaperRuler;

  @NonNull
  public final TextView tvPrintCopies;

  @NonNull
  public final TextView tvVerticallyNum;

  @NonNull
  public final View vCalibrationLine;

  /**
   * The view-model states read by the layout's expressions. It is only changed through the
   * subclass's setVm, and getVm returns the last value set, or null before any set.
   */
  @Bindable
  protected LabelPrintPreviewActivity.LabelPrintPreviewStates mVm;

  /**
   * Click target for the layout's handlers. It is stored by the subclass's setClick and read back
   * unchanged by getClick.
   */
  @Bindable
  protected LabelPrintPreviewHolder mClick;

  /**
   * Watcher the layout uses for the copies input. Like the other variables, it may be null until
   * the subclass setter runs.
   */
  @Bindable
  protected CopiesWatcher mTextWatcher;

  /**
   * The argument order must match the order in which the subclass passes the views it resolved. A
   * swap between two views of the same type, such as two EditTexts, would compile but bind the
   * wrong view.
   */
  public ActivityLabelPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ConstraintLayout clBottom, ConstraintLayout clCopies,
      ConstraintLayout clEnd, ConstraintLayout clLabel, ConstraintLayout clLabelTop,
      ConstraintLayout clMoveHorizontally, ConstraintLayout clPrintThickness,
      ConstraintLayout clStart, EditText etCopiesNum, EditText etEnd, EditText etStart,
      ImageView ivBack, ImageView ivCopiesAdd, ImageView ivCopiesMinus, ImageView ivDirection,
      ImageView ivHorizontallyAdd, ImageView ivHorizontallyMinus, ImageView ivVerticallyAdd,
      ImageView ivVerticallyMinus, LabelPreviewViewGroup labelView, ConstraintLayout linMove,
      TabControlView tcvSpec, TextView tvDirectionInfo, TextView tvHorizontallyNum,
      TextView tvLabelTitle, TextView tvMoveHorizontally, TextView tvMoveVertically,
      TextView tvPaperInfo, TextView tvPaperRuler, TextView tvPrintCopies, TextView tvVerticallyNum,
      View vCalibrationLine) {
    // The base constructor receives the component, the root view and the count of observable
    // fields the subclass will track. Those fields exist before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clBottom = clBottom;
    this.clCopies = clCopies;
    this.clEnd = clEnd;
    this.clLabel = clLabel;
    this.clLabelTop = clLabelTop;
    this.clMoveHorizontally = clMoveHorizontally;
    this.clPrintThickness = clPrintThickness;
    this.clStart = clStart;
    this.etCopiesNum = etCopiesNum;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.ivBack = ivBack;
    this.ivCopiesAdd = ivCopiesAdd;
    this.ivCopiesMinus = ivCopiesMinus;
    this.ivDirection = ivDirection;
    this.ivHorizontallyAdd = ivHorizontallyAdd;
    this.ivHorizontallyMinus = ivHorizontallyMinus;
    this.ivVerticallyAdd = ivVerticallyAdd;
    this.ivVerticallyMinus = ivVerticallyMinus;
    this.labelView = labelView;
    this.linMove = linMove;
    this.tcvSpec = tcvSpec;
    this.tvDirectionInfo = tvDirectionInfo;
    this.tvHorizontallyNum = tvHorizontallyNum;
    this.tvLabelTitle = tvLabelTitle;
    this.tvMoveHorizontally = tvMoveHorizontally;
    this.tvMoveVertically = tvMoveVertically;
    this.tvPaperInfo = tvPaperInfo;
    this.tvPaperRuler = tvPaperRuler;
    this.tvPrintCopies = tvPrintCopies;
    this.tvVerticallyNum = tvVerticallyNum;
    this.vCalibrationLine = vCalibrationLine;
  }

  /**
   * The implementation must store the value in mVm, mark its dirty bit and request a rebind so
   * that expressions reading vm refresh.
   */
  public abstract void setVm(@Nullable LabelPrintPreviewActivity.LabelPrintPreviewStates vm);

  @Nullable
  public LabelPrintPreviewActivity.LabelPrintPreviewStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LabelPrintPreviewHolder click);

  @Nullable
  public LabelPrintPreviewHolder getClick() {
    return mClick;
  }

  public abstract void setTextWatcher(@Nullable CopiesWatcher textWatcher);

  @Nullable
  public CopiesWatcher getTextWatcher() {
    return mTextWatcher;
  }

  @NonNull
  public static ActivityLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this is equivalent to the deprecated overload below with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach. The root view is therefore created without layout
    // params from a parent and is not added to any hierarchy.
    return ViewDataBinding.<ActivityLabelPrintPreviewBinding>inflateInternal(inflater, R.layout.activity_label_print_preview, null, false, component);
  }

  @NonNull
  public static ActivityLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component-taking version, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as bound. When it is
    // false, root only supplies layout params.
    return ViewDataBinding.<ActivityLabelPrintPreviewBinding>inflateInternal(inflater, R.layout.activity_label_print_preview, root, attachToRoot, component);
  }

  public static ActivityLabelPrintPreviewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelPrintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against activity_label_print_preview and casts the result to
    // this type.
    return (ActivityLabelPrintPreviewBinding)bind(component, view, R.layout.activity_label_print_preview);
  }
}
