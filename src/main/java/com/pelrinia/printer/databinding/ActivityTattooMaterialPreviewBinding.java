/*
 * Inflates or wraps the activity_tattoo_material_preview layout and keeps final references to its
 * five required children, one of them a GestureBitmapView from the project's print package. Both
 * inflate overloads end in bind, which looks up each id in a fixed order beneath the root. On the
 * first failed lookup it throws a NullPointerException naming that id by its resource name.
 * Otherwise it builds the instance through the private constructor, so every field is non-null and
 * fixed for the binding's life.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.print.view.GestureBitmapView;

public final class ActivityTattooMaterialPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GestureBitmapView gbvMaterial;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivPrint;

    @NonNull
    public final View vBottomBar;

    private ActivityTattooMaterialPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull GestureBitmapView gbvMaterial, @NonNull ImageView ivDownload,
            @NonNull ImageView ivEdit, @NonNull ImageView ivPrint, @NonNull View vBottomBar) {
        this.rootView = rootView;
        this.gbvMaterial = gbvMaterial;
        this.ivDownload = ivDownload;
        this.ivEdit = ivEdit;
        this.ivPrint = ivPrint;
        this.vBottomBar = vBottomBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTattooMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTattooMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's root that bind
        // expects; attaching is done separately and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_tattoo_material_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTattooMaterialPreviewBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The lookup result is cast to GestureBitmapView on assignment, so the layout must
            // declare that class or a subclass under gbv_material, or bind throws
            // ClassCastException instead of reporting a missing view.
            id = R.id.gbv_material;
            GestureBitmapView gbvMaterial = ViewBindings.findChildViewById(rootView, id);
            if (gbvMaterial == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_print;
            ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivPrint == null) {
                break missingId;
            }

            // vBottomBar is typed as plain View, so any view class under v_bottom_bar passes; it
            // is also the last lookup, and reaching the return means all five were found.
            id = R.id.v_bottom_bar;
            View vBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (vBottomBar == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all five lookups succeed, so a wrong
            // root type surfaces here rather than as a missing id.
            return new ActivityTattooMaterialPreviewBinding((ConstraintLayout) rootView,
                    gbvMaterial, ivDownload, ivEdit, ivPrint, vBottomBar);
        }
        // getResourceName yields the full package:type/entry name of the id left by the break,
        // which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
