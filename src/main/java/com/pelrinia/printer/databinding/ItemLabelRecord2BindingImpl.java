/*
 * Binds a CategoryPageBean to the saved-label row by loading its image URL into ivLabelEdit and
 * its template name into tvName. setData or setVariable(14, ...) marks bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings clears both under the lock and refreshes the two views when either
 * bit was set. The other four views are only mapped here and left untouched.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean;
import com.pelrinia.printer.R;

/**
 * Slot 0 is the root; 1 ivLabelEdit, 3 ivLabelSelect, 4 ivMore, 2 tvName, 5 tvTime, 6 viewLabelSelect.
 */
public class ItemLabelRecord2BindingImpl extends ItemLabelRecord2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the views without expressions are mapped by id to slots 3 to 6; ivLabelEdit and
        // tvName are found through their binding tags in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_label_select, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.view_label_select, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLabelRecord2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemLabelRecord2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast out of numeric order (1, 3, 4, 2, 5, 6) to line up with the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two tag-located views and the root have their binding tags reset.
        this.ivLabelEdit.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pass can reach ivLabelEdit and tvName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit 0x2; any bits set earlier are overwritten.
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
        // Id 14 is the sole variable; a value that is not a CategoryPageBean throws on the cast.
        if (14 == variableId) {
            setData((CategoryPageBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable CategoryPageBean data) {
        this.mData = data;
        synchronized(this) {
            // OR keeps a pending refresh; for example, 0x2 then setData gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and reset under the lock, so a setData during this pass schedules a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryPageBean data = mData;
        String ivLabelEditValue = null;
        String tvNameValue = null;
        // Either bit triggers both writes. With null data, null reaches both loadImageUrl and
        // setText, so the row is refreshed with empty values, not skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                ivLabelEditValue = data.getImgUrl();
                tvNameValue = data.getTemplateName();
            }
            ViewBindingAdapters.loadImageUrl(this.ivLabelEdit, ivLabelEditValue);
            TextViewBindingAdapter.setText(this.tvName, tvNameValue);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
