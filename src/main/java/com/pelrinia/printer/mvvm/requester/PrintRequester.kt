package com.pelrinia.printer.mvvm.requester

import com.brabenia.room.bean.DocFileRoom
import com.brabenia.room.bean.PrintDetailsRoom
import com.brabenia.room.bean.ScanFileRoom
import com.brabenia.room.bean.ViewAttributeRoom
import com.brabenia.room.bean.WebUrlRoom
import com.kunminx.architecture.domain.result.a_2
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import database.KeyComparator
import java.io.File

/**
 * Every remote call hands the repository's DataResult to f on its own result field, one field per
 * request. The local-store methods call KeyComparator.dao() directly on the calling thread.
 */
class PrintRequester {

    fun updateTemplate(request: AddTemplatesRequest) {
        PrintRepository.updateTemplate(request) {
            mUpdateTemplateResult.f(it)
        }
    }

    val mUpdateTemplateResult: a_2<DataResult<*>> = a_2()

    fun deleteTemplateRes(id: Int) {
        PrintRepository.deleteTemplateRes(id) {
            mDeleteTemplateResResult.f(it)
        }
    }

    val mDeleteTemplateResResult: a_2<DataResult<*>> =
        a_2()

    fun batchDeleteTemplate(ids: List<Int>) {
        PrintRepository.batchDeleteTemplate(ids) {
            mBatchDeleteTemplateResResult.f(it)
        }
    }

    val mBatchDeleteTemplateResResult: a_2<DataResult<*>> =
        a_2()

    val mConversionPdfResult: a_2<DataResult<*>> = a_2()

    fun fileConversionPdf(file: File) {
        PrintRepository.fileConversionPdf(file) {
            mConversionPdfResult.f(it)
        }
    }

    val mDownloadFileResult: a_2<DataResult<*>> = a_2()

    fun downloadFile(findFileKey: String) {
        PrintRepository.downloadFile(findFileKey) {
            mDownloadFileResult.f(it)
        }
    }

    val mParseExcelResult: a_2<DataResult<*>> = a_2()

    fun parseExcel(file: File) {
        PrintRepository.parseExcel(file) {
            mParseExcelResult.f(it)
        }
    }

    val mBannerListResult: a_2<DataResult<*>> = a_2()

    fun getBannerList() {
        PrintRepository.getBannerList {
            mBannerListResult.f(it)
        }
    }

    val mGraphicImagesResult: a_2<DataResult<*>> =
        a_2()

    fun getGraphicImages(id: Int) {
        PrintRepository.getGraphicImages(id) {
            mGraphicImagesResult.f(it)
        }
    }

    val mUploadFileResult: a_2<DataResult<*>> =
        a_2()

    fun uploadFile(file: File, fileType: Int) {
        PrintRepository.uploadFile(file, fileType) {
            mUploadFileResult.f(it)
        }
    }

    val mUploadTemplateResult: a_2<DataResult<*>> =
        a_2()

    fun uploadTemplate(
        template: PrintTemplateBean,
        templateId: Long,
        name: String,
        coverFile: File,
        categoryId: Int,
        updateTemplate: Boolean,
        orDefault: Boolean = false
    ) {
        // Arguments are passed through unchanged and in this order. orDefault is false unless the
        // caller sets it.
        PrintRepository.uploadTemplate(
            template,
            templateId,
            name,
            coverFile,
            categoryId,
            updateTemplate,
            orDefault
        ) {
            mUploadTemplateResult.f(it)
        }
    }

    val mFirmwareDataResult: a_2<DataResult<*>> =
        a_2()

    fun getFirmwareData() {
        PrintRepository.getFirmwareData {
            mFirmwareDataResult.f(it)
        }
    }

    val mFontFileResult: a_2<DataResult<*>> = a_2()

    fun getFontFile(id: Int) {
        PrintRepository.getFontFile(id) {
            mFontFileResult.f(it)
        }
    }

    val mTemplateResResult: a_2<DataResult<*>> =
        a_2()

    fun getTemplateRes(request: CategoryPageRequest) {
        PrintRepository.getTemplateRes(request) {
            mTemplateResResult.f(it)
        }
    }

    val mLabelTemplateResResult: a_2<DataResult<*>> =
        a_2()

    fun getLabelTemplateRes(request: CategoryPageRequest) {
        PrintRepository.getLabelTemplateRes(request) {
            mLabelTemplateResResult.f(it)
        }
    }

    val mSizeResult: a_2<DataResult<*>> = a_2()
    fun getSizeList() {
        PrintRepository.getSizeList {
            mSizeResult.f(it)
        }
    }

    val mStickerCategoryResult: a_2<DataResult<*>> =
        a_2()

    fun getStickerCategory() {
        PrintRepository.getStickerCategory {
            mStickerCategoryResult.f(it)
        }
    }

    val mLabelCategoryResult: a_2<DataResult<*>> =
        a_2()

    fun getLabelCategory(request: CategoryRequest) {
        PrintRepository.getLabelCategory(request) {
            mLabelCategoryResult.f(it)
        }
    }

    val mTemplateCategoriesResult: a_2<DataResult<*>> =
        a_2()

    fun getTemplateCategories(request: CategoryRequest) {
        PrintRepository.getTemplateCategories(request) {
            mTemplateCategoriesResult.f(it)
        }
    }

    val mTemplateCategoriesContentResult: a_2<DataResult<*>> =
        a_2()

    fun getTemplateCategoriesContent(request: CategoryPageRequest) {
        PrintRepository.getTemplateCategoriesContent(request) {
            mTemplateCategoriesContentResult.f(it)
        }
    }

    val mGraphicCategoryResult: a_2<DataResult<*>> =
        a_2()

    fun getGraphicCategory(request: CategoryRequest) {
        PrintRepository.getGraphicCategory(request) {
            mGraphicCategoryResult.f(it)
        }
    }

    val mCategoryResult: a_2<DataResult<*>> =
        a_2()

    fun getCategory(request: CategoryRequest) {
        PrintRepository.getCategory(request) {
            mCategoryResult.f(it)
        }
    }

    val mStickerImagesResult: a_2<DataResult<*>> =
        a_2()

    fun getStickerImages(categoryId: Int, subcategoryId: Int) {
        PrintRepository.getStickerImages(categoryId, subcategoryId) {
            mStickerImagesResult.f(it)
        }
    }

    val mFrameResult: a_2<DataResult<*>> =
        a_2()

    fun getFrameImages(categoryId: Int, subcategoryId: Int) {
        PrintRepository.getFrameImages(categoryId, subcategoryId) {
            mFrameResult.f(it)
        }
    }

    fun firmwareUpgrade(
        request: FirmwareUpgradeRequest,
        method: ((DataResult<*>) -> Unit)? = null
    ) {
        // This result is kept in no field and reaches only method. With the default null it is
        // dropped.
        PrintRepository.firmwareUpgrade(request) {
            method?.invoke(it)
        }
    }

    fun softwareUpgrade(
        request: SoftwareUpgradeRequest,
        method: ((DataResult<*>) -> Unit)? = null
    ) {
        // As with firmwareUpgrade, the result goes only to method and is dropped when method is
        // null.
        PrintRepository.softwareUpgrade(request) {
            method?.invoke(it)
        }
    }

    val mPrintDetailsResult: a_2<List<PrintDetailsRoom>> =
        a_2()

    fun getPrintDetailsHistory() {
        // The whole history list is read in one call and handed over at once.
        mPrintDetailsResult.f(
            KeyComparator.dao().printDetailsHistory
        )
    }

    /**
     * Runs synchronously and returns the row straight from KeyComparator.dao(), with no result
     * field involved.
     */
    fun queryPrintDetails(id: Long): PrintDetailsRoom {
        return KeyComparator.dao().queryPrintDetailsById(id)
    }

    val mInsertPrintDetailsResult: a_2<Long> =
        a_2()

    fun insertPrintDetails(bean: PrintDetailsRoom) {
        // The Long returned by insertPrintDetails is forwarded as is to mInsertPrintDetailsResult.
        mInsertPrintDetailsResult.f(
            KeyComparator.dao().insertPrintDetails(bean)
        )
    }

    fun deleteByName(name: String) {
        KeyComparator.dao().deleteByName(name)
    }

    fun deleteByMacPrintDetails(mac: String) {
        KeyComparator.dao().deleteByMacPrintDetails(mac)
    }

    val mDeleteResult: a_2<Int> = a_2()

    fun deletePrintDetails(bean: PrintDetailsRoom) {
        KeyComparator.dao().deletePrintDetails(bean)
    }

    val mUpdatePrintResult: a_2<Int> = a_2()
    fun updatePrintDetails(bean: PrintDetailsRoom) {
        KeyComparator.dao().updatePrintDetails(bean)
    }

    fun getSupportedEquipment(method: (List<Equipment>?) -> Unit) {
        PrintRepository.getSupportedEquipment {
            // Any status other than success reaches method as null. A success result is cast to
            // EquipmentResponse before its data is passed on.
            if (it.responseStatus.isSuccess) {
                val result = (it.result as EquipmentResponse).data
                method(result)
            } else {
                method(null)
            }
        }
    }

    fun updateNameById(id: Long, name: String) {
        KeyComparator.dao().updateNameById(id, name)

    }

    fun insertWebUrl(bean: WebUrlRoom) {
        mInsertWebUrlResult.f(
            KeyComparator.dao().insertWebUrl(bean)
        )
    }

    val mInsertWebUrlResult: a_2<Long> = a_2()

    fun getWebUrls() {
        mWebUrlsResult.f(
            KeyComparator.dao().webUrls
        )
    }

    val mWebUrlsResult: a_2<List<WebUrlRoom>> = a_2()

    /**
     * The passed bean is compared by value; the stored row wr is what gets deleted.
     */
    fun deleteWebUrl(bean: WebUrlRoom) {
        val webUrls = KeyComparator.dao().webUrls
        if (!webUrls.isNullOrEmpty()) {
            for (wr in webUrls) {
                // Matching is on url and title only. Every stored row with both equal is deleted,
                // and nothing happens when no URLs are stored.
                if (
                    bean.url == wr.url &&
                    bean.title == wr.title
                ) {
                    KeyComparator.dao().deleteWebUrl(wr)
                }
            }
        }
    }

    val mDocFilesResult: a_2<List<DocFileRoom>> = a_2()

    fun getDocFiles(type: Int) {
        mDocFilesResult.f(
            KeyComparator.dao().getDocFiles(type)
        )
    }

    val mInsertDocFileResult: a_2<Long> = a_2()

    fun insertDocFile(bean: DocFileRoom) {
        // The Long returned by insertDocFile is forwarded as is to mInsertDocFileResult.
        mInsertDocFileResult.f(
            KeyComparator.dao().insertDocFile(bean)
        )
    }

    /**
     * The bean is used only for its field values. The rows actually deleted are the stored
     * instances read back for index + 1.
     */
    fun deleteDocFile(index: Int, bean: DocFileRoom) {
        // Positions are zero-based but stored type values start at 1, so index 0 looks up type 1
        // and index 2 looks up type 3.
        val docFiles = KeyComparator.dao().getDocFiles(index + 1)
        if (!docFiles.isNullOrEmpty()) {
            for (wr in docFiles) {
                // A row is removed only when extension, thumbnail and title all match. Every
                // matching row of that type is deleted, so duplicates go together, and a null or
                // empty list removes nothing.
                if (
                    bean.extension == wr.extension &&
                    bean.thumbnail == wr.thumbnail &&
                    bean.title == wr.title
                ) {
                    KeyComparator.dao().deleteDocFile(wr)
                }
            }
        }
    }

    val mInsertScanFileResult: a_2<Long> = a_2()

    fun insertScanFile(bean: ScanFileRoom) {
        mInsertScanFileResult.f(
            KeyComparator.dao().insertScanFile(bean)
        )
    }

    fun getScanFile(fileName: String) {
        mGetScanFileResult.f(
            KeyComparator.dao().getScanFile(fileName)
        )
    }

    val mGetScanFileResult: a_2<ScanFileRoom?> = a_2()

    fun deleteScanFile(fileName: String) {
        KeyComparator.dao().deleteScanFile(fileName)

    }

    val mDeleteScanFileResult: a_2<List<ScanFileRoom>> = a_2()

    fun updatePrintSn(mac: String, sn: String) {
        KeyComparator.dao().updatePrintSn(mac, sn)
    }

    fun updatePrintFirmwareVersion(mac: String, firmwareVersion: String) {
        KeyComparator.dao().updatePrintFirmwareVersion(mac, firmwareVersion)
    }

    val mViewAttributeResult: a_2<List<ViewAttributeRoom>> = a_2()

    //界面UI文件
    fun insertViewAttribute(
        bean: ViewAttributeRoom,
        callback: (Long) -> Unit = {}
    ) {
        // The new row id comes back through callback rather than a return value; the default
        // callback ignores it.
        KeyComparator.dao().insertViewAttribute(bean, callback)
    }

    /**
     * Synchronous like queryPrintDetails; the row is returned directly rather than through
     * mViewAttributeResult.
     */
    fun getViewAttribute(label: Long): ViewAttributeRoom {
        return KeyComparator.dao().getViewAttribute(label)
    }

    fun getAllViewAttribute() {
        mViewAttributeResult.f(
            KeyComparator.dao().allViewAttribute
        )
    }

    fun deleteViewAttribute(bean: ViewAttributeRoom) {
        KeyComparator.dao().deleteViewAttribute(bean)
    }

    fun deleteByIdViewAttribute(id: Long) {
        KeyComparator.dao().deleteByIdViewAttribute(id)
    }
}
