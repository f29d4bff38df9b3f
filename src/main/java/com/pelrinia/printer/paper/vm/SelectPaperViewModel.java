package com.pelrinia.printer.paper.vm;

import androidx.lifecycle.ViewModel;

import com.pelrinia.printer.paper.model.repository.PaperTypeItemRepository;
import com.pelrinia.printer.util.PrinterModelUtils;

import java.util.List;
import print.paper.PaperTypeItem;

// 纸张选择 ViewModel，持有纸张类型列表
public final class SelectPaperViewModel extends ViewModel {

    public final List<PaperTypeItem> papers;

    /**
     * Built once at construction from PrinterModelUtils.model as it is then; this class never rebuilds
     * the list.
     */
    public SelectPaperViewModel() {
        papers = PaperTypeItemRepository.INSTANCE.getPaperTypeItemList(PrinterModelUtils.model);
    }
}
