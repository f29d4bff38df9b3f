/*
 * Declares the data-binding class for the fragment_label_select_column layout. Its final fields
 * hold the layout's views, including two RecyclerViews and a SwitchButton, all resolved before the
 * constructor runs. Five bindable variables hold two adapters of different types, a click holder,
 * a ColumnCheckListener and a state object. The setters are abstract and left to a concrete
 * subclass, while the getters only read the protected fields. All inflate overloads reach
 * ViewDataBinding.inflateInternal and all bind overloads reach ViewDataBinding.bind with this
 * layout's id, using the default binding component unless one is passed.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.pelrinia.printer.R;
import com.pelrinia.printer.label.adapter.ExcelColumnAdapter;
import com.pelrinia.printer.label.adapter.ExcelPreviewAdapter;
import com.pelrinia.printer.label.ui.ColumnCheckListener;
import com.pelrinia.printer.label.ui.SelectColumnFragment;
import com.pelrinia.printer.label.ui.SelectColumnFragmentHolder;

public abstract class FragmentLabelSelectColumnBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clExcelColumn;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clPrintName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvExcel;

  @NonNull
  public final RecyclerView rvExcelColumn;

  @NonNull
  public final SwitchButton sbDate;

  @NonNull
  public final TextView tvExcelColumn;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Declared as an ImageView here, unlike the plain View fields above.
   */
  @NonNull
  public final ImageView viewBg;

  /**
   * Two adapter variables sit side by side: mAdapter holds an ExcelColumnAdapter and mAdapter2 an
   * ExcelPreviewAdapter, and each has its own abstract setter and getter.
   */
  @Bindable
  protected ExcelColumnAdapter mAdapter;

  @Bindable
  protected ExcelPreviewAdapter mAdapter2;

  @Bindable
  protected SelectColumnFragmentHolder mClick;

  /**
   * Bindable listener variable; this class only reads it, in getDateCheckedChangeListener.
   */
  @Bindable
  protected ColumnCheckListener mDateCheckedChangeListener;

  @Bindable
  protected SelectColumnFragment.SelectColumnStates mVm;

  /**
   * Passes the component, root and local field count to ViewDataBinding before keeping the
   * fourteen view references.
   */
  public FragmentLabelSelectColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clExcelColumn,
      ConstraintLayout clPreview, ConstraintLayout clPrintName, ImageView ivBack,
      RecyclerView rvExcel, RecyclerView rvExcelColumn, SwitchButton sbDate, TextView tvExcelColumn,
      TextView tvSelectAll, TextView tvTitle, View view1, View view2, ImageView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clExcelColumn = clExcelColumn;
    this.clPreview = clPreview;
    this.clPrintName = clPrintName;
    this.ivBack = ivBack;
    this.rvExcel = rvExcel;
    this.rvExcelColumn = rvExcelColumn;
    this.sbDate = sbDate;
    this.tvExcelColumn = tvExcelColumn;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBg = viewBg;
  }

  public abstract void setAdapter(@Nullable ExcelColumnAdapter adapter);

  @Nullable
  public ExcelColumnAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter2(@Nullable ExcelPreviewAdapter adapter2);

  @Nullable
  public ExcelPreviewAdapter getAdapter2() {
    return mAdapter2;
  }

  public abstract void setClick(@Nullable SelectColumnFragmentHolder click);

  @Nullable
  public SelectColumnFragmentHolder getClick() {
    return mClick;
  }

  /**
   * Abstract like the other setters, so the subclass decides how the listener reaches the views.
   */
  public abstract void setDateCheckedChangeListener(
      @Nullable ColumnCheckListener dateCheckedChangeListener);

  @Nullable
  public ColumnCheckListener getDateCheckedChangeListener() {
    return mDateCheckedChangeListener;
  }

  public abstract void setVm(@Nullable SelectColumnFragment.SelectColumnStates vm);

  @Nullable
  public SelectColumnFragment.SelectColumnStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLabelSelectColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLabelSelectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLabelSelectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data-binding machinery for this layout id and returns the
    // matching binding type.
    return ViewDataBinding.<FragmentLabelSelectColumnBinding>inflateInternal(inflater, R.layout.fragment_label_select_column, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLabelSelectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentLabelSelectColumnBinding>inflateInternal(inflater, R.layout.fragment_label_select_column, null, false, component);
  }

  public static FragmentLabelSelectColumnBinding bind(@NonNull View view) {
    // Uses the default component to bind an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelSelectColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds through ViewDataBinding by layout id and casts the result to this type.
    return (FragmentLabelSelectColumnBinding)bind(component, view, R.layout.fragment_label_select_column);
  }
}
