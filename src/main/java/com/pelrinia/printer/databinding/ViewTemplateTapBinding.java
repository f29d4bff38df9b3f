/*
 * Wraps the view_template_tap layout under a ConstraintLayout root and exposes eight child views:
 * a CurtainLayout, size and type views (a FrameLayout, ImageView and TextView for each), and a
 * nested ConstraintLayout tap_layout. Both inflate overloads end in bind, which looks the children
 * up one after another and throws on the first missing ID, so a partial binding is never returned.
 * Callers keep the instance and reach views through its final fields.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.label.view.CurtainLayout;

public final class ViewTemplateTapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Custom view from the label package. The layout must declare this class at ID curtainLayout,
     * or the typed assignment in bind fails.
     */
    @NonNull
    public final CurtainLayout curtainLayout;

    @NonNull
    public final ImageView ivSize;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final FrameLayout lySize;

    @NonNull
    public final FrameLayout lyType;

    /**
     * A nested ConstraintLayout, distinct from rootView, found by ID tap_layout.
     */
    @NonNull
    public final ConstraintLayout tapLayout;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvType;

    @NonNull
    public static ViewTemplateTapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTemplateTapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. With attachToParent true the
        // root is added to parent explicitly, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_template_tap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null.
     */
    private ViewTemplateTapBinding(@NonNull ConstraintLayout rootView, @NonNull CurtainLayout curtainLayout, @NonNull ImageView ivSize, @NonNull ImageView ivType, @NonNull FrameLayout lySize, @NonNull FrameLayout lyType, @NonNull ConstraintLayout tapLayout, @NonNull TextView tvSize, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.curtainLayout = curtainLayout;
        this.ivSize = ivSize;
        this.ivType = ivType;
        this.lySize = lySize;
        this.lyType = lyType;
        this.tapLayout = tapLayout;
        this.tvSize = tvSize;
        this.tvType = tvType;
    }

    @NonNull
    public static ViewTemplateTapBinding bind(@NonNull View rootView) {

        // Lookups run in field order, and id is reassigned before each, so the shared error path
        // names the right resource.
        int id = R.id.curtainLayout;
        // findChildViewById returns null when no descendant has the ID; the typed assignment casts
        // the result to CurtainLayout.
        CurtainLayout curtainLayout = ViewBindings.findChildViewById(rootView, id);
        if (curtainLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.iv_size;
        ImageView ivSize = ViewBindings.findChildViewById(rootView, id);
        if (ivSize == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.iv_type;
        ImageView ivType = ViewBindings.findChildViewById(rootView, id);
        if (ivType == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.ly_size;
        FrameLayout lySize = ViewBindings.findChildViewById(rootView, id);
        if (lySize == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.ly_type;
        FrameLayout lyType = ViewBindings.findChildViewById(rootView, id);
        if (lyType == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // tap_layout is looked up among descendants, so it can sit at any depth under rootView.
        id = R.id.tap_layout;
        ConstraintLayout tapLayout = ViewBindings.findChildViewById(rootView, id);
        if (tapLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_size;
        TextView tvSize = ViewBindings.findChildViewById(rootView, id);
        if (tvSize == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Last check; reaching the constructor below means all eight children were found.
        id = R.id.tv_type;
        TextView tvType = ViewBindings.findChildViewById(rootView, id);
        if (tvType == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast requires a ConstraintLayout root, and the arguments follow the
        // constructor's parameter order.
        return new ViewTemplateTapBinding((ConstraintLayout) rootView, curtainLayout, ivSize, ivType, lySize, lyType, tapLayout, tvSize, tvType);
    }
}
