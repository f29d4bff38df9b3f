/*
 * Declares the binding for the fragment_banner_tool layout. Public final fields hold the layout's
 * views, including a nested toolbar binding, and three @Bindable fields hold a view-model of
 * states, a click proxy and a text watcher. A subclass hands the views in once through the
 * constructor. The variable setters are abstract, so the subclass decides how setting them
 * triggers a rebind, while the getters just return the stored fields. The static inflate and bind
 * methods reach ViewDataBinding's inflateInternal or bind with this layout, using
 * DataBindingUtil's default component when none is given.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBannerToolBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBanner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPreview;
    @NonNull
    public final androidx.cardview.widget.CardView cvHor;
    @NonNull
    public final android.widget.EditText etBanner;
    @NonNull
    public final com.pelrinia.printer.databinding.IncludeToolbarPrintBinding includeTitle;
    @NonNull
    public final android.widget.ImageView ivHor;
    @NonNull
    public final android.widget.ImageView ivVer;
    @NonNull
    public final android.widget.LinearLayout linPreview;
    @NonNull
    public final android.widget.TextView tvHor;
    @NonNull
    public final android.widget.TextView tvPreview;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvVer;
    // variables
    @Bindable
    protected com.pelrinia.printer.diy.ui.BannerToolFragment.BannerToolStates mVm;
    @Bindable
    protected com.pelrinia.printer.diy.ui.BannerToolClickProxy mClick;
    @Bindable
    protected com.pelrinia.printer.diy.ui.BannerToolTextWatcher mEditTextWatcher;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register. Each view argument is stored once, since the fields are final.
     */
    public FragmentBannerToolBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clBanner
            , androidx.constraintlayout.widget.ConstraintLayout clPreview
            , androidx.cardview.widget.CardView cvHor
            , android.widget.EditText etBanner
            , com.pelrinia.printer.databinding.IncludeToolbarPrintBinding includeTitle
            , android.widget.ImageView ivHor
            , android.widget.ImageView ivVer
            , android.widget.LinearLayout linPreview
            , android.widget.TextView tvHor
            , android.widget.TextView tvPreview
            , android.widget.TextView tvText
            , android.widget.TextView tvVer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBanner = clBanner;
        this.clPreview = clPreview;
        this.cvHor = cvHor;
        this.etBanner = etBanner;
        this.includeTitle = includeTitle;
        this.ivHor = ivHor;
        this.ivVer = ivVer;
        this.linPreview = linPreview;
        this.tvHor = tvHor;
        this.tvPreview = tvPreview;
        this.tvText = tvText;
        this.tvVer = tvVer;
    }

    /**
     * The getter below returns mVm, which is null until an implementation of this setter assigns
     * it.
     */
    public abstract void setVm(@Nullable com.pelrinia.printer.diy.ui.BannerToolFragment.BannerToolStates Vm);

    @Nullable
    public com.pelrinia.printer.diy.ui.BannerToolFragment.BannerToolStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.pelrinia.printer.diy.ui.BannerToolClickProxy Click);

    @Nullable
    public com.pelrinia.printer.diy.ui.BannerToolClickProxy getClick() {
        return mClick;
    }

    public abstract void setEditTextWatcher(@Nullable com.pelrinia.printer.diy.ui.BannerToolTextWatcher EditTextWatcher);

    @Nullable
    public com.pelrinia.printer.diy.ui.BannerToolTextWatcher getEditTextWatcher() {
        return mEditTextWatcher;
    }

    /**
     * Both non-deprecated inflate overloads forward to the deprecated ones, supplying
     * DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentBannerToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBannerToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBannerToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller gets a detached root view.
        return ViewDataBinding.<FragmentBannerToolBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_banner_tool, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBannerToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBannerToolBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_banner_tool, root, attachToRoot, component);
    }

    /**
     * Meant for a view already inflated from fragment_banner_tool, looked up with the default
     * component.
     */
    public static FragmentBannerToolBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBannerToolBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for the view and layout id is cast to this type.
        return (FragmentBannerToolBinding) bind(component, view, com.pelrinia.printer.R.layout.fragment_banner_tool);
    }
}
