/*
 * Binds a CategoryPageBean to the item_label_record views: the template name goes into tvName, and
 * the image URL goes into ivLabelEdit through ViewBindingAdapters.loadImageUrl. setData stores the
 * bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the bits under the object lock. When either bit is set,
 * it pushes both values to the views, using null for both when the bean is null. The constructor
 * locates the views through mapBindings and calls invalidateAll, so the first pass always runs.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLabelRecordBindingImpl extends ItemLabelRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // mapBindings stores each view id entered here at the paired slot of the bindings array. The
    // private constructor reads slots 3 to 6 as cvBg, viewTop, tvTime and ivMore.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362215, 3);
    sViewsWithIds.put(2131363674, 4);
    sViewsWithIds.put(2131363513, 5);
    sViewsWithIds.put(2131362574, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemLabelRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the length of the bindings array, slots 0 to 6, which covers the highest index the
    // private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemLabelRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.ivLabelEdit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    // Records this binding on the root view, so a later bind on the same view can find it.
    setRootTag(root);
    // Forces a first executeBindings pass even if setData is never called, so the views start from
    // a null bean.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the value rather than OR-ing into it, which also discards the all-ones start
        // value. Bit 0x2 alone is enough, because the 0x3 mask in executeBindings accepts either
        // bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the only variable id this binding accepts, and setData passes the same id to
    // notifyPropertyChanged. Any other id returns false and changes nothing.
    if (14 == variableId) {
      setData((com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean Data) {
    // The field is written outside the lock, then bit 0x1 is set under it. requestRebind only
    // schedules executeBindings; it does not run it here.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with a local field count of 0, no observable fields are watched.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setData arriving after this point sets a
    // fresh bit and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataImgUrl = null;
    java.lang.String dataTemplateName = null;
    com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean data = mData;

    // Example: after setData alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the bean is read.
    // After invalidateAll alone, it is 0x2, and the mask gives 2.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.templateName
                    dataTemplateName = data.getTemplateName();
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                }
    }
    // Both views are written whenever either bit is set, so a null bean gives tvName a null text
    // and passes a null URL to loadImageUrl.
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.loadImageUrl(this.ivLabelEdit, dataImgUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTemplateName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
