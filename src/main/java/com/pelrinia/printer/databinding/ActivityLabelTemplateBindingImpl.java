/*
 * Binds the label-template layout to a TemplateStates view model and a LabelTemplateHolder click
 * target. Setting either variable ORs a dirty bit under the object's monitor and requests a
 * rebind. The rebind runs executeBindings, which snapshots and clears the bits, re-subscribes to
 * the view model's toolbar-title field and copies that title into tvTitle. On the pass after
 * invalidateAll, the back icon also gets a status-bar top margin and a click listener. That
 * listener routes to _internalCallbackOnClick, which finishes the holder's activity when a holder
 * is set.
 */
package com.pelrinia.printer.databinding;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

public class ActivityLabelTemplateBindingImpl extends ActivityLabelTemplateBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are views found by id. The remaining slots 0 to 2 are root, ivBack and
        // tvTitle, found through their tags.
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public ActivityLabelTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the highest index used, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLabelTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0 for the observed vm.toolbarTitle.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the flag-3 bit is set, but the 0xb mask in executeBindings includes it. A
                // full invalidation therefore refreshes the title as well as doing the one-time
                // ivBack setup.
                mDirtyFlags = 0x8L;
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
        // Variable id 45 routes to setVm and id 12 to setClick. Any other id returns false.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.label.ui.LabelTemplateActivity.TemplateStates) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.label.ui.LabelTemplateHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.label.ui.LabelTemplateActivity.TemplateStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners before the rebind is scheduled.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.label.ui.LabelTemplateHolder Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, and it is the toolbar title registered in
                // executeBindings.
                return onChangeVmToolbarTitle((com.kunminx.architecture.ui.state.State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmToolbarTitle(com.kunminx.architecture.ui.state.State VmToolbarTitle, int fieldId) {
        // 0 is the "all properties" field id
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
            // Snapshotting and clearing under the lock lets a setter that runs during the pass
            // mark new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.util.bind.StateHolder vm = mVm;
        java.lang.String vmToolbarTitle = null;
        androidx.databinding.ObservableField vmToolbarTitleInt = null;

        // 0xb covers flags 0, 1 and 3, so the title is re-read when the title changes, when vm is
        // replaced or on a full invalidation, but not when only click changes.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.toolbarTitle
                    vmToolbarTitleInt = vm.getToolbarTitle();
                }
                // This runs even when vm is null. Registering null on field 0 drops the observer
                // of the previous title field.
                updateRegistration(0, vmToolbarTitleInt);


                if (vmToolbarTitleInt != null) {
                    // read vm.toolbarTitle.get()
                    vmToolbarTitle = (java.lang.String) vmToolbarTitleInt.get();
                }
        }
        // Bit 8 is set only by invalidateAll, so the margin and the listener are applied once per
        // full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.applyStatusBarTopMargin(this.ivBack);
            ViewBindingAdapters.setClickListener(mCallback86, this.ivBack);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // If vm or its title field is null, vmToolbarTitle stays null and that null is set as
            // tvTitle's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmToolbarTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.pelrinia.printer.label.ui.LabelTemplateHolder click = mClick;



        // mClick is read once into a local, so a concurrent setClick cannot change it between the
        // null check and the call.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.activity.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.toolbarTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
