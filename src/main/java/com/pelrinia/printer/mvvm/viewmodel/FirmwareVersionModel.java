/*
 * Holds one MutableResult carrying a firmware version string, with no logic of its own.
 */
package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.MutableResult;

// 固件版本 ViewModel
public final class FirmwareVersionModel extends ViewModel {

    public final MutableResult<String> versionResult = new MutableResult<>();
}
