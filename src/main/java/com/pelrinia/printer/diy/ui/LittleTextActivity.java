/*
 * Screen bound to ActivityLittleTextBinding whose initViewModel obtains the empty, activity-scoped
 * LittleTextStates and keeps it only in a local variable.
 */
package com.pelrinia.printer.diy.ui;

import androidx.lifecycle.ViewModel;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityLittleTextBinding;

public final class LittleTextActivity extends ViewBindingActivity<ActivityLittleTextBinding> {

    public static final class LittleTextStates extends ViewModel {

    }

    @Override
    public final void initViewModel() {
        LittleTextStates states = this.getActivityScopeViewModel(LittleTextStates.class);
    }
}
