/*
 * Sends results to one callback: onSuccess passes the value straight through, and onResult routes
 * a DataResult by resultType to a handler that receives the callback.
 */
package com.brabenia.common.util

import com.pelrinia.printer.mvvm.data.PopupsRepository
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult

class ResultCallbackAdapter(
  private val resultType:Int,
  private val callback: (Any?) -> Unit
) : J0.ResultListener2, DataResult.Result {

  override fun onSuccess(result: Any?) {
    callback.invoke(result)
  }

  override fun onResult(dataResult: DataResult) {
    // For example, 3 goes to onStatusResult, and any value outside 1 to 3 goes to onDefaultResult.
    when (resultType) {
      1 -> PopupsRepository.onPopupsResult(callback, dataResult)
      2 -> PrintRequester.onJobResult(callback, dataResult)
      3-> PrintRequester.onStatusResult(callback, dataResult)
      else -> PrintRequester.onDefaultResult(callback, dataResult)
    }
  }
}
