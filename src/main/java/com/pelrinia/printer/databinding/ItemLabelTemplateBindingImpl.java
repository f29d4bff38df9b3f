/*
 * Binds a CategoryPageBean to the item_label_template views: the template name goes to tvName, and
 * the image URL goes to ivLabelEdit through ViewBindingAdapters.loadImageUrl. setData stores the
 * bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the object lock. If either bit was set, it
 * writes both views, using null for both when the bean is null. tvSpecification, cvBg and viewTop
 * are located but never written here.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLabelTemplateBindingImpl extends ItemLabelTemplateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // mapBindings puts each view id listed here at its paired slot. The private constructor reads
    // slots 3, 4 and 5 as cvBg, viewTop and tvSpecification.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362215, 3);
    sViewsWithIds.put(2131363674, 4);
    sViewsWithIds.put(2131363494, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemLabelTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the length of the bindings array, slots 0 to 5, matching the highest slot read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemLabelTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.ivLabelEdit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    // Attaches this binding to the root view so a later bind on that view can find it.
    setRootTag(root);
    // Ensures a first executeBindings pass runs even if setData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x2, which the 0x3 mask in executeBindings
        // accepts on its own.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit means a pass is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the only variable id handled, and setData passes the same id to notifyPropertyChanged.
    // Any other id returns false.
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
    // The bean is assigned before bit 0x1 is set under the lock. requestRebind defers
    // executeBindings instead of running it now.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setData arriving after this sets a
    // new bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataImgUrl = null;
    java.lang.String dataTemplateName = null;
    com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean data = mData;

    // Example: after setData alone, dirtyFlags & 0x3 is 0x1 & 0x3 = 1, so both values are read
    // from the bean.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.templateName
                    dataTemplateName = data.getTemplateName();
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                }
    }
    // Runs for either bit, so a null bean still reaches both views as a null name and a null URL.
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
