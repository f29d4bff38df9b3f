/*
 * Fetches popup data for the current printer serial and turns every outcome into one listener
 * call. getPopupsRequest finds the serial, falling back to a cached preference value or refreshing
 * it. It then hands a request to popupsRequest, which runs the API call on the io scheduler and
 * delivers a DataResult on the main thread. Network errors, non-zero codes, a null body and an
 * empty data list all reach the listener as a PopupsResponseData with code 400 and false.
 */
package com.pelrinia.printer.mvvm.data

import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.request.PopupsRequestData
import com.pelrinia.printer.retrofit.bean.response.PopupsResponseData
import com.pelrinia.printer.util.retrofit.PrintApiHolder
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.locator.Printer
import prefs.PrefsHolder

object PopupsRepository {
    private const val TAG = "PopupsRepository"

    @JvmStatic
    fun getPopupsRequest(listener: (PopupsResponseData) -> Unit) {
        var printSn = (Printer.getInstance() as PrinterManagerImpl).printerInfo?.serialNumber
        // A live serial is written back to key_product_sn. An empty one is replaced by the last
        // cached value, and if that is also missing, productSn is empty.
        if (printSn.isNullOrEmpty()) {
            printSn = PrefsHolder.getString("key_product_sn")
        } else {
            PrefsHolder.put(printSn, "key_product_sn")
        }
        val requestData = PopupsRequestData(productSn = printSn.orEmpty())

        popupsRequest(requestData) { result ->
            if (result.responseStatus.isSuccess) {
                val popupsResponseData = result.result
                if (popupsResponseData == null) {// Is null
                    CommonUtils.logErrorWithTag(TAG, "getPopupsRequest popupsResponseData is null")
                    listener.invoke(PopupsResponseData(400, "", false))
                    return@popupsRequest
                }

                // An empty data list is treated like a failure, so callers only see a real
                // response when it holds at least one entry.
                if (popupsResponseData.data.size <= 0){    // List is empty
                    CommonUtils.logErrorWithTag(TAG, "getPopupsRequest dataList is null")
                    listener.invoke(PopupsResponseData(400, "", false))
                    return@popupsRequest
                }

                listener.invoke(popupsResponseData)
            }else{

                listener.invoke(PopupsResponseData(400, "", false))
            }
        }
    }

    private fun popupsRequest(requestData: PopupsRequestData, result: DataResult.Result<PopupsResponseData>) {

        PrintApiHolder.printApi.getPopupsList(requestData).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<PopupsResponseData> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: PopupsResponseData) {
                    // Only code 0 counts as success. Any other code becomes a failed status that
                    // carries that code as text and no result.
                    if (response.code == 0) {
                        CommonUtils.logDebug(TAG, "popupsRequest success ")
                        result.onResult(
                            DataResult(
                                response,
                                ResponseStatus("0", true, ResultSource.NETWORK)
                            )
                        )

                    } else {
                        CommonUtils.logErrorWithTag(TAG, "popupsRequest code =" + response.code)
                        result.onResult(DataResult(null, ResponseStatus(response.code.toString(), false, ResultSource.NETWORK)))
                    }
                }

                override fun onError(e: Throwable) {
                    CommonUtils.logErrorWithTag(TAG, "recordPrinterSnRequest error =" + e.message)
                    // Transport errors are reported with status 500, and getPopupsRequest looks no
                    // further than isSuccess.
                    result.onResult(DataResult(null, ResponseStatus("500", false, ResultSource.NETWORK)))
                }
            })
    }
}
