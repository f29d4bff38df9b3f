/*
 * Holds the document list screen's empty-state image and text and its file list, together with two
 * bindable variables: a state holder and a file adapter. The setters are abstract, so a subclass
 * decides how these values reach the views. The static factories follow the same pattern as the
 * preview screen: the short forms add the default component, and every path ends at one fixed id.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.document.adapter.DocFileAdapter;
import com.pelrinia.printer.document.ui.DocumentTypeFragment;

public abstract class FragmentDocumentTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Both variables are protected so the subclass setters can assign them; the getters below return
   * them unchanged.
   */
  @Bindable
  protected DocumentTypeFragment.DocumentTypeState mVm;

  @Bindable
  protected DocFileAdapter mAdapter;

  /**
   * Only three views are passed in; any other views in the layout have no field here.
   */
  public FragmentDocumentTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, RecyclerView rvFile, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.rvFile = rvFile;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setVm(@Nullable DocumentTypeFragment.DocumentTypeState vm);

  @Nullable
  public DocumentTypeFragment.DocumentTypeState getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable DocFileAdapter adapter);

  @Nullable
  public DocFileAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Shortest form: it uses the default component and no parent, so the result is not attached.
   */
  @NonNull
  public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id is used by the other inflate overload and by bind, so every factory builds this
    // one layout.
    return ViewDataBinding.<FragmentDocumentTypeBinding>inflateInternal(inflater, 2131558516, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentTypeBinding>inflateInternal(inflater, 2131558516, null, false, component);
  }

  public static FragmentDocumentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class result to this binding type.
    return (FragmentDocumentTypeBinding)bind(component, view, 2131558516);
  }
}
