/*
 * Puts a FaqItem's title and content into two TextViews and leaves the arrow image unbound.
 * setData, reached directly or through setVariable with id 14, stores the item and sets bit 0x1.
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it writes getContent and getTitle to their views,
 * or null to both when no item is set.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrinia.printer.user.bean.FaqItem;
import com.pelrinia.printer.R;

/**
 * Slot 0 is the root; 3 ivFaq, 1 tvFaqContent, 2 tvFaqTitle.
 */
public class ItemFaqBindingImpl extends ItemFaqBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the arrow is found by id, into slot 3; the text views in slots 1 and 2 are found by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_faq, 3);
    }
    /**
     * Root ConstraintLayout, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 content, 2 title, 3 arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the arrow comes from slot 3 but is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears tags on the tag-located views; ivFaq, found by id, is left alone.
        this.mboundView0.setTag(null);
        this.tvFaqContent.setTag(null);
        this.tvFaqTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means refresh everything; bit 0x1 is reserved for data changes.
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
        // Any other id returns false, so the caller knows the variable was not set.
        if (14 == variableId) {
            setData((FaqItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable FaqItem data) {
        // The item is stored before the flag is raised, so the rebind reads it.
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
        FaqItem data = mData;
        String tvFaqContentValue = null;
        String tvFaqTitleValue = null;
        // Mask 0x3 tests both bits. For example, after setData the flags are 0x1, and 0x1 & 0x3 =
        // 1, so both views update.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both values stay null when no item is set, which clears the text.
            if (data != null) {
                tvFaqContentValue = data.getContent();
                tvFaqTitleValue = data.getTitle();
            }
            TextViewBindingAdapter.setText(this.tvFaqContent, tvFaqContentValue);
            TextViewBindingAdapter.setText(this.tvFaqTitle, tvFaqTitleValue);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
