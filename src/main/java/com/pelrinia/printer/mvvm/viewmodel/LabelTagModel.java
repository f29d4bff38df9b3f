/*
 * Holds two MutableResult fields, one carrying a tag string and one carrying the label tag bean
 * list from a label template response, with no logic of its own.
 */
package com.pelrinia.printer.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.MutableResult;
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse;

import java.util.List;

// 标签 ViewModel
public final class LabelTagModel extends ViewModel {

    public final MutableResult<String> tagResult = new MutableResult<>();
    public final MutableResult<List<LabelTemplateResponse.Data.LabelTagBean>> saveResult = new MutableResult<>();
}
