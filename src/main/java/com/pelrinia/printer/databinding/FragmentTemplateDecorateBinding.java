/*
 * Holds typed references to the views of one inflated fragment layout and to seven bindable values
 * that the layout's binding expressions read: a typeface adapter, a click proxy, progress,
 * load-more, refresh and reload listeners, and a state holder. Callers get an instance from one of
 * the static inflate or bind factories, and each factory ends in a ViewDataBinding call with the
 * same layout id. The caller then passes the bindable values in through the abstract setters. The
 * view fields are final and fixed at construction, while the bindable fields start null and change
 * only through those setters or a subclass, and each getter returns whatever is stored at that
 * moment.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.diy.adapter.TypefaceAdapter;
import com.pelrinia.printer.diy.ui.TemplateDecorateFragment;
import com.pelrinia.printer.diy.ui.TemplateDecorateClickProxy;
import com.pelrinia.printer.diy.ui.TemplateDecorateLoadMoreListener;
import com.pelrinia.printer.diy.ui.TemplateDecorateRefreshListener;
import com.pelrinia.printer.diy.ui.TemplateDecorateProgressListener;
import com.pelrinia.printer.diy.ui.TemplateDecorateReloadClickListener;
import com.pelrinia.printer.diy.view.FontSeekBar;

/**
 * Abstract because the setters have no body here, so a concrete subclass must supply them before
 * an instance can exist; this class itself only stores views and exposes getters.
 */
public abstract class FragmentTemplateDecorateBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, and is assigned exactly once in the
   * constructor from the inflated hierarchy.
   */
  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final ConstraintLayout clTemplateCenterBg;

  @NonNull
  public final ConstraintLayout clTemplateImg;

  @NonNull
  public final AppCompatEditText etTemplate;

  @NonNull
  public final ConstraintLayout includeTitle;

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
   * Typed as plain View rather than ImageView, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View ivTemplateBottomBg;

  @NonNull
  public final View ivTemplateTopBg;

  @NonNull
  public final SmartRefreshLayout refreshFont;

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

  @Bindable
  protected TypefaceAdapter mAdapter2;

  @Bindable
  protected TemplateDecorateClickProxy mClick;

  @Bindable
  protected TemplateDecorateProgressListener mFontSeekBarChangeListener;

  @Bindable
  protected TemplateDecorateLoadMoreListener mLoadMoreFont;

  @Bindable
  protected TemplateDecorateReloadClickListener mMultipleStatusViewListener;

  @Bindable
  protected TemplateDecorateRefreshListener mRefreshFontListener;

  /**
   * The state holder type is nested in TemplateDecorateFragment, which ties this binding to that
   * fragment's state class.
   */
  @Bindable
  protected TemplateDecorateFragment.TemplateDecorateStates mVm;

  /**
   * Views arrive in a fixed positional order that matches the field order. Swapping two arguments
   * of the same type, such as two ConstraintLayouts or two ImageViews, would still compile but
   * would store the wrong views.
   */
  public FragmentTemplateDecorateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFont, ConstraintLayout clTemplate, ConstraintLayout clTemplateCenterBg,
      ConstraintLayout clTemplateImg, AppCompatEditText etTemplate, ConstraintLayout includeTitle,
      ImageView ivAddFont, ImageView ivBack, ImageView ivFont, ImageView ivMinus, ImageView ivPrint,
      ImageView ivSave, View ivTemplateBottomBg, View ivTemplateTopBg, SmartRefreshLayout refreshFont,
      FontSeekBar seekBarFont, TextView tvPrint, TextView tvSave, TextView tvToolbarTitle,
      RecyclerView typefaceRecyclerView) {
    // Java requires this call first; it hands the binding component, root view and count of
    // observed local fields to ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFont = clFont;
    this.clTemplate = clTemplate;
    this.clTemplateCenterBg = clTemplateCenterBg;
    this.clTemplateImg = clTemplateImg;
    this.etTemplate = etTemplate;
    this.includeTitle = includeTitle;
    this.ivAddFont = ivAddFont;
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.ivMinus = ivMinus;
    this.ivPrint = ivPrint;
    this.ivSave = ivSave;
    this.ivTemplateBottomBg = ivTemplateBottomBg;
    this.ivTemplateTopBg = ivTemplateTopBg;
    this.refreshFont = refreshFont;
    this.seekBarFont = seekBarFont;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvToolbarTitle = tvToolbarTitle;
    this.typefaceRecyclerView = typefaceRecyclerView;
  }

  /**
   * Abstract, so how the adapter is stored and published to the layout is left to the concrete
   * subclass.
   */
  public abstract void setAdapter2(@Nullable TypefaceAdapter adapter2);

  /**
   * Returns null until a value has been set and the latest stored value after that; reading it
   * does not trigger any rebinding.
   */
  @Nullable
  public TypefaceAdapter getAdapter2() {
    return mAdapter2;
  }

  public abstract void setClick(@Nullable TemplateDecorateClickProxy click);

  @Nullable
  public TemplateDecorateClickProxy getClick() {
    return mClick;
  }

  public abstract void setFontSeekBarChangeListener(
      @Nullable TemplateDecorateProgressListener fontSeekBarChangeListener);

  @Nullable
  public TemplateDecorateProgressListener getFontSeekBarChangeListener() {
    return mFontSeekBarChangeListener;
  }

  public abstract void setLoadMoreFont(@Nullable TemplateDecorateLoadMoreListener loadMoreFont);

  @Nullable
  public TemplateDecorateLoadMoreListener getLoadMoreFont() {
    return mLoadMoreFont;
  }

  public abstract void setMultipleStatusViewListener(
      @Nullable TemplateDecorateReloadClickListener multipleStatusViewListener);

  @Nullable
  public TemplateDecorateReloadClickListener getMultipleStatusViewListener() {
    return mMultipleStatusViewListener;
  }

  public abstract void setRefreshFontListener(
      @Nullable TemplateDecorateRefreshListener refreshFontListener);

  @Nullable
  public TemplateDecorateRefreshListener getRefreshFontListener() {
    return mRefreshFontListener;
  }

  public abstract void setVm(@Nullable TemplateDecorateFragment.TemplateDecorateStates vm);

  @Nullable
  public TemplateDecorateFragment.TemplateDecorateStates getVm() {
    return mVm;
  }

  /**
   * Supplies the default binding component and delegates to the two-argument inflate, which passes
   * no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentTemplateDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component. When attachToRoot is true the inflated root is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentTemplateDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding typed as this class;
    // bind uses the same id, so the two paths must stay in step.
    return ViewDataBinding.<FragmentTemplateDecorateBinding>inflateInternal(inflater, 2131558547, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false, so the
    // returned root view is not attached to anything.
    return ViewDataBinding.<FragmentTemplateDecorateBinding>inflateInternal(inflater, 2131558547, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentTemplateDecorateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateDecorateBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, hence the cast; the id passed must
    // match the layout the view was inflated from.
    return (FragmentTemplateDecorateBinding)bind(component, view, 2131558547);
  }
}
