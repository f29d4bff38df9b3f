/*
 * Binds the window_label_spec layout to typed references for its 25 child views, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id and calls the private constructor only after every lookup has
 * succeeded, so a binding exists only when all views are present. Callers put getRoot into a
 * window or container and use the public final fields to read input and attach listeners.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.tabbar.TabControlView;
import com.pelrinia.printer.R;

public final class WindowLabelSpecBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the incoming view to ConstraintLayout
     * before storing it, so a layout whose root is another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout clLabelHeight;

    @NonNull
    public final ConstraintLayout clLabelName;

    @NonNull
    public final ConstraintLayout clLabelOrientation;

    @NonNull
    public final ConstraintLayout clLabelWidth;

    /**
     * The edit fields are handed out as plain views. This class reads no text from them, so any
     * parsing or checking of typed sizes or names is left to whoever holds the binding.
     */
    @NonNull
    public final EditText etLabelHeight;

    @NonNull
    public final EditText etLabelName;

    @NonNull
    public final EditText etLabelWidth;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDirection1;

    @NonNull
    public final ImageView ivDirection2;

    @NonNull
    public final ImageView ivPreview;

    /**
     * Only the reference is held here. The binding adds no tabs, selection or listeners to this
     * control.
     */
    @NonNull
    public final TabControlView tcvSpec;

    @NonNull
    public final TextView tvHeightMM;

    @NonNull
    public final TextView tvLabelHeight;

    @NonNull
    public final TextView tvLabelName;

    @NonNull
    public final TextView tvLabelOrientation;

    @NonNull
    public final TextView tvLabelWidth;

    @NonNull
    public final TextView tvPaperRuler;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWidthMM;

    /**
     * Typed as a bare View, so callers need a cast before they can use any widget-specific
     * methods.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Private, so bind is the only way to create an instance. It only stores references and checks
     * nothing, relying on bind to have resolved every view first.
     */
    private WindowLabelSpecBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
            @NonNull ConstraintLayout clLabelHeight, @NonNull ConstraintLayout clLabelName,
            @NonNull ConstraintLayout clLabelOrientation, @NonNull ConstraintLayout clLabelWidth,
            @NonNull EditText etLabelHeight, @NonNull EditText etLabelName,
            @NonNull EditText etLabelWidth, @NonNull ImageView ivClose,
            @NonNull ImageView ivDirection1, @NonNull ImageView ivDirection2,
            @NonNull ImageView ivPreview, @NonNull TabControlView tcvSpec,
            @NonNull TextView tvHeightMM, @NonNull TextView tvLabelHeight,
            @NonNull TextView tvLabelName, @NonNull TextView tvLabelOrientation,
            @NonNull TextView tvLabelWidth, @NonNull TextView tvPaperRuler,
            @NonNull TextView tvPreview, @NonNull TextView tvTitle, @NonNull TextView tvWidthMM,
            @NonNull View view1, @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clLabelHeight = clLabelHeight;
        this.clLabelName = clLabelName;
        this.clLabelOrientation = clLabelOrientation;
        this.clLabelWidth = clLabelWidth;
        this.etLabelHeight = etLabelHeight;
        this.etLabelName = etLabelName;
        this.etLabelWidth = etLabelWidth;
        this.ivClose = ivClose;
        this.ivDirection1 = ivDirection1;
        this.ivDirection2 = ivDirection2;
        this.ivPreview = ivPreview;
        this.tcvSpec = tcvSpec;
        this.tvHeightMM = tvHeightMM;
        this.tvLabelHeight = tvLabelHeight;
        this.tvLabelName = tvLabelName;
        this.tvLabelOrientation = tvLabelOrientation;
        this.tvLabelWidth = tvLabelWidth;
        this.tvPaperRuler = tvPaperRuler;
        this.tvPreview = tvPreview;
        this.tvTitle = tvTitle;
        this.tvWidthMM = tvWidthMM;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Returns the same view that was passed to bind. For inflate(inflater, parent, true) that is
     * the inflated child, not parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowLabelSpecBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so the root's
        // layout_ attributes have no effect until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowLabelSpecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot set to false, so parent only supplies LayoutParams and the
        // call returns the inflated view rather than parent. Attaching is then done separately
        // below.
        View root = inflater.inflate(R.layout.window_label_spec, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false. With true and a null parent,
            // this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowLabelSpecBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below. id is reassigned
        // before every lookup, so at the break it holds exactly the id that came back null.
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById skips rootView itself and searches only its descendants, so a root
            // that carried this id would not satisfy the lookup.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_label_height;
            ConstraintLayout clLabelHeight = ViewBindings.findChildViewById(rootView, id);
            if (clLabelHeight == null) {
                break missingId;
            }

            id = R.id.cl_label_name;
            ConstraintLayout clLabelName = ViewBindings.findChildViewById(rootView, id);
            if (clLabelName == null) {
                break missingId;
            }

            id = R.id.cl_label_orientation;
            ConstraintLayout clLabelOrientation = ViewBindings.findChildViewById(rootView, id);
            if (clLabelOrientation == null) {
                break missingId;
            }

            id = R.id.cl_label_width;
            ConstraintLayout clLabelWidth = ViewBindings.findChildViewById(rootView, id);
            if (clLabelWidth == null) {
                break missingId;
            }

            id = R.id.et_label_height;
            EditText etLabelHeight = ViewBindings.findChildViewById(rootView, id);
            if (etLabelHeight == null) {
                break missingId;
            }

            id = R.id.et_label_name;
            EditText etLabelName = ViewBindings.findChildViewById(rootView, id);
            if (etLabelName == null) {
                break missingId;
            }

            id = R.id.et_label_width;
            EditText etLabelWidth = ViewBindings.findChildViewById(rootView, id);
            if (etLabelWidth == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_direction1;
            ImageView ivDirection1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDirection1 == null) {
                break missingId;
            }

            id = R.id.iv_direction2;
            ImageView ivDirection2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDirection2 == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and only the first failure is reported. For example,
            // if both tcv_spec and tv_title are absent, the message names tcv_spec, and tv_title
            // shows up only after that is fixed.
            id = R.id.tcv_spec;
            TabControlView tcvSpec = ViewBindings.findChildViewById(rootView, id);
            if (tcvSpec == null) {
                break missingId;
            }

            id = R.id.tv_height_mm;
            TextView tvHeightMM = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightMM == null) {
                break missingId;
            }

            id = R.id.tv_label_height;
            TextView tvLabelHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelHeight == null) {
                break missingId;
            }

            id = R.id.tv_label_name;
            TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelName == null) {
                break missingId;
            }

            id = R.id.tv_label_orientation;
            TextView tvLabelOrientation = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOrientation == null) {
                break missingId;
            }

            id = R.id.tv_label_width;
            TextView tvLabelWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelWidth == null) {
                break missingId;
            }

            id = R.id.tv_paper_ruler;
            TextView tvPaperRuler = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperRuler == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_width_mm;
            TextView tvWidthMM = ViewBindings.findChildViewById(rootView, id);
            if (tvWidthMM == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned a view. The cast assumes the layout's root
            // element is a ConstraintLayout.
            return new WindowLabelSpecBinding((ConstraintLayout) rootView, btnConfirm,
                    clLabelHeight, clLabelName, clLabelOrientation, clLabelWidth, etLabelHeight,
                    etLabelName, etLabelWidth, ivClose, ivDirection1, ivDirection2, ivPreview,
                    tcvSpec, tvHeightMM, tvLabelHeight, tvLabelName, tvLabelOrientation,
                    tvLabelWidth, tvPaperRuler, tvPreview, tvTitle, tvWidthMM, view1, view2, view3);
        }
        // getResourceName returns the package:type/entry form, such as
        // com.pelrinia.printer:id/btn_confirm, and that full name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning a partly filled binding means every binding that
        // reaches a caller has all of its fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
