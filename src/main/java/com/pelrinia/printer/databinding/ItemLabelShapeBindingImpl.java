/*
 * Shows a ShapeItem's image resource in ivShape of the item_label_shape layout. setData stores the
 * item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock, then calls setImageResource with the item's imgSrc
 * whenever either bit was set. vSelected is located but never written here.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLabelShapeBindingImpl extends ItemLabelShapeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // mapBindings places this view id at slot 2, which the constructor casts to vSelected. Slots 0
    // and 1 are the FrameLayout root and ivShape.
    sViewsWithIds.put(2131363624, 2);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemLabelShapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the length of the bindings array, slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLabelShapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.ivShape.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Guarantees one executeBindings pass before any setData call, so ivShape starts with resource
    // 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with 0x2, which is one of the two bits the 0x3 mask
        // tests.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is accepted, and it is the same id setData reports. Others return false.
    if (14 == variableId) {
      setData((com.pelrinia.printer.label.bean.ShapeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.pelrinia.printer.label.bean.ShapeItem Data) {
    // The item is stored before the bit is set; requestRebind schedules executeBindings instead of
    // running it now.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are registered.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together under the lock keeps a concurrent setData from being dropped:
    // its bit survives and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataImgSrc = 0;
    com.pelrinia.printer.label.bean.ShapeItem data = mData;

    // Example: a null item leaves dataImgSrc at 0, and setImageResource(0) is still called,
    // because the flag test does not depend on the item.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.imgSrc
                    dataImgSrc = data.getImgSrc();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivShape.setImageResource(dataImgSrc);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
