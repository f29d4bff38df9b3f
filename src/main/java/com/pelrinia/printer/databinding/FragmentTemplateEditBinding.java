/*
 * Keeps typed references to the views of an inflated fragment layout and to eight bindable values.
 * These are two adapters (a TemplateTextAdapter and a TypefaceAdapter), a click proxy, progress,
 * load-more, refresh and reload listeners, and a TemplateEditStates holder. Callers obtain
 * instances from the static inflate and bind factories, which all funnel into ViewDataBinding with
 * one shared layout id, and then push values in through the abstract setters. View fields are
 * final and set once in the constructor, whereas bindable fields begin null and each getter
 * reports the stored value.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.diy.adapter.TemplateTextAdapter;
import com.pelrinia.printer.diy.adapter.TypefaceAdapter;
import com.pelrinia.printer.diy.ui.TemplateEditFragment;
import com.pelrinia.printer.diy.ui.TemplateEditClickProxy;
import com.pelrinia.printer.diy.ui.TemplateEditLoadMoreListener;
import com.pelrinia.printer.diy.ui.TemplateEditRefreshListener;
import com.pelrinia.printer.diy.ui.TemplateEditProgressListener;
import com.pelrinia.printer.diy.ui.TemplateEditReloadClickListener;
import com.pelrinia.printer.diy.view.FontSeekBar;

/**
 * Declared abstract because none of the eight setters has a body here, so a subclass must
 * implement them all.
 */
public abstract class FragmentTemplateEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final ConstraintLayout clTemplateCenter;

  @NonNull
  public final ConstraintLayout clTemplateImg;

  @NonNull
  public final ConstraintLayout includeTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddFont;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivSave;

  /**
   * A plain View despite sitting among the image fields, so ImageView methods need a cast.
   */
  @NonNull
  public final View ivTemplateBottomBg;

  @NonNull
  public final View ivTemplateTopBg;

  @NonNull
  public final SmartRefreshLayout refreshFont;

  /**
   * One of two RecyclerView references in this binding; typefaceRecyclerView has the same type, so
   * mixing up their constructor positions would not be caught at compile time.
   */
  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final FontSeekBar seekBarFont;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final RecyclerView typefaceRecyclerView;

  /**
   * The two adapter fields are independent: mAdapter holds the TemplateTextAdapter and mAdapter2
   * the TypefaceAdapter, and each stays null until its own setter runs.
   */
  @Bindable
  protected TemplateTextAdapter mAdapter;

  @Bindable
  protected TypefaceAdapter mAdapter2;

  @Bindable
  protected TemplateEditClickProxy mClick;

  @Bindable
  protected TemplateEditProgressListener mFontSeekBarChangeListener;

  @Bindable
  protected TemplateEditLoadMoreListener mLoadMoreFont;

  @Bindable
  protected TemplateEditReloadClickListener mMultipleStatusViewListener;

  @Bindable
  protected TemplateEditRefreshListener mRefreshFontListener;

  /**
   * The state holder type is nested in TemplateEditFragment.
   */
  @Bindable
  protected TemplateEditFragment.TemplateEditStates mVm;

  /**
   * Argument order mirrors field order. rvTemplate sits between refreshFont and seekBarFont, and
   * because there are two RecyclerView parameters, a swapped pair would still compile.
   */
  public FragmentTemplateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFont, ConstraintLayout clTemplate, ConstraintLayout clTemplateCenter,
      ConstraintLayout clTemplateImg, ConstraintLayout includeTitle, ImageView ivAdd,
      ImageView ivAddFont, ImageView ivBack, ImageView ivFont, ImageView ivMinus, ImageView ivPrint,
      ImageView ivSave, View ivTemplateBottomBg, View ivTemplateTopBg, SmartRefreshLayout refreshFont,
      RecyclerView rvTemplate, FontSeekBar seekBarFont, TextView tvPrint, TextView tvSave,
      TextView tvToolbarTitle, RecyclerView typefaceRecyclerView) {
    // Must come first. It passes the component, root and local field count to ViewDataBinding,
    // which uses the count for the observable fields it will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFont = clFont;
    this.clTemplate = clTemplate;
    this.clTemplateCenter = clTemplateCenter;
    this.clTemplateImg = clTemplateImg;
    this.includeTitle = includeTitle;
    this.ivAdd = ivAdd;
    this.ivAddFont = ivAddFont;
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.ivMinus = ivMinus;
    this.ivPrint = ivPrint;
    this.ivSave = ivSave;
    this.ivTemplateBottomBg = ivTemplateBottomBg;
    this.ivTemplateTopBg = ivTemplateTopBg;
    this.refreshFont = refreshFont;
    this.rvTemplate = rvTemplate;
    this.seekBarFont = seekBarFont;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvToolbarTitle = tvToolbarTitle;
    this.typefaceRecyclerView = typefaceRecyclerView;
  }

  /**
   * Abstract, so a subclass decides how the new adapter reaches the layout.
   */
  public abstract void setAdapter(@Nullable TemplateTextAdapter adapter);

  /**
   * Null until setAdapter has stored a value.
   */
  @Nullable
  public TemplateTextAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter2(@Nullable TypefaceAdapter adapter2);

  @Nullable
  public TypefaceAdapter getAdapter2() {
    return mAdapter2;
  }

  public abstract void setClick(@Nullable TemplateEditClickProxy click);

  @Nullable
  public TemplateEditClickProxy getClick() {
    return mClick;
  }

  public abstract void setFontSeekBarChangeListener(
      @Nullable TemplateEditProgressListener fontSeekBarChangeListener);

  @Nullable
  public TemplateEditProgressListener getFontSeekBarChangeListener() {
    return mFontSeekBarChangeListener;
  }

  public abstract void setLoadMoreFont(@Nullable TemplateEditLoadMoreListener loadMoreFont);

  @Nullable
  public TemplateEditLoadMoreListener getLoadMoreFont() {
    return mLoadMoreFont;
  }

  public abstract void setMultipleStatusViewListener(
      @Nullable TemplateEditReloadClickListener multipleStatusViewListener);

  @Nullable
  public TemplateEditReloadClickListener getMultipleStatusViewListener() {
    return mMultipleStatusViewListener;
  }

  public abstract void setRefreshFontListener(
      @Nullable TemplateEditRefreshListener refreshFontListener);

  @Nullable
  public TemplateEditRefreshListener getRefreshFontListener() {
    return mRefreshFontListener;
  }

  public abstract void setVm(@Nullable TemplateEditFragment.TemplateEditStates vm);

  @Nullable
  public TemplateEditFragment.TemplateEditStates getVm() {
    return mVm;
  }

  /**
   * Adds the default component and goes through the two-argument overload, giving a detached root.
   */
  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; root supplies layout parameters, and the view is attached to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths and bind share this layout id; if one changes, the others must change
    // with it.
    return ViewDataBinding.<FragmentTemplateEditBinding>inflateInternal(inflater, 2131558548, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentTemplateEditBinding>inflateInternal(inflater, 2131558548, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static FragmentTemplateEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding returned by the static bind; this is valid only for a view
    // from the matching layout id.
    return (FragmentTemplateEditBinding)bind(component, view, 2131558548);
  }
}
