/*
 * Concrete binding that fills a device row's name and MAC text views from a DeviceItem. Six views
 * are mapped from the root: three through tags at slots 0–2 and three through the ID table at
 * slots 3–5. setData and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then reads getName and getMac when
 * the item is non-null and hands them to TextViewBindingAdapter.setText. The three image views are
 * mapped but never written here.
 */
package com.pelrinia.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.bean.DeviceItem;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to binding slots for views that are found by ID rather than by tag. The
        // device image goes to slot 3, the arrow to slot 4 and the connect icon to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.iv_connect, 5);
    }

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root container, 1 is tvName, 2 is tvMac, and 3–5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments matches the superclass constructor and not the slot order.
        // For example, ivArrow is slot 4, passed second, and tvName is slot 1, passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.pelrinia.printer.util.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the views mapped through slots 0–2 have their tags cleared; the ID-mapped image
        // views keep theirs.
        this.clDevice.setTag(null);
        this.tvMac.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the "data" variable
        if (14 == variableId) {
            // The cast passes null through, so setVariable with null clears both text fields at
            // the next rebind.
            setData((DeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DeviceItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // The rebind is requested after observers are notified, in the same order as the other
        // bindings in this package.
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
            // The snapshot is taken and cleared under the lock, so a concurrent setData keeps its
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItem data = mData;
        java.lang.String dataMac = null;
        // Both values stay null when data is null, so the rebind blanks the name and MAC together.
        java.lang.String dataName = null;

        // The mask 0x3 matches either the data bit or the invalidate bit. After construction the
        // flags are 0x2, and after setData they are 0x2|0x1 = 0x3, so the texts are refreshed in
        // both cases.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.mac
                    dataMac = data.getMac();
                    // read data.name
                    dataName = data.getName();
                }


            // Both texts are written on every pass through this branch, even if only one value
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMac, dataMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
