/*
 * Uploads the connected printer's serial number to the server, skipping the upload when no serial
 * is known, when the active network lacks internet capability, or when an upload is already
 * running. recordPrinterSn checks those conditions, sets isRecording and passes onRecordResult as
 * the callback to recordPrinterSnRequest. recordPrinterSnRequest runs the API call on the io
 * scheduler and delivers a DataResult on the main thread. isRecording is shared across calls, so
 * each outcome of the request must reach onRecordResult, or later calls return early.
 */
package com.pelrinia.printer.mvvm.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.locator.Printer
import com.brabenia.common.util.CommonUtils.logDisabled
import com.brabenia.common.util.CommonUtils.logErrorWithTag
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.request.RecordPrinterSnRequestData
import com.pelrinia.printer.retrofit.bean.response.RecordPrinterSnResponseData
import com.pelrinia.printer.util.retrofit.PrintApiHolder
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object RecordSnRepository {

    private val TAG = "RecordSnRepository"

    /**
     * 是否上传数据中
     */
    private var isRecording = false

    /**
     * 上传序列号
     */
    fun recordPrinterSn(context: Context) {
        // The cast throws ClassCastException if the Printer instance is not a PrinterManagerImpl.
        val printerManager = Printer.getInstance() as PrinterManagerImpl
        val sn = printerManager.printerInfo?.serialNumber
        // A missing printerInfo, a null serial and an empty serial all stop here.
        if (sn.isNullOrEmpty()) {
            logErrorWithTag(TAG, "recordPrinterSn sn is null")
            return
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
        // A missing active network or missing capabilities both count as no network.
        val isNetworkAvailable = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (!isNetworkAvailable) {
            logErrorWithTag(TAG, "recordPrinterSn is not network")
            return
        }
        // Set before the request starts and cleared only in onRecordResult, so a second call made
        // while the request is running does nothing.
        if (isRecording) return
        isRecording = true
        recordPrinterSnRequest(RecordPrinterSnRequestData(sn), ::onRecordResult)
    }

    /**
     * 登记请求结果
     */
    private fun onRecordResult(result: DataResult<RecordPrinterSnResponseData>) {
        // Cleared before the status is checked, so a failed upload can be retried on the next
        // call.
        isRecording = false
        if (result.responseStatus.isSuccess) {
            logDisabled(TAG, "record printer sn success")
        } else {
            // Data is null when the request itself failed, so the log then reads "fail =null".
            val responseData = result.result
            logDisabled(TAG, "record printer sn fail =" + responseData?.msg)
        }
    }

    /**
     * 上传序列号到服务器
     */
    private fun recordPrinterSnRequest(data: RecordPrinterSnRequestData, result: DataResult.Result<RecordPrinterSnResponseData>) {
        val recordPrinterSnObservable = PrintApiHolder.printApi.recordPrinterSn(data)
        recordPrinterSnObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<RecordPrinterSnResponseData> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(data: RecordPrinterSnResponseData) {
                    // Only code 0 counts as success. For example, code 3 gives status "3" with
                    // success false, and the response data is still passed on.
                    if (data.code == 0) {
                        val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
                        result.onResult(DataResult(data, responseStatus))
                    } else {
                        val responseStatus = ResponseStatus(data.code.toString(), false, ResultSource.NETWORK)
                        result.onResult(DataResult(data, responseStatus))
                    }
                }

                override fun onError(e: Throwable) {
                    logErrorWithTag(TAG, "recordPrinterSnRequest error =" + e.message)
                    // Transport errors have no response body, so they are reported as status "500"
                    // with null data.
                    val responseStatus = ResponseStatus("500", false, ResultSource.NETWORK)
                    result.onResult(DataResult(null, responseStatus))
                }
            })
    }
}
