package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.a_2;

// 标签 ViewModel
public final class LabelTagModel extends ViewModel {

    /**
     * Tag results and save results use separate holders, so neither overwrites the other.
     */
    public final a_2 tagResult = new a_2();
    public final a_2 saveResult = new a_2();
}
