/*
 * Copies a LabelTagBean's name and category name into the item's two text views. A bit in
 * mDirtyFlags records what changed: setData sets bit 0, invalidateAll sets bit 1, and each change
 * asks the framework for a rebind. executeBindings then takes and clears the flags under the
 * object lock and, if either bit was set, writes both texts, using null when no bean is set. The
 * constructor wires the views from the array built by mapBindings and ends with invalidateAll, so
 * the first pass always writes the texts.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse;

public class ItemSizeFullBindingImpl extends ItemSizeFullBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final ConstraintLayout mboundView0;
  
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
   */
  private long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // The view with this id is put in slot 3 of the bindings array, which the private constructor
    // casts to ivPager; slots 1 and 2 are filled without an entry in this map.
    sparseIntArray.put(2131362580, 3);
  }
  
  public ItemSizeFullBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // mapBindings fills a four-slot array: 0 is the root layout, 1 and 2 the text views, 3 the
    // image.
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  
  private ItemSizeFullBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (ImageView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
    ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    this.mboundView0 = constraintLayout;
    // Views found without the id map have their tags reset to null once stored; ivPager came from
    // the id map, so its tag is left as it is.
    constraintLayout.setTag(null);
    this.tvPagerName.setTag(null);
    this.tvPagerSize.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Reading and clearing in one locked step means a setData on another thread during this pass
      // sets its bit after the clear and gets its own rebind instead of being wiped out.
      this.mDirtyFlags = 0L;
    } 
    LabelTemplateResponse.Data.LabelTagBean labelTagBean = this.mData;
    String categoryName;
    String name;
    // Mask 0x3 covers both bits: after invalidateAll the flags are 2, and 2 & 3 = 2, so the texts
    // are written even though no bean was set.
    if ((dirtyFlags & 0x3L) != 0L && labelTagBean != null) {
      categoryName = labelTagBean.getCategoryName();
      name = labelTagBean.getName();
    } else {
      // A null bean gives null strings, which clear both text views.
      categoryName = null;
      name = null;
    } 
    if ((dirtyFlags & 0x3L) != 0L) {
      // tvPagerName shows the bean's name and tvPagerSize its category name, not a size value.
      TextViewBindingAdapter.setText(this.tvPagerName, name);
      TextViewBindingAdapter.setText(this.tvPagerSize, categoryName);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit means executeBindings has not yet consumed a change.
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the constructor passes a local field count of 0, so
    // there is never anything to react to.
    return false;
  }
  
  @Override
  public void setData(@Nullable LabelTemplateResponse.Data.LabelTagBean data) {
    this.mData = data;
    synchronized (this) {
      // The OR keeps a pending invalidate bit, so flags of 2 become 3 rather than 1.
      this.mDirtyFlags |= 0x1L;
    } 
    // This is the same variable id that setVariable routes to setData.
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (14 == variableId) {
      setData((LabelTemplateResponse.Data.LabelTagBean)variable);
      return true;
    } 
    // Returning false tells the caller this layout has no variable with that id; the value is
    // ignored.
    return false;
  }
}
