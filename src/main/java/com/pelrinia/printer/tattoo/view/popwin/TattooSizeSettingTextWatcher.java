package com.pelrinia.printer.tattoo.view.popwin;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrinia.printer.databinding.IncludeSizeSettingBinding;

import math.MathUtils;

/**
 * Keeps width and height in proportion: variant 0 watches the width field and rewrites height, and
 * every other variant does the reverse.
 */
public final class TattooSizeSettingTextWatcher implements TextWatcher {
    public final IncludeSizeSettingBinding binding;
    public final TattooEditSizeSettingPopWin window;
    public final int variant;

    public TattooSizeSettingTextWatcher(TattooEditSizeSettingPopWin window, IncludeSizeSettingBinding includeSizeSettingBinding, int i) {
        this.variant = i;
        this.window = window;
        this.binding = includeSizeSettingBinding;
    }

    private final void ignoreBeforeWidthChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void ignoreOnWidthChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void ignoreBeforeHeightChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void ignoreOnHeightChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                // An empty field is ignored, so clearing the text keeps the stored values.
                if (editable == null || editable.length() == 0) {
                    return;
                }
                TattooEditSizeSettingPopWin tattooEditSizeSettingPopWin = this.window;
                // setText below fires the other field's watcher, which must stop here instead of
                // writing back and looping between the two fields.
                if (tattooEditSizeSettingPopWin.isUpdatingText) {
                    return;
                }
                // Text times ratio gives the stored width, and height is width / scale, shown
                // divided by ratio and rounded. With ratio 2, scale 1.5 and text "30": width 60,
                // height 40, and the field shows round(40 / 2) = 20.
                float parseFloat;
                try {
                    parseFloat = Float.parseFloat(editable.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                float f = tattooEditSizeSettingPopWin.ratio;
                tattooEditSizeSettingPopWin.widthValue = parseFloat * f;
                float height = tattooEditSizeSettingPopWin.heightValue = tattooEditSizeSettingPopWin.widthValue / tattooEditSizeSettingPopWin.scale;
                tattooEditSizeSettingPopWin.isUpdatingText = true;
                this.binding.etHeightValue.setText(String.valueOf(MathUtils.round(height / f)));
                tattooEditSizeSettingPopWin.isUpdatingText = false;
                return;
            default:
                if (editable == null || editable.length() == 0) {
                    return;
                }
                TattooEditSizeSettingPopWin tattooEditSizeSettingPopWin2 = this.window;
                if (tattooEditSizeSettingPopWin2.isUpdatingText) {
                    return;
                }
                // Mirror of the width case: stored width is height * scale.
                float parseFloat2;
                try {
                    parseFloat2 = Float.parseFloat(editable.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                float f2 = tattooEditSizeSettingPopWin2.ratio;
                tattooEditSizeSettingPopWin2.heightValue = parseFloat2 * f2;
                float width = tattooEditSizeSettingPopWin2.widthValue = tattooEditSizeSettingPopWin2.heightValue * tattooEditSizeSettingPopWin2.scale;
                tattooEditSizeSettingPopWin2.isUpdatingText = true;
                this.binding.etWidthValue.setText(String.valueOf(MathUtils.round(width / f2)));
                tattooEditSizeSettingPopWin2.isUpdatingText = false;
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int variant = this.variant;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int variant = this.variant;
    }
}
