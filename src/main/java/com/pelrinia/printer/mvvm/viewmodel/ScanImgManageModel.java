package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.a_2;

// 扫描图片管理 ViewModel
public final class ScanImgManageModel extends ViewModel {

    public final a_2 imagesResult = new a_2();
    // 默认为 true
    public boolean selectAll = true;
    /**
     * Starts at zero. It is a plain field, so changes to it notify no observer.
     */
    public int selectedCount = 0;
    /**
     * Delete, scan, export and select each get their own final holder, created once with this
     * ViewModel.
     */
    public final a_2 deleteResult = new a_2();
    public final a_2 scanResult = new a_2();
    public final a_2 exportResult = new a_2();
    public final a_2 selectResult = new a_2();

}
