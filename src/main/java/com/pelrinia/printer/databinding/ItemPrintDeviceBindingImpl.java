/*
 * Shows an equipment entry's name in the device TextView. setData stores the item, sets dirty bit
 * 0x1, notifies property 14 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the binding's lock. When either bit is set it
 * writes the equipment name, or null when the item is null. The constructor takes its views from a
 * four-slot array that mapBindings fills.
 */
package com.pelrinia.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

public class ItemPrintDeviceBindingImpl extends ItemPrintDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_device goes to slot 3 and view_bg to slot 2. tvDevice, at slot 1, has no id entry and
        // is found by its tag, which the constructor then clears.
        sViewsWithIds.put(R.id.iv_device, 3);
        sViewsWithIds.put(R.id.view_bg, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemPrintDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPrintDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDevice.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind covers the fully built binding with the flags at 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout.
        if (14 == variableId) {
            setData((com.pelrinia.printer.retrofit.bean.response.EquipmentResponse.Equipment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.retrofit.bean.response.EquipmentResponse.Equipment Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full-rebind flag, so a queued full pass is not narrowed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setData made during this pass raise a new flag and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataEquipmentName = null;
        com.pelrinia.printer.retrofit.bean.response.EquipmentResponse.Equipment data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.equipmentName
                    dataEquipmentName = data.getEquipmentName();
                }
        }
        // Example: a setData made before the first pass runs leaves the flags at 0x3, and 0x3 &
        // 0x3 is nonzero. The name read above is therefore written, or null when the equipment was
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, dataEquipmentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
