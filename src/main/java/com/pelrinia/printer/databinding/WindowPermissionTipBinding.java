/*
 * Binds the window_permission_tip layout to typed references for two buttons and two text views.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves the four
 * children by id and builds the binding only when every one is found; otherwise it throws and
 * names the first missing id.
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

/**
 * 权限提示
 */
public final class WindowPermissionTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private WindowPermissionTipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the layout's own root. A true
        // attachToParent then calls addView on parent, which must not be null.
        View root = inflater.inflate(R.layout.window_permission_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowPermissionTipBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each null lookup breaks to the throw below, with id left on the failing value. Checks
        // run in the order btn_close, btn_confirm, tv_content, tv_title, and only the first
        // failure is reported.
        missingId: {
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

            // Reached only when all four lookups succeeded. The cast assumes the root element is a
            // ConstraintLayout.
            return new WindowPermissionTipBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
                    tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full package:type/entry resource name. Failing here instead of
        // returning null keeps every field of a returned binding set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
