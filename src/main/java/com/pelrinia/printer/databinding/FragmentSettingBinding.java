/*
 * Declares the settings layout's bindable adapter, click proxy and state, along with its included
 * toolbar binding. It also provides static factories that inflate or bind
 * R.layout.fragment_setting; a generated subclass implements the setters. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding and cast the result.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.user.adapter.UserFunctionAdapter;
import com.pelrinia.printer.user.ui.SettingClickProxy;
import com.pelrinia.printer.user.ui.SettingFragment;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    @Bindable
    protected UserFunctionAdapter mAdapter;

    @Bindable
    protected SettingClickProxy mClick;

    /**
     * Binding of the included toolbar layout, handed in already built by the subclass constructor.
     */
    @NonNull
    public final IncludeToolbarBinding includeTitle;

    @Bindable
    protected SettingFragment.SettingStates mVm;

    /**
     * localFieldCount tells the base class how many observables the subclass may watch.
     */
    public FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding includeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.includeTitle = includeTitle;
    }

    @Nullable
    public UserFunctionAdapter getAdapter() {
        return this.mAdapter;
    }

    @Nullable
    public SettingClickProxy getClick() {
        return this.mClick;
    }

    @Nullable
    public SettingFragment.SettingStates getVm() {
        return this.mVm;
    }

    /**
     * The generated subclass implements these setters; the getters above return the protected
     * fields.
     */
    public abstract void setAdapter(@Nullable UserFunctionAdapter userFunctionAdapter);

    public abstract void setClick(@Nullable SettingClickProxy clickProxy);

    public abstract void setVm(@Nullable SettingFragment.SettingStates settingStates);

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects root to be a view tree inflated from fragment_setting.
     */
    public static FragmentSettingBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null; the cast assumes this layout yields this binding type.
        return (FragmentSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View root, @Nullable Object component) {
        return (FragmentSettingBinding) ViewDataBinding.bind(component, root, R.layout.fragment_setting);
    }
}
