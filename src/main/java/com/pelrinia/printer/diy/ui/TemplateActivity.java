/*
 * Screen bound to ActivityTemplateBinding whose initViewModel obtains the empty, activity-scoped
 * TemplateStates and keeps it only in a local variable.
 */
package com.pelrinia.printer.diy.ui;

import androidx.lifecycle.ViewModel;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityTemplateBinding;

public final class TemplateActivity extends ViewBindingActivity<ActivityTemplateBinding> {

    public static final class TemplateStates extends ViewModel {

    }

    @Override
    public final void initViewModel() {
        TemplateStates states = this.getActivityScopeViewModel(TemplateStates.class);
    }
}
