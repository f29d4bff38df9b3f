/*
 * Activity bound through ActivityImportExcelBinding that, during onCreate and after the base class
 * setup, reads a preview file path and a target x and y from its launching intent. It also fetches
 * an activity-scoped ImportExcelStates view model, which declares no state.
 */
package com.pelrinia.printer.label.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityImportExcelBinding;

public final class ImportExcelActivity extends ViewBindingActivity<ActivityImportExcelBinding> {
    public String previewFilePath;
    public int targetX, targetY;
    /**
     * Fallback for target_x and target_y when the intent lacks them.
     */
    public final static int DEFAULT_TARGET = 0;

    @Override
    public final void initViewModel() {
        final ImportExcelStates states = getActivityScopeViewModel(ImportExcelStates.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewFilePath = getIntent().getStringExtra("preview_file_path");
        targetX = getIntent().getIntExtra("target_x", DEFAULT_TARGET);
        targetY = getIntent().getIntExtra("target_y", DEFAULT_TARGET);
    }

    public static final class ImportExcelStates extends ViewModel {

    }
}
