/*
 * Declares the views and bindable variables of the select print layout, plus the static factories
 * that inflate or bind it; a generated subclass supplies the setters. The non-deprecated inflate
 * and bind overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Those hand R.layout.fragment_select_print to ViewDataBinding and cast the result to this
 * type. The getters only read the protected fields that the subclass setters write.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.begin.adapter.PrintDeviceAdapter;
import com.pelrinia.printer.begin.ui.SelectPrintBackHandler;
import com.pelrinia.printer.begin.ui.SelectPrintFragment;

public abstract class FragmentSelectPrintBinding extends ViewDataBinding {

    /**
     * The subclass setters write these bindable fields and the getters read them back; any of them
     * may be null.
     */
    @Bindable
    protected PrintDeviceAdapter mAdapter;

    @Bindable
    protected SelectPrintBackHandler mClick;

    @Bindable
    protected SelectPrintFragment.SelectPrintStates mVm;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final CardView cdConfirm;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Receives views the subclass has already located. localFieldCount tells the base class how
     * many observables the subclass may register.
     */
    public FragmentSelectPrintBinding(Object bindingComponent, View root, int localFieldCount, TextView btnConfirm, CardView cdConfirm, ConstraintLayout clTitle, ImageView ivBack, TextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cdConfirm = cdConfirm;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Nullable
    public PrintDeviceAdapter getAdapter() {
        return this.mAdapter;
    }

    @Nullable
    public SelectPrintBackHandler getClick() {
        return this.mClick;
    }

    @Nullable
    public SelectPrintFragment.SelectPrintStates getVm() {
        return this.mVm;
    }

    /**
     * Each of these three setters is implemented by the generated subclass.
     */
    public abstract void setAdapter(@Nullable PrintDeviceAdapter printDeviceAdapter);

    public abstract void setClick(@Nullable SelectPrintBackHandler callBack);

    public abstract void setVm(@Nullable SelectPrintFragment.SelectPrintStates selectPrintStates);

    @NonNull
    public static FragmentSelectPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects root to be a view tree inflated from fragment_select_print, since the deprecated
     * bind casts to this type.
     */
    public static FragmentSelectPrintBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null; inflateInternal inflates the layout and builds its binding in a
        // single call.
        return (FragmentSelectPrintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_print, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSelectPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSelectPrintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_print, null, false, component);
    }

    @Deprecated
    public static FragmentSelectPrintBinding bind(@NonNull View root, @Nullable Object component) {
        // Unlike inflate, this builds the binding over an existing view tree.
        return (FragmentSelectPrintBinding) ViewDataBinding.bind(component, root, R.layout.fragment_select_print);
    }
}
