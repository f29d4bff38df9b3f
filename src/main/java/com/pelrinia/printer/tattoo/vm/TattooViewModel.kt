/*
 * Holds two MutableResult streams of DataResult, one for categories and one for category pages.
 */
package com.pelrinia.printer.tattoo.vm

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.result.MutableResult
import com.pelrinia.printer.mvvm.response.DataResult

class TattooViewModel : ViewModel() {
    val categoryResult = MutableResult<DataResult<*>>()
    val categoryPageResult = MutableResult<DataResult<*>>()
}
