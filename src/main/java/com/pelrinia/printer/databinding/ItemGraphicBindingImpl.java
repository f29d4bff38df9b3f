/*
 * Loads a CategoryPageBean's image URL into ivGraphic through ViewBindingAdapters.loadImageUrl.
 * setData, or setVariable with id 14, stores the bean and sets bit 0x1. invalidateAll sets bit
 * 0x2, and both request a rebind. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it passes getImgUrl to the adapter, or null when no bean is set.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean;
import com.pelrinia.printer.R;

/**
 * Slot 0 is the root; 1 ivGraphic.
 */
public class ItemGraphicBindingImpl extends ItemGraphicBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id; both slots are found through their tags.
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGraphicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 root, 1 ivGraphic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGraphicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.ivGraphic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh, separate from the data bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false so the caller knows nothing was set.
        if (14 == variableId) {
            setData((CategoryPageBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable CategoryPageBean data) {
        // The bean is stored before the flag is raised, so the rebind reads it.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 14 are notified before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryPageBean data = mData;
        String ivGraphicValue = null;
        // Mask 0x3 tests both bits. For example, after setData the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the image is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                ivGraphicValue = data.getImgUrl();
            }
            // Also called with a null URL when no bean is set; the outcome then rests on
            // loadImageUrl.
            ViewBindingAdapters.loadImageUrl(this.ivGraphic, ivGraphicValue);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
