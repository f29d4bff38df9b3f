package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.a_2;

// 固件版本 ViewModel
public final class FirmwareVersionModel extends ViewModel {

    /**
     * Final, so this one holder lasts as long as the ViewModel, across configuration changes.
     */
    public final a_2 versionResult = new a_2();
}
