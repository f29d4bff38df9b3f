/*
 * Binds one DocFileItem to the name, size and time text views of a document row. setData and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one step, reads the item's three fields
 * once and pushes them to the views. A null item leaves all three strings null, so the views get
 * null text rather than keeping old values. setVariable accepts only variable id 14 and returns
 * false for any other id.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrinia.printer.R;

public class ItemDocFileBindingImpl extends ItemDocFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_doc, 4);
        sViewsWithIds.put(R.id.cl_doc_img, 5);
        sViewsWithIds.put(R.id.iv_doc, 6);
        sViewsWithIds.put(R.id.iv_device, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDocFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: slot 0 for the root, slots 1 to 3 for the tagged text views, and
        // slots 4 to 7 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDocFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since no observable objects are tracked, which is why
        // onFieldChange returns false. tvTime comes from slot 2 and tvSize from slot 3, so the
        // argument order differs from the slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located these views during mapping.
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first bind, so a fresh row
        // is rendered even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. This does no harm
                // because executeBindings masks with 0x3 and rebinds everything either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setData or invalidateAll until executeBindings zeroes the flags.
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
            setData((com.pelrinia.printer.document.bean.DocFileItem) variable);
        }
        else {
            // An unknown id leaves mData and the flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.document.bean.DocFileItem Data) {
        // The item is stored before the flag is raised so the rebind requested below reads the new
        // item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 14 changed before the views are refreshed.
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
        // Copies and clears the flags in one locked step. A setData that arrives during the bind
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSize = null;
        java.lang.String dataName = null;
        java.lang.String dataCreateTimeMillis = null;
        com.pelrinia.printer.document.bean.DocFileItem data = mData;

        // Either bit triggers a reread: for example, after setData alone the flags are 0x1, and
        // 0x1 & 0x3 is nonzero. With flags at 0, nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.size
                    dataSize = data.getSize();
                    // read data.name
                    dataName = data.getName();
                    // read data.createTimeMillis
                    dataCreateTimeMillis = data.getCreateTimeMillis();
                }
        }
        // Same mask as above, so the views are written exactly when the fields were reread; a null
        // item clears all three.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, dataName);
            TextViewBindingAdapter.setText(this.tvSize, dataSize);
            TextViewBindingAdapter.setText(this.tvTime, dataCreateTimeMillis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
