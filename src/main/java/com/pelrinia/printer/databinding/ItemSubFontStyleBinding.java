/*
 * View binding for a layout whose root is a SmartRefreshLayout wrapping one RecyclerView. bind
 * looks up the RecyclerView by id in the given root and throws a NullPointerException naming that
 * id when it is absent. inflate inflates the layout unattached, optionally adds it to the parent,
 * and then calls bind on the new view. The refresh layout is exposed twice, as the root returned
 * by getRoot and as srlSubFontStyle, and both refer to the same object.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ItemSubFontStyleBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerViewSubFontStyle;
  
  @NonNull
  private final SmartRefreshLayout rootView;
  
  @NonNull
  public final SmartRefreshLayout srlSubFontStyle;
  
  private ItemSubFontStyleBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerViewSubFontStyle, @NonNull SmartRefreshLayout srlSubFontStyle) {
    this.rootView = rootView;
    this.recyclerViewSubFontStyle = recyclerViewSubFontStyle;
    this.srlSubFontStyle = srlSubFontStyle;
  }
  
  @NonNull
  public static ItemSubFontStyleBinding bind(@NonNull View view) {
    // Kept in a variable so the exception below can name the id that was not found.
    int id = 2131363034;
    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131363034);
    if (recyclerView != null) {
      // the root view is itself the refresh layout
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)view;
      // The same instance fills both the root and the srlSubFontStyle field.
      return new ItemSubFontStyleBinding(smartRefreshLayout, recyclerView, smartRefreshLayout);
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static ItemSubFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemSubFontStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view rather than parent, which bind needs;
    // attaching is done by hand next, and a true attachToParent needs a non-null parent.
    View view = inflater.inflate(2131558613, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return this.rootView;
  }
}
