/*
 * Declares the view references and bindable variables for the template post-notes layout, leaving
 * every setter abstract so a subclass decides how each variable reaches the views. The constructor
 * only stores the views it is given, after the base binding is set up. Each getter returns its
 * protected field, so what it yields depends on what the subclass setter writes. The static
 * inflate and bind helpers all pass R.layout.fragment_template_post_notes to ViewDataBinding. The
 * overloads without a component pass DataBindingUtil's default component.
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
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.TypefaceAdapter;
import com.pelrinia.printer.diy.ui.TemplatePostNotesClickListener;
import com.pelrinia.printer.diy.ui.TemplatePostNotesClickProxy;
import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment;
import com.pelrinia.printer.diy.ui.TemplatePostNotesLoadMoreListener;
import com.pelrinia.printer.diy.ui.TemplatePostNotesProgressListener;
import com.pelrinia.printer.diy.ui.TemplatePostNotesRefreshListener;
import com.pelrinia.printer.diy.view.FontSeekBar;

public abstract class FragmentTemplatePostNotesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final ConstraintLayout clTemplateImg;

  @NonNull
  public final AppCompatEditText etPostNotes;

  /**
   * Typed as a plain ConstraintLayout, so the views inside this include are reached through it,
   * not through a nested binding object.
   */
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
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivTemplateBg;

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
  protected TemplatePostNotesClickProxy mClick;

  @Bindable
  protected TemplatePostNotesProgressListener mFontSeekBarChangeListener;

  @Bindable
  protected TemplatePostNotesLoadMoreListener mLoadMoreFont;

  @Bindable
  protected TemplatePostNotesClickListener mMultipleStatusViewListener;

  @Bindable
  protected TemplatePostNotesRefreshListener mRefreshFontListener;

  @Bindable
  protected TemplatePostNotesFragment.TemplatePostNotesStates mVm;

  /**
   * Views arrive by position in this fixed order; swapping two of the same type, such as the four
   * ConstraintLayouts or the six ImageViews, would still compile but store each view in the wrong
   * field.
   */
  public FragmentTemplatePostNotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFont, ConstraintLayout clTemplate,
      ConstraintLayout clTemplateImg, AppCompatEditText etPostNotes,
      ConstraintLayout includeTitle, ImageView ivAddFont, ImageView ivBack, ImageView ivFont,
      ImageView ivMinus, ImageView ivPrint, ImageView ivSave, View ivTemplateBg,
      SmartRefreshLayout refreshFont, FontSeekBar seekBarFont, TextView tvPrint, TextView tvSave,
      TextView tvToolbarTitle, RecyclerView typefaceRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFont = clFont;
    this.clTemplate = clTemplate;
    this.clTemplateImg = clTemplateImg;
    this.etPostNotes = etPostNotes;
    this.includeTitle = includeTitle;
    this.ivAddFont = ivAddFont;
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.ivMinus = ivMinus;
    this.ivPrint = ivPrint;
    this.ivSave = ivSave;
    this.ivTemplateBg = ivTemplateBg;
    this.refreshFont = refreshFont;
    this.seekBarFont = seekBarFont;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvToolbarTitle = tvToolbarTitle;
    this.typefaceRecyclerView = typefaceRecyclerView;
  }

  /**
   * Returns the field as last stored; nothing here reads the value back from the views.
   */
  @Nullable
  public TypefaceAdapter getAdapter2() {
    return mAdapter2;
  }

  /**
   * The setters are abstract, so this class never writes the protected fields itself; the subclass
   * must.
   */
  public abstract void setAdapter2(@Nullable TypefaceAdapter adapter2);

  @Nullable
  public TemplatePostNotesClickProxy getClick() {
    return mClick;
  }

  public abstract void setClick(@Nullable TemplatePostNotesClickProxy click);

  @Nullable
  public TemplatePostNotesProgressListener getFontSeekBarChangeListener() {
    return mFontSeekBarChangeListener;
  }

  public abstract void setFontSeekBarChangeListener(
      @Nullable TemplatePostNotesProgressListener fontSeekBarChangeListener);

  @Nullable
  public TemplatePostNotesLoadMoreListener getLoadMoreFont() {
    return mLoadMoreFont;
  }

  public abstract void setLoadMoreFont(@Nullable TemplatePostNotesLoadMoreListener loadMoreFont);

  @Nullable
  public TemplatePostNotesClickListener getMultipleStatusViewListener() {
    return mMultipleStatusViewListener;
  }

  public abstract void setMultipleStatusViewListener(
      @Nullable TemplatePostNotesClickListener multipleStatusViewListener);

  @Nullable
  public TemplatePostNotesRefreshListener getRefreshFontListener() {
    return mRefreshFontListener;
  }

  public abstract void setRefreshFontListener(
      @Nullable TemplatePostNotesRefreshListener refreshFontListener);

  @Nullable
  public TemplatePostNotesFragment.TemplatePostNotesStates getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable TemplatePostNotesFragment.TemplatePostNotesStates vm);

  @NonNull
  public static FragmentTemplatePostNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplatePostNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is only used to supply layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatePostNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three other inflate overloads end either here or in the overload below, which inflates
    // without a parent, and both return the binding for R.layout.fragment_template_post_notes.
    return ViewDataBinding.<FragmentTemplatePostNotesBinding>inflateInternal(inflater, R.layout.fragment_template_post_notes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatePostNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentTemplatePostNotesBinding>inflateInternal(inflater, R.layout.fragment_template_post_notes, null, false, component);
  }

  public static FragmentTemplatePostNotesBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplatePostNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under this layout id, then casts it to this type.
    return (FragmentTemplatePostNotesBinding)bind(component, view, R.layout.fragment_template_post_notes);
  }
}
