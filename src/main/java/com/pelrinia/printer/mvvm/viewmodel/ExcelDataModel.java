package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.MutableResult;
import com.pelrinia.printer.label.bean.ExcelHeadItem;

import java.util.ArrayList;
import java.util.List;

// Excel 数据 ViewModel
public final class ExcelDataModel extends ViewModel {

    /**
     * Each holder is a final field created with the ViewModel, so it is the same instance for the
     * ViewModel's whole life.
     */
    public final MutableResult<List<ExcelHeadItem>> resultEvent = new MutableResult<>();
    public final ArrayList selectedRows = new ArrayList<>();
    /**
     * Starts as an empty string rather than null; columns below likewise starts as an empty list.
     */
    public String filePath = "";
    public List columns = new ArrayList<>();
    // 默认为 true
    public boolean firstRowHeader = true;

}
