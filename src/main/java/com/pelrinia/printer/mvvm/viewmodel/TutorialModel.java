package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.a_2;

// 引导教程 ViewModel
public final class TutorialModel extends ViewModel {

    /**
     * Page, finish and skip outcomes each use a separate final holder.
     */
    public final a_2 pageResult = new a_2();
    public final a_2 finishResult = new a_2();
    public final a_2 skipResult = new a_2();

}
