/*
 * Concrete binding for the permission tip layout: it wires the toolbar include and a message
 * TextView to a PermissionTipStates view model and a PermissionTipBackHandler. Setters OR bits
 * into mDirtyFlags and request a rebind. executeBindings applies only the parts whose masks match,
 * then runs the include, which is the sole observed local field. Tapping the message view goes
 * through ClickCallbackListener to _internalCallbackOnClick. That method sets a RESULT_OK result
 * carrying a SCAN_OPERATE extra on the handler fragment's activity, then finishes the activity.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.pelrinia.printer.diy.ui.PermissionTipBackHandler;
import com.pelrinia.printer.diy.ui.PermissionTipFragment;

public class FragmentPermissionTipBindingImpl extends FragmentPermissionTipBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots are mapped: the root at 0, messageView at 1, and the "include_toolbar"
        // include, declared on the root view, in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{2},
                new int[]{2131558566});
        // No id-only lookups are made; all views are found through binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickCallback;

    public FragmentPermissionTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPermissionTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, id 0, which is the include binding.
        super(bindingComponent, root, 1
                , (IncludeToolbarBinding) bindings[2]
        );
        setContainedBinding(this.includeTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // messageView is declared further down but, being final, must be assigned exactly once
        // here in the constructor.
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    /**
     * Field initializers run before the rest of the constructor body, so this -1 is in place
     * before invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView messageView;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every branch mask in executeBindings (0xc, 0xa and 0x8), so the
                // first pass sets up everything.
                mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Variable id 45 maps to vm and 12 to click; other ids return false and change nothing.
        if (45 == variableId) {
            setVm((PermissionTipFragment.PermissionTipStates) variable);
        }
        else if (12 == variableId) {
            setClick((PermissionTipBackHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PermissionTipFragment.PermissionTipStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls within mask 0xa, so the new vm is handed to the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PermissionTipBackHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 falls within mask 0xc, so the handler is handed to the include as its click
            // variable.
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
        // Only local field 0, the include, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitle((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitle(IncludeToolbarBinding IncludeTitle, int fieldId) {
        // Field id 0 is a whole-object change. Bit 0x1 matches no branch mask, so the pass only
        // reaches executeBindingsOn for the include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags under the lock means bits set during this pass wait for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        PermissionTipFragment.PermissionTipStates vm = mVm;
        // click
        PermissionTipBackHandler click = mClick;

        if ((dirtyFlags & 0xcL) != 0) {

            this.includeTitle.setClickInclude(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeTitle.setVmInclude(vm);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set only on the initial pass; the handler is read at click time, so
            // replacing click later needs no rewiring.
            ViewBindingAdapters.setDebouncedClickListener((View.OnClickListener) clickCallback, this.messageView);
        }
        // Runs last, so the include sees the click and vm just assigned to it.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickCallback
        PermissionTipBackHandler clickCallback = mClick;

        // clickCallback != null
        boolean clickCallbackJavaLangObjectNull = false;

        clickCallbackJavaLangObjectNull = (clickCallback) != (null);
        // With no handler set, taps do nothing. Otherwise the host activity gets result -1
        // (RESULT_OK) with SCAN_OPERATE set to 1 and then finishes. requireActivity throws if the
        // fragment is not attached.
        if (clickCallbackJavaLangObjectNull) {

            Intent intent = new Intent();
            intent.putExtra("SCAN_OPERATE", 1);
            Fragment fragment = clickCallback.fragment;
            fragment.requireActivity().setResult(-1, intent);
            fragment.requireActivity().finish();
        }
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
