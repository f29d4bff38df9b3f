/*
 * Hosts the document screen through a view-binding base class and, when it sets up its view
 * models, requests an activity-scoped DocumentStates, which is an empty ViewModel.
 */
package com.pelrinia.printer.document.ui;

import androidx.lifecycle.ViewModel;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityDocumentBinding;

public final class DocumentActivity extends ViewBindingActivity<ActivityDocumentBinding> {
    public static final class DocumentStates extends ViewModel {
    }

    @Override
    public final void initViewModel() {
        DocumentStates documentStates = getActivityScopeViewModel(DocumentStates.class);
    }
}
