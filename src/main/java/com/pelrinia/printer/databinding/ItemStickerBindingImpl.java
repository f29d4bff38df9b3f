/*
 * Loads the image at a CategoryPageBean's place value into ivPreview through
 * ViewBindingAdapters.loadImageUrl. setData marks bit 0 of mDirtyFlags and invalidateAll sets bit
 * 1, and each requests a rebind. executeBindings swaps the flags to zero under the lock and
 * performs the load when either bit was set. The constructor ends with invalidateAll, so the first
 * pass runs before any bean is supplied, with a null place.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public class ItemStickerBindingImpl extends ItemStickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * No views are found by id; mapBindings locates both views without an id map, so null is enough
   * here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  
  @NonNull
  private final ConstraintLayout mboundView0;
  
  private long mDirtyFlags = -1L;
  
  public ItemStickerBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Two slots: 0 is the root layout and 1 the preview image.
    this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }
  
  private ItemStickerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (ImageView)bindings[1]);
    this.ivPreview.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Taking and clearing the flags in one locked step keeps a concurrent setData from being
      // lost, because its bit is set after the clear and triggers another pass.
      this.mDirtyFlags = 0L;
    } 
    CategoryPageResponse.Data.CategoryPageBean categoryPageBean = this.mData;
    String place = null;
    if ((dirtyFlags & 0x3L) != 0L && categoryPageBean != null)
      place = categoryPageBean.getPlace(); 
    if ((dirtyFlags & 0x3L) != 0L)
      ViewBindingAdapters.loadImageUrl(this.ivPreview, place); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while a bit remains that executeBindings has not yet consumed.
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
    // Nothing observable is registered, because the local field count is 0, so no field change
    // ever triggers a rebind.
    return false;
  }
  
  @Override
  public void setData(@Nullable CategoryPageResponse.Data.CategoryPageBean data) {
    this.mData = data;
    synchronized (this) {
      // The OR preserves a pending invalidate bit, so flags of 2 become 3.
      this.mDirtyFlags |= 0x1L;
    } 
    // This is the same id that setVariable routes to setData.
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (14 == variableId) {
      setData((CategoryPageResponse.Data.CategoryPageBean)variable);
      return true;
    } 
    // Any other id is not a variable of this layout and is ignored.
    return false;
  }
}
