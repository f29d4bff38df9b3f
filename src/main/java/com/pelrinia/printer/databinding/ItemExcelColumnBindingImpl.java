/*
 * Pushes the key of an ExcelHeadItem into the row's tvKey text view; ivSelect is only exposed and
 * never set here. setData and invalidateAll set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings takes and clears those bits, reads the key once and writes it. A null
 * item writes null text, which clears the view. setVariable recognises only variable id 14.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrinia.printer.R;

public class ItemExcelColumnBindingImpl extends ItemExcelColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only iv_select is found by id; tvKey sits in slot 1 and is located by its binding tag.
        sViewsWithIds.put(R.id.iv_select, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvKey;

    public ItemExcelColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, 1 for the tagged tvKey, and 2 for iv_select.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExcelColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvKey is held only here because the base class exposes no text view.
        this.tvKey = (android.widget.TextView) bindings[1];
        // Clears the tag that located this view during mapping.
        this.tvKey.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first bind, so tvKey is
        // cleared even if setData never runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit; the 0x3 mask in executeBindings still
                // triggers a full rebind.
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
        if (14 == variableId) {
            setData((com.pelrinia.printer.label.bean.ExcelHeadItem) variable);
        }
        else {
            // Unknown ids return false and leave state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.label.bean.ExcelHeadItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Raised only after mData is stored, so the scheduled pass sees the new item.
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and zeroing the flags together means a setData during binding leaves a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataKey = null;
        com.pelrinia.printer.label.bean.ExcelHeadItem data = mData;

        // Example: after setData alone, the flags are 0x1 and 0x1 & 0x3 is nonzero, so the key is
        // reread.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.key
                    dataKey = data.getKey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvKey, dataKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
