/*
 * Binds the include_toolbar layout to a StateHolder and a BackClickListener. Setters and observed
 * State changes OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits and updates only the views whose masks they hit. The root background follows
 * vmInclude.backgroundColor and the title text follows vmInclude.toolbarTitle, both watched
 * through updateRegistration so a later State change comes back through onFieldChange. The back
 * icon gets a status-bar top margin and a debounced click listener once, and that listener
 * forwards clicks to whatever clickInclude holds at that moment.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.BR;

public class IncludeToolbarBindingImpl extends IncludeToolbarBinding implements ClickCallbackHandler {

    /**
     * Both null: the layout has no nested includes and no views located only by id, so mapBindings
     * finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Final and installed only once, on the initial bind; it calls back into
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the root, 1 the back icon and 2 the
        // title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 watches backgroundColor and slot 1 watches toolbarTitle,
        // matching onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback182 = new ClickCallbackListener(this, 1);
        // Schedules the first executeBindings, which applies margin, listener, background and
        // title together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask in executeBindings, so a full invalidate refreshes all
            // three bound views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x8 from setClickInclude, although executeBindings
            // updates no view for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 and 13 are the same ids that setVmInclude and setClickInclude pass to
        // notifyPropertyChanged; an unknown id returns false and changes nothing.
        if (46 == variableId) {
            setVmInclude((com.pelrinia.printer.util.bind.StateHolder) variable);
        } else if (13 == variableId) {
            setClickInclude((app.binding.BackClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmInclude(@Nullable com.pelrinia.printer.util.bind.StateHolder VmInclude) {
        this.mVmInclude = VmInclude;
        synchronized (this) {
            // 0x4 is in both the background (0x15) and title (0x16) masks, so a new holder
            // re-reads and re-registers both States.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    
    @Override
    public void setClickInclude(@Nullable app.binding.BackClickListener ClickInclude) {
        this.mClickInclude = ClickInclude;
        synchronized(this) {
            // 0x8 is in no executeBindings mask; the click listener reads mClickInclude when
            // clicked, so no view needs updating.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 is backgroundColor and
        // slot 1 is toolbarTitle; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIncludeBackgroundColor((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIncludeToolbarTitle((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIncludeBackgroundColor(com.kunminx.architecture.ui.state.State<Integer> VmIncludeBackgroundColor, int fieldId) {
        // Only a whole-object change (BR._all) marks the background dirty; any other fieldId is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIncludeToolbarTitle(com.kunminx.architecture.ui.state.State<String> VmIncludeToolbarTitle, int fieldId) {
        // Sets 0x2, which hits the title mask 0x16 but not the background mask 0x15, so only the
        // text is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock so changes arriving during this pass set fresh bits
            // and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmIncludeBackgroundColorGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmIncludeToolbarTitle = null;
        // Read once into a local so every step of this pass sees the same holder even if
        // setVmInclude runs meanwhile.
        com.pelrinia.printer.util.bind.StateHolder vmInclude = mVmInclude;
        java.lang.String vmIncludeToolbarTitleGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.Integer> vmIncludeBackgroundColor = null;

        // 0x17 joins the background, title, holder and full-rebind bits; a pass caused only by 0x8
        // skips all State reads.
        if ((dirtyFlags & 0x17L) != 0) {

                // read vmInclude != null
                boolean vmIncludeJavaLangObjectNull = false;

                vmIncludeJavaLangObjectNull = (vmInclude) != (null);
                if (vmIncludeJavaLangObjectNull) {

                    vmIncludeBackgroundColor = vmInclude.getBackgroundColor();
                    vmIncludeToolbarTitle = vmInclude.getToolbarTitle();
                }

                if ((dirtyFlags & 0x15L) != 0) {

                        // Moves listener slot 0 to the current State, or drops it when vmInclude
                        // is null, so changes on an old holder's State stop arriving.
                        updateRegistration(0, vmIncludeBackgroundColor);

                    if (vmIncludeBackgroundColor != null) {
                        // read vmInclude.backgroundColor.get()
                        vmIncludeBackgroundColorGet = vmIncludeBackgroundColor.get();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        updateRegistration(1, vmIncludeToolbarTitle);

                    if (vmIncludeToolbarTitle != null) {
                        // read vmInclude.toolbarTitle.get()
                        vmIncludeToolbarTitleGet = vmIncludeToolbarTitle.get();
                    }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // When vmInclude or its State is null the value passed here is null.
            ViewBindingAdapters.setBackgroundResourceId(this.mboundView0, vmIncludeBackgroundColorGet);
        }
        // Runs only on a full invalidate, so the margin is applied once and not stacked on later
        // passes.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapters.applyStatusBarTopMargin(this.ivBack);
            ViewBindingAdapters.setDebouncedClickListener(mCallback182, this.ivBack);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null holder or State passes null, which TextViewBindingAdapter sets as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, vmIncludeToolbarTitleGet);
        }
    }

    /**
     * sourceId is not checked because this binding creates only one click callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickInclude
        app.binding.BackClickListener clickInclude = mClickInclude;

        // clickInclude != null
        boolean clickIncludeJavaLangObjectNull = false;

        // A null clickInclude makes the click a no-op rather than throwing.
        clickIncludeJavaLangObjectNull = (clickInclude) != (null);
        if (clickIncludeJavaLangObjectNull) {

            // clickInclude.backClick()
            clickInclude.backClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmInclude.backgroundColor
        flag 1 (0x2L): vmInclude.toolbarTitle
        flag 2 (0x4L): vmInclude
        flag 3 (0x8L): clickInclude
        flag 4 (0x10L): null
    flag mapping end*/
}
