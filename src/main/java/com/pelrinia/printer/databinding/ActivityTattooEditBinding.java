/*
 * Inflates the activity_tattoo_edit layout, or wraps a copy already inflated, and keeps a final
 * reference to each required child view so callers reach views through fields instead of repeated
 * id lookups. Both inflate overloads end in bind. bind finds every child by id beneath the given
 * root and throws with the first missing view's resource name; only after that does it call the
 * private constructor, so no instance ever exists with a null field. The root must be a
 * ConstraintLayout, and the binding holds no state beyond these view references.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.panel.AdjustSeekBar;
import com.pelrinia.printer.tattoo.view.widget.RulerView;
import com.pelrinia.printer.tattoo.view.widget.TattooEditView;

/**
 * The ViewBinding contract asks only for getRoot; an instance cannot change once built and ties
 * every field to one inflated hierarchy, so each inflate call yields a separate, unrelated set of
 * views.
 */
public final class ActivityTattooEditBinding implements ViewBinding {
    /**
     * The exact view handed to bind, kept private and exposed through getRoot with its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the descendant found under the matching id in bind; none can
     * be null, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final Barrier barrierOperateBarTop;

    @NonNull
    public final ConstraintLayout clAdjust;

    @NonNull
    public final ConstraintLayout clEditContainer;

    @NonNull
    public final ConstraintLayout clRotation;

    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBrightness;

    @NonNull
    public final ImageView ivContrast;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivFlipX;

    @NonNull
    public final ImageView ivFlipY;

    @NonNull
    public final ImageView ivOperateBarSubClose;

    @NonNull
    public final ImageView ivPrint;

    @NonNull
    public final ImageView ivRotateAntiClockwise;

    @NonNull
    public final ImageView ivRotateClockwise;

    @NonNull
    public final RadioButton rbAdjust;

    @NonNull
    public final RadioButton rbFilter;

    @NonNull
    public final RadioButton rbRotation;

    @NonNull
    public final RadioGroup rgOperate;

    @NonNull
    public final RecyclerView rvFilterList;

    /**
     * AdjustSeekBar, TattooEditView and RulerView are project view classes; the layout must
     * declare these classes or subclasses under their ids, or the typed assignment in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final AdjustSeekBar seekbarBrightness;

    @NonNull
    public final AdjustSeekBar seekbarContrast;

    @NonNull
    public final TextView tvAddImage;

    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public final TextView tvContrast;

    @NonNull
    public final TextView tvCrop;

    @NonNull
    public final TextView tvHeightMm;

    @NonNull
    public final TextView tvHeightValue;

    @NonNull
    public final TextView tvPaper;

    @NonNull
    public final TextView tvWidthMm;

    @NonNull
    public final TextView tvWidthValue;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vBottomBar;

    @NonNull
    public final TattooEditView vEdit;

    @NonNull
    public final View vInfoBar;

    @NonNull
    public final View vLineImgHandle;

    @NonNull
    public final RulerView vRulerHor;

    @NonNull
    public final RulerView vRulerVer;

    /**
     * Private, so bind is the only way to create an instance; it only copies references and runs
     * no checks of its own, relying on bind to have found every argument.
     */
    private ActivityTattooEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierOperateBarTop, @NonNull ConstraintLayout clAdjust,
            @NonNull ConstraintLayout clEditContainer, @NonNull ConstraintLayout clRotation,
            @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivBack,
            @NonNull ImageView ivBrightness, @NonNull ImageView ivContrast,
            @NonNull ImageView ivDownload, @NonNull ImageView ivFlipX, @NonNull ImageView ivFlipY,
            @NonNull ImageView ivOperateBarSubClose, @NonNull ImageView ivPrint,
            @NonNull ImageView ivRotateAntiClockwise, @NonNull ImageView ivRotateClockwise,
            @NonNull RadioButton rbAdjust, @NonNull RadioButton rbFilter,
            @NonNull RadioButton rbRotation, @NonNull RadioGroup rgOperate,
            @NonNull RecyclerView rvFilterList, @NonNull AdjustSeekBar seekbarBrightness,
            @NonNull AdjustSeekBar seekbarContrast, @NonNull TextView tvAddImage,
            @NonNull TextView tvBrightness, @NonNull TextView tvContrast, @NonNull TextView tvCrop,
            @NonNull TextView tvHeightMm, @NonNull TextView tvHeightValue,
            @NonNull TextView tvPaper, @NonNull TextView tvWidthMm, @NonNull TextView tvWidthValue,
            @NonNull View vBottom, @NonNull View vBottomBar, @NonNull TattooEditView vEdit,
            @NonNull View vInfoBar, @NonNull View vLineImgHandle, @NonNull RulerView vRulerHor,
            @NonNull RulerView vRulerVer) {
        this.rootView = rootView;
        this.barrierOperateBarTop = barrierOperateBarTop;
        this.clAdjust = clAdjust;
        this.clEditContainer = clEditContainer;
        this.clRotation = clRotation;
        this.clTitleBar = clTitleBar;
        this.ivBack = ivBack;
        this.ivBrightness = ivBrightness;
        this.ivContrast = ivContrast;
        this.ivDownload = ivDownload;
        this.ivFlipX = ivFlipX;
        this.ivFlipY = ivFlipY;
        this.ivOperateBarSubClose = ivOperateBarSubClose;
        this.ivPrint = ivPrint;
        this.ivRotateAntiClockwise = ivRotateAntiClockwise;
        this.ivRotateClockwise = ivRotateClockwise;
        this.rbAdjust = rbAdjust;
        this.rbFilter = rbFilter;
        this.rbRotation = rbRotation;
        this.rgOperate = rgOperate;
        this.rvFilterList = rvFilterList;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarContrast = seekbarContrast;
        this.tvAddImage = tvAddImage;
        this.tvBrightness = tvBrightness;
        this.tvContrast = tvContrast;
        this.tvCrop = tvCrop;
        this.tvHeightMm = tvHeightMm;
        this.tvHeightValue = tvHeightValue;
        this.tvPaper = tvPaper;
        this.tvWidthMm = tvWidthMm;
        this.tvWidthValue = tvWidthValue;
        this.vBottom = vBottom;
        this.vBottomBar = vBottomBar;
        this.vEdit = vEdit;
        this.vInfoBar = vInfoBar;
        this.vLineImgHandle = vLineImgHandle;
        this.vRulerHor = vRulerHor;
        this.vRulerVer = vRulerVer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call: the view given to bind, not any parent it was added
        // to.
        return rootView;
    }

    @NonNull
    public static ActivityTattooEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, because
        // there is no parent to create them; whoever adds the root later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTattooEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from that parent while still returning the layout's own root; with true it would
        // return the parent, which is not this layout's ConstraintLayout root.
        View root = inflater.inflate(R.layout.activity_tattoo_edit, parent, false);
        // A caller passing true must also pass a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the lookups see the same hierarchy either way.
        return bind(root);
    }

    @NonNull
    public static ActivityTattooEditBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block sends each failed lookup to the shared error code after it; the block
        // can only exit normally through its return, so that code runs only after a break.
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found.
            id = R.id.barrier_operate_bar_top;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. Its generic result is cast to Barrier on assignment, so a view of another
            // class under this id throws ClassCastException instead of taking the missing-view
            // path.
            Barrier barrierOperateBarTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierOperateBarTop == null) {
                // Breaking here skips every later lookup, so when several views are absent only
                // the first one in this order is reported.
                break missingId;
            }

            id = R.id.cl_adjust;
            ConstraintLayout clAdjust = ViewBindings.findChildViewById(rootView, id);
            if (clAdjust == null) {
                break missingId;
            }

            id = R.id.cl_edit_container;
            ConstraintLayout clEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (clEditContainer == null) {
                break missingId;
            }

            id = R.id.cl_rotation;
            ConstraintLayout clRotation = ViewBindings.findChildViewById(rootView, id);
            if (clRotation == null) {
                break missingId;
            }

            id = R.id.cl_title_bar;
            ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_brightness;
            ImageView ivBrightness = ViewBindings.findChildViewById(rootView, id);
            if (ivBrightness == null) {
                break missingId;
            }

            id = R.id.iv_contrast;
            ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
            if (ivContrast == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_flip_x;
            ImageView ivFlipX = ViewBindings.findChildViewById(rootView, id);
            if (ivFlipX == null) {
                break missingId;
            }

            id = R.id.iv_flip_y;
            ImageView ivFlipY = ViewBindings.findChildViewById(rootView, id);
            if (ivFlipY == null) {
                break missingId;
            }

            id = R.id.iv_operate_bar_sub_close;
            ImageView ivOperateBarSubClose = ViewBindings.findChildViewById(rootView, id);
            if (ivOperateBarSubClose == null) {
                break missingId;
            }

            id = R.id.iv_print;
            ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivPrint == null) {
                break missingId;
            }

            id = R.id.iv_rotate_anti_clockwise;
            ImageView ivRotateAntiClockwise = ViewBindings.findChildViewById(rootView, id);
            if (ivRotateAntiClockwise == null) {
                break missingId;
            }

            id = R.id.iv_rotate_clockwise;
            ImageView ivRotateClockwise = ViewBindings.findChildViewById(rootView, id);
            if (ivRotateClockwise == null) {
                break missingId;
            }

            // The radio buttons and the RadioGroup are each resolved by their own id from the
            // root, regardless of how they nest in the layout.
            id = R.id.rb_adjust;
            RadioButton rbAdjust = ViewBindings.findChildViewById(rootView, id);
            if (rbAdjust == null) {
                break missingId;
            }

            id = R.id.rb_filter;
            RadioButton rbFilter = ViewBindings.findChildViewById(rootView, id);
            if (rbFilter == null) {
                break missingId;
            }

            id = R.id.rb_rotation;
            RadioButton rbRotation = ViewBindings.findChildViewById(rootView, id);
            if (rbRotation == null) {
                break missingId;
            }

            id = R.id.rg_operate;
            RadioGroup rgOperate = ViewBindings.findChildViewById(rootView, id);
            if (rgOperate == null) {
                break missingId;
            }

            id = R.id.rv_filter_list;
            RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterList == null) {
                break missingId;
            }

            id = R.id.seekbar_brightness;
            AdjustSeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBrightness == null) {
                break missingId;
            }

            id = R.id.seekbar_contrast;
            AdjustSeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
            if (seekbarContrast == null) {
                break missingId;
            }

            id = R.id.tv_add_image;
            TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
            if (tvAddImage == null) {
                break missingId;
            }

            id = R.id.tv_brightness;
            TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness == null) {
                break missingId;
            }

            id = R.id.tv_contrast;
            TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
            if (tvContrast == null) {
                break missingId;
            }

            id = R.id.tv_crop;
            TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
            if (tvCrop == null) {
                break missingId;
            }

            id = R.id.tv_height_mm;
            TextView tvHeightMm = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightMm == null) {
                break missingId;
            }

            id = R.id.tv_height_value;
            TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightValue == null) {
                break missingId;
            }

            id = R.id.tv_paper;
            TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaper == null) {
                break missingId;
            }

            id = R.id.tv_width_mm;
            TextView tvWidthMm = ViewBindings.findChildViewById(rootView, id);
            if (tvWidthMm == null) {
                break missingId;
            }

            id = R.id.tv_width_value;
            TextView tvWidthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWidthValue == null) {
                break missingId;
            }

            // Fields typed as plain View accept any view class under their id, so for these only
            // presence is checked.
            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_bottom_bar;
            View vBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (vBottomBar == null) {
                break missingId;
            }

            id = R.id.v_edit;
            TattooEditView vEdit = ViewBindings.findChildViewById(rootView, id);
            if (vEdit == null) {
                break missingId;
            }

            id = R.id.v_info_bar;
            View vInfoBar = ViewBindings.findChildViewById(rootView, id);
            if (vInfoBar == null) {
                break missingId;
            }

            id = R.id.v_line_img_handle;
            View vLineImgHandle = ViewBindings.findChildViewById(rootView, id);
            if (vLineImgHandle == null) {
                break missingId;
            }

            id = R.id.v_ruler_hor;
            RulerView vRulerHor = ViewBindings.findChildViewById(rootView, id);
            if (vRulerHor == null) {
                break missingId;
            }

            // Passing this last check means all 38 children were found; after any earlier break,
            // none of the found views is kept, since the locals go out of scope with the block.
            id = R.id.v_ruler_ver;
            RulerView vRulerVer = ViewBindings.findChildViewById(rootView, id);
            if (vRulerVer == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after every child was found, so a root of
            // another type fails here with ClassCastException rather than with a missing-view
            // message; arguments follow the constructor's parameter order.
            return new ActivityTattooEditBinding((ConstraintLayout) rootView, barrierOperateBarTop,
                    clAdjust, clEditContainer, clRotation, clTitleBar, ivBack, ivBrightness,
                    ivContrast, ivDownload, ivFlipX, ivFlipY, ivOperateBarSubClose, ivPrint,
                    ivRotateAntiClockwise, ivRotateClockwise, rbAdjust, rbFilter, rbRotation,
                    rgOperate, rvFilterList, seekbarBrightness, seekbarContrast, tvAddImage,
                    tvBrightness, tvContrast, tvCrop, tvHeightMm, tvHeightValue, tvPaper, tvWidthMm,
                    tvWidthValue, vBottom, vBottomBar, vEdit, vInfoBar, vLineImgHandle, vRulerHor,
                    vRulerVer);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, giving a
        // readable message instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to handle it, and an
        // incomplete layout fails at binding time rather than at the first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
