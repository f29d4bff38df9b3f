/*
 * Holds typed references to the id-carrying views of the document preview screen, plus three
 * bindable variables: a page change callback, a state holder and a click handler. The setters are
 * abstract, so storing a value and pushing it into the views must be done by a subclass, while the
 * getters return the stored fields as they are. Instances come from the static inflate and bind
 * factories. The shorter forms fill in the default component and hand off to the deprecated
 * overloads, which all pass one fixed id, so every route yields the same view tree.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrinia.printer.document.ui.DocumentPreviewClickHandler;
import com.pelrinia.printer.document.ui.DocumentPreviewFragment;

public abstract class FragmentDocumentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPageNum;

  @NonNull
  public final ConstraintLayout clRange;

  @NonNull
  public final CardView cvPageNum;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivCustomize;

  @NonNull
  public final ImageView ivPage;

  @NonNull
  public final ImageView ivPageNum;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected so a subclass setter can assign it; the getter below returns this same reference.
   */
  @Bindable
  protected DocumentPreviewFragment.PageChangeCallback mPageChangeCallback;

  @Bindable
  protected DocumentPreviewFragment.DocumentPreviewStates mVm;

  @Bindable
  protected DocumentPreviewClickHandler mClick;

  /**
   * Stores each view argument unchanged in its final field. The order matters: there are ten
   * ImageView and eight TextView parameters, so swapping two of the same type would still compile
   * but wire the wrong view.
   */
  public FragmentDocumentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPageNum, ConstraintLayout clRange, CardView cvPageNum, ImageView ivAll,
      ImageView ivBack, ImageView ivClose, ImageView ivCurrent, ImageView ivCustomize,
      ImageView ivPage, ImageView ivPageNum, ImageView ivPrint, ImageView ivRange, ImageView ivSure,
      TextView tvAll, TextView tvCurrent, TextView tvCustomize, TextView tvPage, TextView tvPageNum,
      TextView tvPrint, TextView tvRange, TextView tvToolbarTitle, View viewBg, View viewBg2,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPageNum = clPageNum;
    this.clRange = clRange;
    this.cvPageNum = cvPageNum;
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCurrent = ivCurrent;
    this.ivCustomize = ivCustomize;
    this.ivPage = ivPage;
    this.ivPageNum = ivPageNum;
    this.ivPrint = ivPrint;
    this.ivRange = ivRange;
    this.ivSure = ivSure;
    this.tvAll = tvAll;
    this.tvCurrent = tvCurrent;
    this.tvCustomize = tvCustomize;
    this.tvPage = tvPage;
    this.tvPageNum = tvPageNum;
    this.tvPrint = tvPrint;
    this.tvRange = tvRange;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewPager = viewPager;
  }

  /**
   * Null is allowed. What happens to the views after the call depends entirely on the subclass.
   */
  public abstract void setPageChangeCallback(@Nullable DocumentPreviewFragment.PageChangeCallback pageChangeCallback);

  @Nullable
  public DocumentPreviewFragment.PageChangeCallback getPageChangeCallback() {
    return mPageChangeCallback;
  }

  public abstract void setVm(@Nullable DocumentPreviewFragment.DocumentPreviewStates vm);

  @Nullable
  public DocumentPreviewFragment.DocumentPreviewStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable DocumentPreviewClickHandler click);

  @Nullable
  public DocumentPreviewClickHandler getClick() {
    return mClick;
  }

  /**
   * Shortest form: it adds the default component and no parent, so the inflated root is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when a parent is needed for layout parameters; attachToRoot decides whether the
   * new root is added to it.
   */
  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed id under the given parent and returns the binding for it. bind below uses
    // the same id, so both routes produce this class.
    return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, 2131558515, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, 2131558515, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the default component is
   * filled in.
   */
  public static FragmentDocumentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and the cast narrows it to this class.
    return (FragmentDocumentPreviewBinding)bind(component, view, 2131558515);
  }
}
