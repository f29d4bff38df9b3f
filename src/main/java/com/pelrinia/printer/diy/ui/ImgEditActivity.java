/*
 * Screen bound to ActivityImgEditBinding whose initViewModel obtains the empty, activity-scoped
 * ImgEditStates and keeps it only in a local variable.
 */
package com.pelrinia.printer.diy.ui;

import androidx.lifecycle.ViewModel;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityImgEditBinding;

public final class ImgEditActivity extends ViewBindingActivity<ActivityImgEditBinding> {

    public static final class ImgEditStates extends ViewModel {

    }

    @Override
    public final void initViewModel() {
        ImgEditStates states = this.getActivityScopeViewModel(ImgEditStates.class);
    }
}
