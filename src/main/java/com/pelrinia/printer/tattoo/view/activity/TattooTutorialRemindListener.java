/*
 * Saves a checkbox's checked state as a preference: variant 0 writes it under the key ending d80
 * and any other variant under the key ending n80, so each instance always targets one fixed key.
 */
package com.pelrinia.printer.tattoo.view.activity;

import android.widget.CompoundButton;

import prefs.PrefsHolder;

public final class TattooTutorialRemindListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;

    public TattooTutorialRemindListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.variant) {
            case 0:
                PrefsHolder.put(isChecked, "key_tattoo_tutorial_remind_again_d80");
                return;
            default:
                PrefsHolder.put(isChecked, "key_tattoo_tutorial_remind_again_n80");
                return;
        }
    }
}
