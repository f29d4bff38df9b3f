package com.pelrinia.printer.tattoo.view.activity;

import android.widget.CompoundButton;

import prefs.PrefsHolder;

public final class TattooTutorialRemindListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;

    public TattooTutorialRemindListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Variant 0 saves the checked state under the D80 key; every other variant saves it under
        // the N80 key.
        switch (this.variant) {
            case 0:
                int i = TattooPaperTutorialD80Activity.DEFAULT_VALUE;
                PrefsHolder.put(z, "key_tattoo_tutorial_remind_again_d80");
                return;
            default:
                int i2 = TattooPaperTutorialN80Activity.DEFAULT_VALUE;
                PrefsHolder.put(z, "key_tattoo_tutorial_remind_again_n80");
                return;
        }
    }
}
