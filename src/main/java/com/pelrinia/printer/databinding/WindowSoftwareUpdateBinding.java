/*
 * Binds the window_software_update layout: close and confirm buttons, a MaxHeightScrollView, and
 * title and content TextViews, kept as final fields beside the ConstraintLayout root. The inflate
 * overloads build the tree and call bind, which is the only place that does lookups and calls the
 * private constructor. bind checks the five ids in a fixed order and throws a NullPointerException
 * naming the first one absent, so a partly filled binding is never returned.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.MaxHeightScrollView;

public final class WindowSoftwareUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final MaxHeightScrollView svContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private WindowSoftwareUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnConfirm, @NonNull MaxHeightScrollView svContent, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.svContent = svContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as inflate(inflater, null, false): the root is detached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.window_software_update, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowSoftwareUpdateBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // btn_close is checked first, so it is the id reported when it is missing together
            // with any of the others.
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.sv_content;
            // The found view must really be a MaxHeightScrollView. Another class under this id
            // throws ClassCastException at this assignment.
            MaxHeightScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, even though every child was found.
            return new WindowSoftwareUpdateBinding((ConstraintLayout) rootView, btnClose, btnConfirm, svContent,
                    tvContent, tvTitle);
        }
        // For example, with btn_confirm absent the message ends in
        // "com.pelrinia.printer:id/btn_confirm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
