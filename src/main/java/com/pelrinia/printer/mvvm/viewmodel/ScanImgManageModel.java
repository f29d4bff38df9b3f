/*
 * Holds scanned-image management state: Boolean MutableResults for image, delete, export and
 * select events, one carrying the scan file list, and plain select-all and selected-count fields.
 * selectAll starts true and selectedCount at 0, and the class never updates either itself.
 */
package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.MutableResult;
import com.pelrinia.printer.scan.bean.ScanFileItem;
import java.util.List;

// 扫描图片管理 ViewModel
public final class ScanImgManageModel extends ViewModel {

    public final MutableResult<Boolean> imagesResult = new MutableResult<>();
    // 默认为 true
    public boolean selectAll = true;
    public int selectedCount = 0;
    public final MutableResult<Boolean> deleteResult = new MutableResult<>();
    public final MutableResult<List<ScanFileItem>> scanResult = new MutableResult<>();
    public final MutableResult<Boolean> exportResult = new MutableResult<>();
    public final MutableResult<Boolean> selectResult = new MutableResult<>();

}
