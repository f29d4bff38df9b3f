/*
 * Declares the data-binding class for the fragment_label_excel_list layout. Its final fields hold
 * the layout's views, which are already resolved when the constructor runs, and three bindable
 * variables hold an adapter, a click holder and a state object. The setters are abstract, so a
 * concrete subclass decides how each value is stored and applied, while the getters only read the
 * protected fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind. Both use the default binding
 * component unless one is passed in.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.document.adapter.DocFileAdapter;
import com.pelrinia.printer.label.ui.ImportExcelFragment;
import com.pelrinia.printer.label.ui.ImportExcelFragmentHolder;

public abstract class FragmentLabelExcelListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivTutorials;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Bindable variable read by getAdapter; this class never assigns it, so its value depends on the
   * subclass's setAdapter.
   */
  @Bindable
  protected DocFileAdapter mAdapter;

  @Bindable
  protected ImportExcelFragmentHolder mClick;

  @Bindable
  protected ImportExcelFragment.ImportExcelStates mVm;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the twelve view
   * references it receives.
   */
  public FragmentLabelExcelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ImageView ivBack, ImageView ivEmpty,
      ImageView ivManage, ImageView ivTutorials, RecyclerView rvFile, TextView tvDelete,
      TextView tvEmpty, TextView tvImport, TextView tvSelectAll, TextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivManage = ivManage;
    this.ivTutorials = ivTutorials;
    this.rvFile = rvFile;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvImport = tvImport;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * Abstract, so the concrete subclass decides how the adapter is stored and applied to the views.
   */
  public abstract void setAdapter(@Nullable DocFileAdapter adapter);

  @Nullable
  public DocFileAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable ImportExcelFragmentHolder click);

  @Nullable
  public ImportExcelFragmentHolder getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ImportExcelFragment.ImportExcelStates vm);

  @Nullable
  public ImportExcelFragment.ImportExcelStates getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLabelExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLabelExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLabelExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data-binding machinery, which returns this binding type for
    // the layout id.
    return ViewDataBinding.<FragmentLabelExcelListBinding>inflateInternal(inflater, R.layout.fragment_label_excel_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLabelExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentLabelExcelListBinding>inflateInternal(inflater, R.layout.fragment_label_excel_list, null, false, component);
  }

  public static FragmentLabelExcelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelExcelListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through ViewDataBinding by layout id and casts the result to this type.
    return (FragmentLabelExcelListBinding)bind(component, view, R.layout.fragment_label_excel_list);
  }
}
