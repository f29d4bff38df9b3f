/*
 * Fills in the item_shutdown holder and shows the item's time text in tvTime. setData stores the
 * item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the mask under the lock, then sets the text when either bit is present.
 * ivSelect is mapped but never written here.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrinia.printer.diy.bean.ShutdownItem;
import com.pelrinia.printer.R;

/**
 * Slot 0 is the root; 2 ivSelect, 1 tvTime.
 */
public class ItemShutdownBindingImpl extends ItemShutdownBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only iv_select is listed by id. mapBindings finds tvTime, in slot 1, through its tag,
        // which the constructor clears afterwards.
        sViewsWithIds.put(R.id.iv_select, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemShutdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemShutdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 14 returns false, and a value of another type for id 14 fails the
        // cast.
        if (14 == variableId) {
            setData((ShutdownItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable ShutdownItem data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable property hear of the change before the rebind is requested.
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
        ShutdownItem data = mData;
        String tvTimeValue = null;
        // Example: a new holder has mask 0x2, so 0x2 & 0x3 is nonzero and the text is set, to null
        // when no item has been given. After setData(item), the mask holds 0x1 and tvTime gets
        // item.getTime().
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                tvTimeValue = data.getTime();
            }
            TextViewBindingAdapter.setText(this.tvTime, tvTimeValue);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
