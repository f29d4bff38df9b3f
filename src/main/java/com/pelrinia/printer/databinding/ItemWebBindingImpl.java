/*
 * Concrete binding for item_web that places the inflated views into slots and refreshes two of
 * them from a WebItem. The dirty flag uses bit 0x1 for setData and bit 0x2 for invalidateAll. On
 * each rebind, executeBindings snapshots and clears the flags under the object's lock, reads the
 * item's name and isManage, and writes them to the text view and the unnamed image. cvWeb and
 * ivWeb are only exposed as fields and are never written here.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrinia.printer.R;

public class ItemWebBindingImpl extends ItemWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cvWeb and iv_web are found by id into slots 3 and 4. Slots 0, 1 and 2 (the root, the
        // unnamed image and tvWeb) come from the layout's binding markers.
        sViewsWithIds.put(R.id.cvWeb, 3);
        sViewsWithIds.put(R.id.iv_web, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This image has no id, so it exists only as this private slot-1 field, driven by isManage.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order: cvWeb from 3, ivWeb from 4, tvWeb from 2.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags on the views that mapBindings located by marker, now that they
        // are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvWeb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the rebind-all bit is set, which guarantees a first pass even before any
                // item is set.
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
            setData((com.pelrinia.printer.diy.bean.WebItem) variable);
        }
        else {
            // Ids other than 14 are rejected, and false tells the caller nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.diy.bean.WebItem Data) {
        this.mData = Data;
        synchronized(this) {
            // OR preserves pending bits. For example, flags of 0x2 from construction become 0x3
            // once setData runs.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for variable 14 are told of the change before the rebind is requested.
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
            // Reading and clearing under the lock means a setData that races with this pass sets a
            // new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.diy.bean.WebItem data = mData;
        java.lang.String dataName = null;
        boolean dataIsManage = false;

        // Either bit triggers the read. For example, 0x2 & 0x3 = 0x2 after invalidateAll alone,
        // and 0x3 after construction plus setData.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves dataName null and dataIsManage false, and both defaults are
                // still written below.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.isManage
                    dataIsManage = data.isManage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The slot-1 image and isManage (false when data is null) go to
            // ViewBindingAdapters.setVisibilityVisible, and the name becomes tvWeb's text.
            ViewBindingAdapters.setVisibilityVisible(this.mboundView1, dataIsManage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeb, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
