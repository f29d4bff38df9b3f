/*
 * Data-binding base for a layout with an included toolbar. It exposes that include's binding and
 * two bindable variables: a PermissionTipBackHandler and a PermissionTipStates view model. The
 * concrete subclass supplies the setters. Static bind and inflate factories create it through
 * ViewDataBinding, using the default component when none is given.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.diy.ui.PermissionTipBackHandler;
import com.pelrinia.printer.diy.ui.PermissionTipFragment;

public abstract class FragmentPermissionTipBinding extends ViewDataBinding {

    /**
     * Binding of the included toolbar; the subclass registers it as a contained binding, so it
     * rebinds along with this one.
     */
    @NonNull
    public final IncludeToolbarBinding includeTitle;
    /**
     * Both variables start null and are replaced only through the abstract setters.
     */
    @Bindable
    protected PermissionTipBackHandler mClick;
    @Bindable
    protected PermissionTipFragment.PermissionTipStates mVm;

    /**
     * _localFieldCount comes from the subclass; FragmentPermissionTipBindingImpl passes 1, for the
     * include.
     */
    public FragmentPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeToolbarBinding includeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
    }

    @Deprecated
    public static FragmentPermissionTipBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout; the cast assumes
        // ViewDataBinding produced the matching subclass.
        return (FragmentPermissionTipBinding) ViewDataBinding.bind(bindingComponent, root, 2131558528);
    }

    public static FragmentPermissionTipBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PermissionTipBackHandler getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable PermissionTipBackHandler Click);

    @Nullable
    public PermissionTipFragment.PermissionTipStates getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable PermissionTipFragment.PermissionTipStates Vm);

    @Deprecated
    @NonNull
    public static FragmentPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot has no effect when root is null.
        return (FragmentPermissionTipBinding) ViewDataBinding.inflateInternal(inflater, 2131558528, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and not attached, so the caller places the root view.
        return (FragmentPermissionTipBinding) ViewDataBinding.inflateInternal(inflater, 2131558528, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
