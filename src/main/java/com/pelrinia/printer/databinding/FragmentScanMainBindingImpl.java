/*
 * Binds the scan main screen's views to a state object and a click proxy, and forwards taps on two
 * cards to that proxy. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes the flags, clears them under the lock, and pushes only the
 * parts whose bits are set. The included toolbar binding receives the same state and proxy, is
 * rebound at the end of every pass, and its own pending work counts toward hasPendingBindings.
 * Taps reach the proxy through _internalCallbackOnClick, keyed by the source id each
 * ClickCallbackListener was built with.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrinia.printer.R;
import com.pelrinia.printer.scan.ui.ScanMainFragment;

public class FragmentScanMainBindingImpl extends FragmentScanMainBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots in total; slot 0, the root, holds the include_toolbar layout, whose
        // binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{3}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to binding slots 4 to 9 so that mapBindings can place these views by id.
        sViewsWithIds.put(2131362583, 4);
        sViewsWithIds.put(2131363450, 5);
        sViewsWithIds.put(2131362584, 6);
        sViewsWithIds.put(2131362594, 7);
        sViewsWithIds.put(2131363465, 8);
        sViewsWithIds.put(2131362595, 9);
    }

    /**
     * Bit meanings: 1 means the toolbar binding changed, 2 means vm was set, 4 means click was
     * set, and 8 means a full rebind. The constructor's invalidateAll replaces the starting -1
     * with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback236;
    @Nullable
    private final View.OnClickListener mCallback235;

    public FragmentScanMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentScanMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the super constructor's parameters: slots 1 and 2 are the
        // cards, 3 is the toolbar binding, and 4 to 9 are the id-mapped views. A local field count
        // of 1 reserves field 0 for the toolbar binding.
        super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[1], (androidx.cardview.widget.CardView) bindings[2], (com.pelrinia.printer.databinding.IncludeToolbarBinding) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8]);
        this.cvPic.setTag((Object) null);
        this.cvPuzzle.setTag((Object) null);
        // Attaches the toolbar binding as a child of this binding.
        this.setContainedBinding(this.includeTitle);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // In _internalCallbackOnClick, source id 2 leads to docClick and id 1 leads to imgClick.
        // executeBindings attaches mCallback235 to cvPic and mCallback236 to cvPuzzle.
        this.mCallback236 = new ClickCallbackListener(this, 2);
        this.mCallback235 = new ClickCallbackListener(this, 1);
        // Sets bit 8 so that the first executeBindings attaches the listeners and pushes both
        // variables.
        this.invalidateAll();
    }

    /**
     * Stores the state and sets bit 2. The id 45 passed to notifyPropertyChanged is the same id
     * that setVariable routes to this setter.
     */
    public void setVm(@Nullable ScanMainFragment.ScanMainStates viewModuleState) {
        this.mVm = viewModuleState;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Stores the proxy and sets bit 4. The id 12 passed to notifyPropertyChanged is the id that
     * setVariable routes here.
     */
    public void setClick(@Nullable ScanMainFragment.ClickProxy proxy) {
        this.mClick = proxy;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Reports pending work when any of this binding's dirty bits is set, or when the toolbar
     * binding has pending bindings of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 8. executeBindings tests the masks 10 and 12, and both include bit 8,
     * so the listeners and both variables are refreshed. The toolbar binding is invalidated as
     * well.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.includeTitle.invalidateAll();
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 45 or 12, telling the caller that no setter here took
     * the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            this.setVm((ScanMainFragment.ScanMainStates) variable);
        } else if (12 == variableId) {
            this.setClick((ScanMainFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Passes the lifecycle owner on to the toolbar binding too, so both bindings share one owner.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar binding, is watched; any other id returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeTitle((com.pelrinia.printer.databinding.IncludeToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and returns true, which asks for a rebind. No mask in executeBindings
     * tests bit 1, so that pass only re-executes the toolbar binding.
     */
    private boolean onChangeIncludeTitle(IncludeToolbarBinding argIncludeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Source 1 (cvPic) calls imgClick and source 2 (cvPuzzle) calls docClick. If the proxy is
     * null, the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.pelrinia.printer.scan.ui.ScanMainFragment.ClickProxy clickCallback;
        switch (sourceId) {
            case 1:
                clickCallback = this.mClick;
                if (clickCallback != null) {
                    clickCallback.imgClick();
                }
                break;
            case 2:
                clickCallback = this.mClick;
                if (clickCallback != null) {
                    clickCallback.docClick();
                }
            default:
                break;
        }

    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are read and cleared together under the lock. A setter that runs during
            // this pass therefore sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ScanMainFragment.ScanMainStates viewModuleState = this.mVm;
        ScanMainFragment.ClickProxy proxy = this.mClick;
        // Only a full rebind (bit 8) attaches the debounced listeners. The listeners read mClick
        // when tapped, so a later setClick needs no reattach.
        if ((dirtyFlags & 8L) != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback235, this.cvPic);
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback236, this.cvPuzzle);
        }

        // Mask 12 is bits 4 and 8. After only setClick the flags are 4, and 12 & 4 = 4, so the
        // proxy is pushed while mask 10 skips the state.
        if ((12L & dirtyFlags) != 0L) {
            this.includeTitle.setClickInclude((com.pelrinia.printer.scan.ui.ScanMainFragment.ClickProxy) proxy);
        }

        if ((10L & dirtyFlags) != 0L) {
            this.includeTitle.setVmInclude((com.pelrinia.printer.scan.ui.ScanMainFragment.ScanMainStates) viewModuleState);
        }

        // Runs on every pass, so pending toolbar changes are applied even when none of this
        // binding's masks matched.
        ViewDataBinding.executeBindingsOn(this.includeTitle);
    }
}
