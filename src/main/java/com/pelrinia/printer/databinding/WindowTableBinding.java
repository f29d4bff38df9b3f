/*
 * Binds the window_table layout's two NumberAdjusters, two LineViews, six RadioButtons, two
 * RadioGroups, three ImageViews and seven TextViews as final public fields. inflate produces the
 * view tree and passes its root to bind. bind walks twenty-two required ids in a fixed order and
 * stops at the first one not found. That id's resource name goes into a NullPointerException, so a
 * binding is either complete or not made at all. clTable is not looked up by id: it is the root
 * itself, so it and getRoot() return the same object.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.LineView;
import com.pelrinia.printer.diy.view.NumberAdjuster;

/**
 * The fields are public and final, so callers read the views directly but cannot replace them.
 * They hold references to views inside the inflated tree, so changes made through them show in
 * that tree.
 */
public final class WindowTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NumberAdjuster adCol;

    @NonNull
    public final NumberAdjuster adRow;

    /**
     * The same ConstraintLayout as rootView, assigned in bind from the root cast. Changes made
     * through either reference affect the one view.
     */
    @NonNull
    public final ConstraintLayout clTable;

    @NonNull
    public final ImageView ivSure;

    @NonNull
    public final ImageView ivTableHorizontal;

    @NonNull
    public final ImageView ivTableVertical;

    @NonNull
    public final LineView lvBorder;

    @NonNull
    public final LineView lvLine;

    @NonNull
    public final RadioButton rbBlack;

    @NonNull
    public final RadioButton rbGray;

    @NonNull
    public final RadioButton rbLineBlack;

    @NonNull
    public final RadioButton rbLineGray;

    @NonNull
    public final RadioButton rbLineWhite;

    @NonNull
    public final RadioButton rbWhite;

    @NonNull
    public final RadioGroup rgBorderColor;

    @NonNull
    public final RadioGroup rgLineColor;

    @NonNull
    public final TextView tvBorder;

    @NonNull
    public final TextView tvBorderStyle;

    @NonNull
    public final TextView tvColumn;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvLineStyle;

    @NonNull
    public final TextView tvRow;

    @NonNull
    public final TextView tvTable;

    /**
     * Twenty-four parameters in the same order as the fields, and bind passes them by position.
     * Swapping two arguments of the same type, such as rbLineGray and rbLineWhite, would still
     * compile and would bind the wrong views.
     */
    private WindowTableBinding(@NonNull ConstraintLayout rootView, @NonNull NumberAdjuster adCol,
            @NonNull NumberAdjuster adRow, @NonNull ConstraintLayout clTable, @NonNull ImageView ivSure,
            @NonNull ImageView ivTableHorizontal, @NonNull ImageView ivTableVertical, @NonNull LineView lvBorder,
            @NonNull LineView lvLine, @NonNull RadioButton rbBlack, @NonNull RadioButton rbGray,
            @NonNull RadioButton rbLineBlack, @NonNull RadioButton rbLineGray, @NonNull RadioButton rbLineWhite,
            @NonNull RadioButton rbWhite, @NonNull RadioGroup rgBorderColor, @NonNull RadioGroup rgLineColor,
            @NonNull TextView tvBorder, @NonNull TextView tvBorderStyle, @NonNull TextView tvColumn,
            @NonNull TextView tvLine, @NonNull TextView tvLineStyle, @NonNull TextView tvRow,
            @NonNull TextView tvTable) {
        this.rootView = rootView;
        this.adCol = adCol;
        this.adRow = adRow;
        this.clTable = clTable;
        this.ivSure = ivSure;
        this.ivTableHorizontal = ivTableHorizontal;
        this.ivTableVertical = ivTableVertical;
        this.lvBorder = lvBorder;
        this.lvLine = lvLine;
        this.rbBlack = rbBlack;
        this.rbGray = rbGray;
        this.rbLineBlack = rbLineBlack;
        this.rbLineGray = rbLineGray;
        this.rbLineWhite = rbLineWhite;
        this.rbWhite = rbWhite;
        this.rgBorderColor = rgBorderColor;
        this.rgLineColor = rgLineColor;
        this.tvBorder = tvBorder;
        this.tvBorderStyle = tvBorderStyle;
        this.tvColumn = tvColumn;
        this.tvLine = tvLine;
        this.tvLineStyle = tvLineStyle;
        this.tvRow = tvRow;
        this.tvTable = tvTable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to add the root wherever it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. With true, inflate would
        // return the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.window_table, parent, false);
        if (attachToParent) {
            // A non-null parent is needed when attachToParent is true. The one-argument overload
            // never reaches here with true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowTableBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // adCol is looked up first. When the layout lacks several views, the message names
            // whichever comes earliest in this sequence, not all of them.
            id = R.id.adCol;
            NumberAdjuster adCol = ViewBindings.findChildViewById(rootView, id);
            if (adCol == null) {
                break missingId;
            }

            id = R.id.adRow;
            NumberAdjuster adRow = ViewBindings.findChildViewById(rootView, id);
            if (adRow == null) {
                break missingId;
            }

            // No lookup is done and id is not updated, because the root itself is used. If the
            // root is not a ConstraintLayout, this cast throws ClassCastException before any of
            // the remaining ids are checked.
            ConstraintLayout clTable = (ConstraintLayout) rootView;

            id = R.id.iv_sure;
            ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
            if (ivSure == null) {
                break missingId;
            }

            id = R.id.ivTableHorizontal;
            ImageView ivTableHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (ivTableHorizontal == null) {
                break missingId;
            }

            id = R.id.ivTableVertical;
            ImageView ivTableVertical = ViewBindings.findChildViewById(rootView, id);
            if (ivTableVertical == null) {
                break missingId;
            }

            id = R.id.lvBorder;
            // LineView and NumberAdjuster results are checked against their declared classes on
            // assignment. A view of another class under this id throws ClassCastException instead
            // of taking the missingId path.
            LineView lvBorder = ViewBindings.findChildViewById(rootView, id);
            if (lvBorder == null) {
                break missingId;
            }

            id = R.id.lvLine;
            LineView lvLine = ViewBindings.findChildViewById(rootView, id);
            if (lvLine == null) {
                break missingId;
            }

            // The six RadioButtons are checked before the two RadioGroups, so a missing button is
            // reported ahead of a missing group.
            id = R.id.rbBlack;
            RadioButton rbBlack = ViewBindings.findChildViewById(rootView, id);
            if (rbBlack == null) {
                break missingId;
            }

            id = R.id.rbGray;
            RadioButton rbGray = ViewBindings.findChildViewById(rootView, id);
            if (rbGray == null) {
                break missingId;
            }

            id = R.id.rbLineBlack;
            RadioButton rbLineBlack = ViewBindings.findChildViewById(rootView, id);
            if (rbLineBlack == null) {
                break missingId;
            }

            id = R.id.rbLineGray;
            RadioButton rbLineGray = ViewBindings.findChildViewById(rootView, id);
            if (rbLineGray == null) {
                break missingId;
            }

            id = R.id.rbLineWhite;
            RadioButton rbLineWhite = ViewBindings.findChildViewById(rootView, id);
            if (rbLineWhite == null) {
                break missingId;
            }

            id = R.id.rbWhite;
            RadioButton rbWhite = ViewBindings.findChildViewById(rootView, id);
            if (rbWhite == null) {
                break missingId;
            }

            id = R.id.rgBorderColor;
            RadioGroup rgBorderColor = ViewBindings.findChildViewById(rootView, id);
            if (rgBorderColor == null) {
                break missingId;
            }

            id = R.id.rgLineColor;
            RadioGroup rgLineColor = ViewBindings.findChildViewById(rootView, id);
            if (rgLineColor == null) {
                break missingId;
            }

            // The TextViews come last, and tvTable is the final lookup, so it is reported only
            // when every other id was found.
            id = R.id.tvBorder;
            TextView tvBorder = ViewBindings.findChildViewById(rootView, id);
            if (tvBorder == null) {
                break missingId;
            }

            id = R.id.tvBorderStyle;
            TextView tvBorderStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvBorderStyle == null) {
                break missingId;
            }

            id = R.id.tvColumn;
            TextView tvColumn = ViewBindings.findChildViewById(rootView, id);
            if (tvColumn == null) {
                break missingId;
            }

            id = R.id.tvLine;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvLineStyle;
            TextView tvLineStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvLineStyle == null) {
                break missingId;
            }

            id = R.id.tvRow;
            TextView tvRow = ViewBindings.findChildViewById(rootView, id);
            if (tvRow == null) {
                break missingId;
            }

            id = R.id.tvTable;
            TextView tvTable = ViewBindings.findChildViewById(rootView, id);
            if (tvTable == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups succeed, so every @NonNull field really is
            // non-null.
            return new WindowTableBinding((ConstraintLayout) rootView, adCol, adRow, clTable, ivSure, ivTableHorizontal,
                    ivTableVertical, lvBorder, lvLine, rbBlack, rbGray, rbLineBlack, rbLineGray, rbLineWhite, rbWhite,
                    rgBorderColor, rgLineColor, tvBorder, tvBorderStyle, tvColumn, tvLine, tvLineStyle, tvRow, tvTable);
        }
        // If tvTable alone is missing, this yields "com.pelrinia.printer:id/tvTable".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
