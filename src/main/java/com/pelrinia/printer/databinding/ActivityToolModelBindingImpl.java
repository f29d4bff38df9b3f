/*
 * Binds the tool-model layout to a state object and a click handler. The constructor maps the
 * inflated view tree into typed fields, creates two click listeners that route back through
 * _internalCallbackOnClick, and marks everything dirty. Setters and the included toolbar's change
 * callback OR bits into mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits under the lock and pushes only the affected values into the views and the
 * included toolbar binding. Click handling reads mClick at click time, so a handler set after
 * construction is still used.
 */
package com.pelrinia.printer.databinding;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityToolModelBindingImpl extends ActivityToolModelBinding implements ClickCallbackHandler {

    /**
     * Declares one included layout at index 0 of the tree, whose binding is placed in slot 3 of
     * the 11-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {2131558566});
        // Places untagged views with ids into slots 4 to 10 of the bindings array. Slots 0 to 2
        // are not listed here, and the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362583, 4);
        sViewsWithIds.put(2131363450, 5);
        sViewsWithIds.put(2131362584, 6);
        sViewsWithIds.put(2131362594, 7);
        sViewsWithIds.put(2131363465, 8);
        sViewsWithIds.put(2131363466, 9);
        sViewsWithIds.put(2131362585, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener picClickListener;
    /**
     * Both listeners are created once in the constructor and attached only when the
     * full-invalidate bit is set. Each one forwards to _internalCallbackOnClick with its own
     * source id.
     */
    @Nullable
    private final android.view.View.OnClickListener puzzleClickListener;

    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): invalidate all
        flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityToolModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, which matches the size given to IncludedLayouts; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityToolModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the included toolbar at local id 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.pelrinia.printer.databinding.IncludeToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.cvPic.setTag(null);
        this.cvPuzzle.setTag(null);
        // Registers the included toolbar as a child binding; its change notifications come back
        // through onFieldChange as local field 0.
        setContainedBinding(this.includeTitle);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        picClickListener = new ClickCallbackListener(this, 1);
        // Source id 1 leads to openImageEditor and source id 2 to openImageAdder in
        // _internalCallbackOnClick.
        puzzleClickListener = new ClickCallbackListener(this, 2);
        // Sets the full bit before any executeBindings runs, so the first pass attaches the
        // listeners and pushes both variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 on its own covers everything: each
                // mask tested in executeBindings (0x8, 0xc, 0xa) includes it.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own bindings run again on the next pass.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending state here or in the included toolbar both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 45 and 12 are the same ids that setVm and setClick pass to notifyPropertyChanged.
        // Any other id returns false and stores nothing.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.diy.ui.ImgModelFragment.ImgModelStates) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.diy.ui.ImgModelClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.diy.ui.ImgModelFragment.ImgModelStates Vm) {
        // Only the dirty bit is set under the lock; the field itself is written before it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.diy.ui.ImgModelClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.pelrinia.printer.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.pelrinia.printer.databinding.IncludeToolbarBinding IncludeTitle, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter that runs during
            // binding sets a new bit for the next pass instead of having it wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.diy.ui.ImgModelFragment.ImgModelStates vm = mVm;
        com.pelrinia.printer.diy.ui.ImgModelClickProxy click = mClick;

        // Listeners are attached only on a full invalidate, not when vm or click change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.setClickListener(picClickListener, this.cvPic);
            ViewBindingAdapters.setClickListener(puzzleClickListener, this.cvPuzzle);
        }
        // 0xc means click (0x4) or full (0x8). For example, after only setClick, dirtyFlags is
        // 0x4: 0x4 & 0xc is nonzero, so the toolbar gets the click, while 0x4 & 0xa is 0, so vm is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeTitle.setClickInclude(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeTitle.setVmInclude(vm);
        }
        // Runs the child's pending bindings last, after its variables have been set above.
        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.pelrinia.printer.diy.ui.ImgModelClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                // With no click handler set, a tap on the card does nothing.
                if (clickJavaLangObjectNull) {




                    click.openImageEditor();
                }
                break;
            }
            // This case is reached from puzzleClickListener.
            case 2: {
                // localize variables for thread safety
                // click
                com.pelrinia.printer.diy.ui.ImgModelClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.openImageAdder();
                }
                break;
            }
        }
    }
}
