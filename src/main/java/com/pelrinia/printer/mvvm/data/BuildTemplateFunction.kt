/*
 * Turns the responses of a batch file upload into a request that adds a template to a category or
 * updates one. invoke returns null and sends nothing if any response code is not "0". Otherwise it
 * builds an AddTemplatesRequest from the template and matches each uploaded file to filePairs by
 * name. The preview URL goes on the request and element URLs go on the template's elements, then
 * one request is sent based on templateId.
 */
package com.pelrinia.printer.mvvm.data

import android.text.TextUtils
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse
import com.pelrinia.printer.util.retrofit.PrintApiHolder
import io.reactivex.SingleSource
import java.io.File

/**
 * 图片上传到服务器成功之后接下来操作的处理者
 * 这一步就是将模板提交到分类内
 * */
internal class BuildTemplateFunction(
    private val name: String,
    private val template: PrintTemplateBean,
    private val isHorizontal: Boolean,
    private val categoryId: Int,
    private val uid: Int,
    private val templateId: Long,
    private val filePairs: List<Pair<Int, File>>
) :
    (List<UploadFileResponse<List<UploadFileResponse.Data>>>) -> SingleSource<out AddTemplateResponse>? {
    override fun invoke(list: List<UploadFileResponse<List<UploadFileResponse.Data>>>):
            SingleSource<out AddTemplateResponse>? {
        /// 检查
        val files = arrayListOf<UploadFileResponse.Data>()
        // An empty list leaves this true, so the request is still sent, with no image URLs.
        var uploadSuccess = true
        list.forEach {
            if (it.code.toString() == "0") {
                files.addAll(it.data.orEmpty())
            } else {
                uploadSuccess = false
            }
        }

        // One failed response is enough to stop, and files already gathered from successful
        // responses are dropped.
        if (!uploadSuccess) {
            /// 上传文件失败
            return null
        }

        /// 图片上传成功之后这里可以直接提交到分类里面了
        val width = template.width ?: 30
        // A missing size or paper type falls back to 30 by 40 and type 0.
        val height = template.height ?: 40
        val paperType = template.paperType ?: 0
        val orientation = if (isHorizontal) {
            0
        } else {
            270
        }
        // Throws if the template has no element list, before any request is built.
        val elements = template.elements!!
        val addTemplateRequest = AddTemplatesRequest(
            name,
            null, width, height, "", 1, paperType,
            orientation, elements, categoryId, 2, null, null, uid
        )
        /// 将图片地址赋值到指定的位置
        files.forEach {
            /// 遍历文件下标
            val find = filePairs.firstOrNull { pair -> TextUtils.equals(pair.second.name, it.fileName) }
            // Files whose name matches no pair are skipped, and when names repeat the first pair
            // wins.
            if (find != null) {
                // Index -1 marks the preview image, and any other index is a position in
                // template.elements.
                if (find.first == -1) {
                    /// 这个地方是预览图片
                    addTemplateRequest.imgUrl = it.fileUrl
                } else {
                    /// 这个地方是元素图
                    template.elements!![find.first].imgUrl = it.fileUrl
                }
            }
        }

        // An id of -1 means a new template, and any other id is set on the request and sent as an
        // update.
        return if (templateId == -1L) {
            PrintApiHolder.printApi.addTemplate(addTemplateRequest)
        } else {
            addTemplateRequest.templateId = templateId
            PrintApiHolder.printApi.updateTemplate(addTemplateRequest)
        }
    }
}
