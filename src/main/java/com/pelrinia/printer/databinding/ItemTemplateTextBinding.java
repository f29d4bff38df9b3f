/*
 * Declares handles for the seven views of the text template row and a TemplateTextItem slot, plus
 * static entry points tied to R.layout.item_template_text. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind, and uses the default component when none is passed. A
 * concrete subclass fills the handles from its bindings array and defines setData.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.bean.TemplateTextItem;
import com.pelrinia.printer.diy.view.DashedLineView;

public abstract class ItemTemplateTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final DashedLineView dashedLineView;

  @NonNull
  public final AppCompatEditText etTemplate;

  @NonNull
  public final FrameLayout flTemplate;

  @NonNull
  public final ImageView ivManage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Holds the text item that getData returns, as stored by the subclass's setData.
   */
  @Bindable
  protected TemplateTextItem mData;

  /**
   * The seven views must be passed in this order: clTemplate, dashedLineView, etTemplate,
   * flTemplate, ivManage, lineView, tvTemplate. The subclass reads them from its bindings array in
   * that order.
   */
  public ItemTemplateTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTemplate, DashedLineView dashedLineView, AppCompatEditText etTemplate,
      FrameLayout flTemplate, ImageView ivManage, View lineView, TextView tvTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTemplate = clTemplate;
    this.dashedLineView = dashedLineView;
    this.etTemplate = etTemplate;
    this.flTemplate = flTemplate;
    this.ivManage = ivManage;
    this.lineView = lineView;
    this.tvTemplate = tvTemplate;
  }

  public abstract void setData(@Nullable TemplateTextItem data);

  @Nullable
  public TemplateTextItem getData() {
    return mData;
  }

  @NonNull
  public static ItemTemplateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with true the inflated row is added to root.
    return ViewDataBinding.<ItemTemplateTextBinding>inflateInternal(inflater, R.layout.item_template_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTemplateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the row comes back detached.
    return ViewDataBinding.<ItemTemplateTextBinding>inflateInternal(inflater, R.layout.item_template_text, null, false, component);
  }

  public static ItemTemplateTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind chooses the class by layout id, so the cast holds only for views built from
    // item_template_text.
    return (ItemTemplateTextBinding)bind(component, view, R.layout.item_template_text);
  }
}
