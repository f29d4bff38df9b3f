/*
 * Writes a category item's name into tvCategory. setData sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings clears both under the lock and rebinds when either bit was set. The check
 * mark view has no expression: it is found by id and never written here.
 */
package com.pelrinia.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrinia.printer.R;

public class ItemTemplateCategoryBindingImpl extends ItemTemplateCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_sure is looked up by id and stored in slot 2 of the bindings array.
        sViewsWithIds.put(R.id.iv_sure, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTemplateCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the category text, and 2 is the check mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTemplateCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvCategory is bound through an expression, so its tag is cleared here along with the
        // root's.
        this.tvCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1 with 0x2, so the next pass rebinds the text.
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
        // Only variable id 14 reaches setData. Other ids return false and change nothing.
        if (14 == variableId) {
            setData((com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse.Data.Children) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse.Data.Children Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed in, so an earlier 0x2 from invalidateAll survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock. A setData made after this
            // point leaves a bit for a further pass.
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse.Data.Children data = mData;
        java.lang.String dataCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item the name stays null, and that null is still passed to setText
                // below.
                if (data != null) {
                    // read data.categoryName
                    dataCategoryName = data.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that passes the mask, including the first pass after construction
            // when no item has been set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, dataCategoryName);
        }
    }
}
