/*
 * Holds three Boolean MutableResult fields for the page, finish and skip events of a tutorial,
 * with no logic of its own.
 */
package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.MutableResult;

// 引导教程 ViewModel
public final class TutorialModel extends ViewModel {

    public final MutableResult<Boolean> pageResult = new MutableResult<>();
    public final MutableResult<Boolean> finishResult = new MutableResult<>();
    public final MutableResult<Boolean> skipResult = new MutableResult<>();

}
