/*
 * Concrete binding for item_user_function that maps the inflated views into slots and tracks
 * changes with a two-bit dirty flag. setData stores the item and sets bit 0x1, while invalidateAll
 * sets bit 0x2. When a rebind runs, executeBindings takes and clears the flags under the object's
 * lock. It then writes the item's img to the function icon and its describe text to the name view.
 * tvUserFunctionContent and ivIcon are located but never written here.
 */
package com.pelrinia.printer.databinding;

import app.glide.ImageLoader;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrinia.printer.R;

public class ItemUserFunctionBindingImpl extends ItemUserFunctionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to slots 3 and 4. Slot 0 (the root) and slots 1 and 2 (the icon and
        // the name, which carry bound expressions) come from the layout's binding markers.
        sViewsWithIds.put(R.id.tv_user_function_content, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order: ivIcon from 4, ivUserFunction from
        // 1, content from 3, name from 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the views that mapBindings located by marker, now that they are held
        // in fields.
        this.ivUserFunction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserFunctionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-all bit, separate from the data bit, so the first pass runs
                // even if setData is never called.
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
        // 14 is the variable id of data
        if (14 == variableId) {
            setData((com.pelrinia.printer.user.bean.UserFunctionItem) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.user.bean.UserFunctionItem Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending bits. For example, right after construction the flags are 0x2,
            // and setData makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for variable 14 before scheduling the view update.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setData that arrives during the
            // pass then sets a fresh bit and earns another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.user.bean.UserFunctionItem data = mData;
        int dataImg = 0;
        java.lang.String dataDescribe = null;

        // The mask 0x3 accepts either bit. For example, 0x1 & 0x3 = 0x1 after setData alone, and
        // 0x2 & 0x3 = 0x2 after invalidateAll alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataImg stays 0 and dataDescribe stays null, and these defaults
                // are still passed to the views below.
                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                    // read data.describe
                    dataDescribe = data.getDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The item's img goes to ivUserFunction through ImageLoader.display with a last
            // argument of 0f, and describe becomes the name text.
            ImageLoader.display(dataImg, this.ivUserFunction, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFunctionName, dataDescribe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
