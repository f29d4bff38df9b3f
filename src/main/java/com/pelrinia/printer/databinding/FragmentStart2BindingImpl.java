/*
 * Wires a fragment layout to a Start2Navigator supplied as variable 12. Tapping tvSkip calls
 * navigateToMain(false), and tapping mboundView2 calls navigateToMain(true). The constructor takes
 * six views from the inflated root into fixed slots, builds click listeners tagged 1 and 2, and
 * invalidates so that the first executeBindings attaches them. mDirtyFlags is read and written
 * under the instance lock and tells executeBindings what to redo. The navigator is read only when
 * a click arrives, so replacing it never requires reattaching listeners.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStart2BindingImpl extends FragmentStart2Binding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, mapped to their slots in the array
        // mapBindings fills; slots 0 to 2 hold the root, tvSkip and mboundView2, as the
        // constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrinia.printer.R.id.iv_logo, 3);
        sViewsWithIds.put(com.pelrinia.printer.R.id.tv_xy_page, 4);
        sViewsWithIds.put(com.pelrinia.printer.R.id.tv_user_xy, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback252;
    @Nullable
    private final android.view.View.OnClickListener mCallback253;

    /**
     * Bit 0x1 marks a new navigator and bit 0x2 a full rebind; starting at -1 sets every bit until
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentStart2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStart2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback252 = new ClickCallbackListener(this, 1);
        mCallback253 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 bit is dropped, which changes nothing because
                // executeBindings tests only 0x2.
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
        if (12 == variableId) {
            setClick((com.pelrinia.printer.begin.ui.Start2Navigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.pelrinia.printer.begin.ui.Start2Navigator Click) {
        this.mClick = Click;
        synchronized(this) {
            // This only marks the bit; executeBindings then does nothing for it, since with flags
            // 0x1 the test 0x1 & 0x2 gives 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set during this pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setDebouncedClickListener((android.view.View.OnClickListener)mCallback253, this.mboundView2);
            // Both the margin call and the listener on tvSkip run only on a full rebind.
            ViewBindingAdapters.applyStatusBarTopMargin(this.tvSkip);
            ViewBindingAdapters.setDebouncedClickListener((android.view.View.OnClickListener)mCallback252, this.tvSkip);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean clickNotNull = false;
        // Click
        com.pelrinia.printer.begin.ui.Start2Navigator Click = mClick;



        switch(sourceId) {
            // Source 2 is the listener on mboundView2; a null navigator or an unknown id makes the
            // tap do nothing.
            case 2: {
                // Click != null
                clickNotNull = (Click) != (null);
                // Click.navigateToMain()
                if (clickNotNull) {


                    Click.navigateToMain(true);
                }
                break;
            }
            case 1: {
                // Click != null
                clickNotNull = (Click) != (null);
                // Click.navigateToMain()
                if (clickNotNull) {


                    Click.navigateToMain(false);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
