/*
 * Declares the first start screen's single image view and bindable state, with static factories
 * that inflate or bind R.layout.fragment_start1 through ViewDataBinding. FragmentStart1BindingImpl
 * implements setVm, and the non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.begin.ui.Start1Fragment;

public abstract class FragmentStart1Binding extends ViewDataBinding {

    /**
     * Written by setVm in the subclass; getVm returns it and may return null.
     */
    @Bindable
    protected Start1Fragment.Start1States mVm;

    @NonNull
    public final ImageView ivFunction6;

    /**
     * localFieldCount tells the base class how many observables the subclass may watch; the
     * subclass passes 1.
     */
    public FragmentStart1Binding(Object bindingComponent, View root, int localFieldCount, ImageView ivFunction6) {
        super(bindingComponent, root, localFieldCount);
        this.ivFunction6 = ivFunction6;
    }

    @Nullable
    public Start1Fragment.Start1States getVm() {
        return this.mVm;
    }

    public abstract void setVm(@Nullable Start1Fragment.Start1States start1States);

    @NonNull
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects root to be a view tree inflated from fragment_start1.
     */
    public static FragmentStart1Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null; inflateInternal inflates the layout and builds its binding
        // together.
        return (FragmentStart1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentStart1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start1, null, false, component);
    }

    @Deprecated
    public static FragmentStart1Binding bind(@NonNull View root, @Nullable Object component) {
        return (FragmentStart1Binding) ViewDataBinding.bind(component, root, R.layout.fragment_start1);
    }
}
