/*
 * Keeps a template row's image in step with its LabelTagBean. setData stores the bean and sets bit
 * 0x1, invalidateAll sets bit 0x2, and both ask for a rebind. executeBindings then takes and
 * clears the bits under the object lock, reads the URL from the bean and passes it to the image
 * adapter.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a LabelTagBean to the template row. Its image URL goes to ivTemplate through
 * ViewBindingAdapters.loadImageUrl.
 */
public class ItemTemplateBindingImpl extends ItemTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the image
        // view, which is how the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        // The image view's tag is cleared once the view has been mapped, and the root's tag is
        // cleared just below.
        this.ivTemplate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks everything as stale. It replaces the starting value of -1, so the
            // first executeBindings still passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting -1 before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled. Any other id changes nothing and returns false.
        if (14 == variableId) {
            setData((com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse.Data.LabelTagBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse.Data.LabelTagBean Data) {
        this.mData = Data;
        synchronized (this) {
            // OR keeps a 0x2 already set by invalidateAll, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step. A setData that arrives during
            // binding sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse.Data.LabelTagBean data = mData;
        java.lang.String dataImgUrl = null;

        // Either bit passes the 0x3 mask. After the constructor the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the first pass binds even with no bean set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the URL stays null, and it is still handed to the adapter
                // below.
                if (data != null) {
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadImageUrl(this.ivTemplate, dataImgUrl);
        }
    }
}
