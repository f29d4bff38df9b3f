/*
 * Drives the first start screen's image from the state's titleResId observable. setVm and
 * invalidateAll set dirty bits and request a rebind. executeBindings then reads titleResId and
 * registers it as local field 0, so its changes return through onFieldChange as bit 1. It sets the
 * unboxed value as the image resource. The layout has no includes and no id-mapped views, so
 * mapBindings locates both views by itself.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.begin.ui.Start1Fragment;

public class FragmentStart1BindingImpl extends FragmentStart1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout has no includes and no views bound only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit meanings: 1 means titleResId changed, 2 means vm was set, and 4 means a full rebind;
     * mask 7 covers all three.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStart1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root layout and slot 1 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentStart1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for titleResId.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        this.ivFunction6.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setVm(@Nullable Start1Fragment.Start1States viewModuleState) {
        this.mVm = viewModuleState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }



    /**
     * True while any bit is set, so a newly built binding reports pending work until
     * executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Overwrites the flags with 4 and drops the other bits. Mask 7 still picks up 4, so a full
     * refresh follows.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Only id 45 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            this.setVm((Start1Fragment.Start1States) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVmImgRes((State) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and returns true, which asks the base class for a rebind; other field
     * ids are ignored.
     */
    private boolean onChangeVmImgRes(State<Integer> argVmImgRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Start1Fragment.Start1States viewModuleState = this.mVm;
        ObservableField titleResId = null;
        Integer viewModuleGetTitleResIdGet = null;
        // Any of the three bits re-reads titleResId. For example, setVm(null) gives flags 2, and 7
        // & 2 = 2, so titleResId stays null.
        if ((7L & dirtyFlags) != 0L) {
            if (viewModuleState != null) {
                titleResId = viewModuleState.titleResId;
            }

            // Runs even when titleResId is null, so a replaced or removed observable no longer
            // feeds bit 1.
            this.updateRegistration(0, titleResId);
            if (titleResId != null) {
                viewModuleGetTitleResIdGet = (Integer) titleResId.get();
            }
        }

        if ((7L & dirtyFlags) != 0L) {
            // safeUnbox turns a null Integer into 0, so a missing state or value passes 0 to
            // setImageResource.
            this.ivFunction6.setImageResource(ViewDataBinding.safeUnbox(viewModuleGetTitleResIdGet));
        }

    }
}
