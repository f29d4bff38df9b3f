/*
 * Keeps the width and height fields of a size dialog in proportion, with one watcher per field:
 * variant 0 watches width and any other value watches height. After an edit, the typed number
 * becomes the window's stored width and height through its ratio and scale, and the other field is
 * rewritten with the derived value. Both watchers share the window's isUpdatingText flag, which
 * blocks the echo that this rewrite would otherwise trigger.
 */
package com.pelrinia.printer.tattoo.view.popwin;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrinia.printer.databinding.IncludeSizeSettingBinding;

import math.MathUtils;

public final class TattooSizeSettingTextWatcher implements TextWatcher {
    public final IncludeSizeSettingBinding binding;
    public final TattooEditSizeSettingPopWin window;
    public final int variant;

    public TattooSizeSettingTextWatcher(TattooEditSizeSettingPopWin window, IncludeSizeSettingBinding binding, int variant) {
        this.variant = variant;
        this.window = window;
        this.binding = binding;
    }

    private final void ignoreBeforeWidthChange(CharSequence s, int start, int count, int after) {
    }

    private final void ignoreOnWidthChange(CharSequence s, int start, int before, int count) {
    }

    private final void ignoreBeforeHeightChange(CharSequence s, int start, int count, int after) {
    }

    private final void ignoreOnHeightChange(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                if (editable == null || editable.length() == 0) {
                    return;
                }
                TattooEditSizeSettingPopWin widthPopWin = this.window;
                // Set while either watcher is rewriting a field, and without this early return the
                // two watchers would keep updating each other.
                if (widthPopWin.isUpdatingText) {
                    return;
                }
                float typedWidth;
                try {
                    // Text that does not parse, such as a lone "-", returns without touching the
                    // stored values.
                    typedWidth = Float.parseFloat(editable.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                float ratio = widthPopWin.ratio;
                // With ratio 2 and scale 1.5, typing 30 stores width 60 and height 40, and the
                // height field shows MathUtils.round(20f).
                widthPopWin.widthValue = typedWidth * ratio;
                float height = widthPopWin.heightValue = widthPopWin.widthValue / widthPopWin.scale;
                widthPopWin.isUpdatingText = true;
                this.binding.etHeightValue.setText(String.valueOf(MathUtils.round(height / ratio)));
                widthPopWin.isUpdatingText = false;
                return;
            default:
                if (editable == null || editable.length() == 0) {
                    return;
                }
                TattooEditSizeSettingPopWin heightPopWin = this.window;
                if (heightPopWin.isUpdatingText) {
                    return;
                }
                float typedHeight;
                try {
                    typedHeight = Float.parseFloat(editable.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                float heightRatio = heightPopWin.ratio;
                heightPopWin.heightValue = typedHeight * heightRatio;
                // This is the inverse of the width path: typing 20 with ratio 2 and scale 1.5
                // stores height 40 and width 60, and writes MathUtils.round(30f) into the width
                // field.
                float width = heightPopWin.widthValue = heightPopWin.heightValue * heightPopWin.scale;
                heightPopWin.isUpdatingText = true;
                this.binding.etWidthValue.setText(String.valueOf(MathUtils.round(width / heightRatio)));
                heightPopWin.isUpdatingText = false;
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
