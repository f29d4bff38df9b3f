/*
 * Screen bound to ActivityToolboxBinding whose initViewModel obtains the empty, activity-scoped
 * ToolboxStates and keeps it only in a local variable.
 */
package com.pelrinia.printer.diy.ui;

import androidx.lifecycle.ViewModel;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityToolboxBinding;

public final class ToolboxActivity extends ViewBindingActivity<ActivityToolboxBinding> {

    public static final class ToolboxStates extends ViewModel {

    }

    @Override
    public final void initViewModel() {
        ToolboxStates states = this.getActivityScopeViewModel(ToolboxStates.class);
    }
}
