/*
 * Declares the typed view fields and the two bindable variables of the scan-cut layout, and leaves
 * the setters abstract for a subclass. The static inflate and bind methods all end in the
 * data-binding library's inflateInternal or bind with R.layout.fragment_scan_cut. They pass the
 * default component when the caller gives none and cast the result to this type.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers reach the views through public final fields, which are set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentScanCutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbarTitle;

    @NonNull
    public final com.pelrinia.printer.diy.view.crop.CropImageView cropView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPhotograph;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final TextView tvPicture;

    @NonNull
    public final TextView tvReturn;

    @NonNull
    public final TextView tvToolbarTitle;

    @Bindable
    protected com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy mClick;

    @Bindable
    protected com.pelrinia.printer.scan.ui.ScanCutFragment.ScanCameraStates mVm;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observables the subclass may
     * register.
     */
    public FragmentScanCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clToolbarTitle,
        com.pelrinia.printer.diy.view.crop.CropImageView cropView, ImageView ivBack,
        ImageView ivPhotograph, ImageView ivPicture, ImageView ivReturn, TextView tvPicture,
        TextView tvReturn, TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clToolbarTitle = clToolbarTitle;
        this.cropView = cropView;
        this.ivBack = ivBack;
        this.ivPhotograph = ivPhotograph;
        this.ivPicture = ivPicture;
        this.ivReturn = ivReturn;
        this.tvPicture = tvPicture;
        this.tvReturn = tvReturn;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * The implementation stores the proxy and schedules a rebind. getClick returns whatever was
     * last stored, which may be null.
     */
    public abstract void setClick(@Nullable com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy Click);

    @Nullable
    public com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable com.pelrinia.printer.scan.ui.ScanCutFragment.ScanCameraStates Vm);

    @Nullable
    public com.pelrinia.printer.scan.ui.ScanCutFragment.ScanCameraStates getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentScanCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil. attachToRoot decides whether the new
        // hierarchy is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScanCutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untyped, and the binding returned by inflateInternal is
        // typed as this class.
        return ViewDataBinding.<FragmentScanCutBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_scan_cut, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentScanCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root view belongs to no ViewGroup.
        return ViewDataBinding.<FragmentScanCutBinding>inflateInternal(inflater, com.pelrinia.printer.R.layout.fragment_scan_cut, null, false, component);
    }

    public static FragmentScanCutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanCutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an already inflated view under the fragment_scan_cut
        // layout id and casts it to this type.
        return (FragmentScanCutBinding)bind(component, view, com.pelrinia.printer.R.layout.fragment_scan_cut);
    }
}
