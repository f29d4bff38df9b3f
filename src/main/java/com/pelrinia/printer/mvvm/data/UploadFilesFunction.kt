/*
 * Wraps the batch upload call so it can run as a step that maps a list of multipart file parts to
 * an upload response. Each call sends all the given parts with the same folder body.
 */
package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse
import com.pelrinia.printer.util.retrofit.PrintApiHolder
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 提交文件请求的转换操作实现者
 * */
internal class UploadFilesFunction(
    /// 模板文件夹
    private val folderPart: RequestBody
) :
    (List<MultipartBody.Part>) -> ObservableSource<out UploadFileResponse<List<UploadFileResponse.Data>>> {

    override fun invoke(parts: List<MultipartBody.Part>):
            ObservableSource<out UploadFileResponse<List<UploadFileResponse.Data>>> {
        val printService = PrintApiHolder.printApi
        // The Single is turned into an Observable to fit the step's return type, and subscribeOn
        // puts the request on the IO scheduler.
        return printService.uploadFiles(parts, folderPart)
            .toObservable()
            .subscribeOn(Schedulers.io())
    }
}
