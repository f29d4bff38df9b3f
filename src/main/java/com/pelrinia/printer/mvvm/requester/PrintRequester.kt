/*
 * Connects screen code to two back ends: remote requests sent through PrintRepository, and local
 * database work done through AppDataAccess. For most remote calls, a method starts the request and
 * its callback pushes the DataResult into a MutableResult field that observers watch, so a caller
 * subscribes to the field first and then calls the method. firmwareUpgrade, softwareUpgrade and
 * getSupportedEquipment instead hand their result to a function the caller supplies. Local queries
 * either publish into a matching field or return the row directly, while deletes and updates
 * return nothing. Each field is shared by every caller of its method, so one observer also sees
 * responses to other callers.
 */
package com.pelrinia.printer.mvvm.requester

import com.brabenia.room.bean.DocFileRoom
import com.brabenia.room.bean.PrintDetailsRoom
import com.brabenia.room.bean.ScanFileRoom
import com.brabenia.room.bean.ViewAttributeRoom
import com.brabenia.room.bean.WebUrlRoom
import com.kunminx.architecture.domain.result.MutableResult
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.retrofit.bean.response.FirmwareDataResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse.Equipment
import app.database.AppDataAccess
import java.io.File

/**
 * Every remote call hands the repository's DataResult to f on its own result field, one field per
 * request. The local-store methods call AppDataAccess.getInstance() directly on the calling thread.
 */
class PrintRequester {

    fun updateTemplate(request: AddTemplatesRequest) {
        PrintRepository.updateTemplate(request) {
            mUpdateTemplateResult.setValue(it)
        }
    }

    /**
     * Like most remote result fields, this one uses a star projection, so observers must cast
     * DataResult.result to the response type they expect. Only the firmware data, graphic category
     * and sticker image fields carry a concrete response type.
     */
    val mUpdateTemplateResult: MutableResult<DataResult<*>> = MutableResult()

    fun deleteTemplateRes(id: Int) {
        PrintRepository.deleteTemplateRes(id) {
            mDeleteTemplateResResult.setValue(it)
        }
    }

    val mDeleteTemplateResResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun batchDeleteTemplate(ids: List<Int>) {
        PrintRepository.batchDeleteTemplate(ids) {
            mBatchDeleteTemplateResResult.setValue(it)
        }
    }

    val mBatchDeleteTemplateResResult: MutableResult<DataResult<*>> =
        MutableResult()

    val mConversionPdfResult: MutableResult<DataResult<*>> = MutableResult()

    fun fileConversionPdf(file: File) {
        PrintRepository.fileConversionPdf(file) {
            mConversionPdfResult.setValue(it)
        }
    }

    val mDownloadFileResult: MutableResult<DataResult<*>> = MutableResult()

    fun downloadFile(findFileKey: String) {
        PrintRepository.downloadFile(findFileKey) {
            mDownloadFileResult.setValue(it)
        }
    }

    val mParseExcelResult: MutableResult<DataResult<*>> = MutableResult()

    fun parseExcel(file: File) {
        PrintRepository.parseExcel(file) {
            mParseExcelResult.setValue(it)
        }
    }

    val mBannerListResult: MutableResult<DataResult<*>> = MutableResult()

    fun getBannerList() {
        PrintRepository.getBannerList {
            mBannerListResult.setValue(it)
        }
    }

    val mGraphicImagesResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getGraphicImages(id: Int) {
        PrintRepository.getGraphicImages(id) {
            mGraphicImagesResult.setValue(it)
        }
    }

    val mUploadFileResult: MutableResult<DataResult<*>> =
        MutableResult()

    /**
     * fileType is forwarded unchanged; this class gives it no meaning and checks no range.
     */
    fun uploadFile(file: File, fileType: Int) {
        PrintRepository.uploadFile(file, fileType) {
            mUploadFileResult.setValue(it)
        }
    }

    val mUploadTemplateResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun uploadTemplate(
        template: PrintTemplateBean,
        templateId: Long,
        name: String,
        coverFile: File,
        categoryId: Int,
        updateTemplate: Boolean,
        orDefault: Boolean = false
    ) {
        // templateId, updateTemplate and orDefault all pass through untouched, and this class does
        // not check that the id and the update flag agree. Callers that omit orDefault send false.
        PrintRepository.uploadTemplate(
            template,
            templateId,
            name,
            coverFile,
            categoryId,
            updateTemplate,
            orDefault
        ) {
            // This callback uses postValue where every other remote callback here uses setValue,
            // so delivery to observers follows postValue's posting rules rather than an immediate
            // set.
            mUploadTemplateResult.postValue(it)
        }
    }

    /**
     * The typed DataResult lets observers read FirmwareDataResponse without a cast, unlike the
     * star-projected fields above.
     */
    val mFirmwareDataResult: MutableResult<DataResult<FirmwareDataResponse>> =
        MutableResult()

    fun getFirmwareData() {
        PrintRepository.getFirmwareData {
            mFirmwareDataResult.setValue(it)
        }
    }

    val mFontFileResult: MutableResult<DataResult<*>> = MutableResult()

    fun getFontFile(id: Int) {
        PrintRepository.getFontFile(id) {
            mFontFileResult.setValue(it)
        }
    }

    val mTemplateResResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getTemplateRes(request: CategoryPageRequest) {
        PrintRepository.getTemplateRes(request) {
            mTemplateResResult.setValue(it)
        }
    }

    val mLabelTemplateResResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getLabelTemplateRes(request: CategoryPageRequest) {
        PrintRepository.getLabelTemplateRes(request) {
            mLabelTemplateResResult.setValue(it)
        }
    }

    val mSizeResult: MutableResult<DataResult<*>> = MutableResult()
    fun getSizeList() {
        PrintRepository.getSizeList {
            mSizeResult.setValue(it)
        }
    }

    val mStickerCategoryResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getStickerCategory() {
        PrintRepository.getStickerCategory {
            mStickerCategoryResult.setValue(it)
        }
    }

    val mLabelCategoryResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getLabelCategory(request: CategoryRequest) {
        PrintRepository.getLabelCategory(request) {
            mLabelCategoryResult.setValue(it)
        }
    }

    val mTemplateCategoriesResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getTemplateCategories(request: CategoryRequest) {
        PrintRepository.getTemplateCategories(request) {
            mTemplateCategoriesResult.setValue(it)
        }
    }

    val mTemplateCategoriesContentResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getTemplateCategoriesContent(request: CategoryPageRequest) {
        PrintRepository.getTemplateCategoriesContent(request) {
            mTemplateCategoriesContentResult.setValue(it)
        }
    }

    val mGraphicCategoryResult: MutableResult<DataResult<StickerCategoryResponse>> =
        MutableResult()

    fun getGraphicCategory(request: CategoryRequest) {
        PrintRepository.getGraphicCategory(request) {
            mGraphicCategoryResult.setValue(it)
        }
    }

    val mCategoryResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getCategory(request: CategoryRequest) {
        PrintRepository.getCategory(request) {
            mCategoryResult.setValue(it)
        }
    }

    val mStickerImagesResult: MutableResult<DataResult<CategoryPageResponse>> =
        MutableResult()

    /**
     * getFrameImages takes the same id pair but publishes into mFrameResult, so sticker and frame
     * lists never share a field.
     */
    fun getStickerImages(categoryId: Int, subcategoryId: Int) {
        PrintRepository.getStickerImages(categoryId, subcategoryId) {
            mStickerImagesResult.setValue(it)
        }
    }

    val mFrameResult: MutableResult<DataResult<*>> =
        MutableResult()

    fun getFrameImages(categoryId: Int, subcategoryId: Int) {
        PrintRepository.getFrameImages(categoryId, subcategoryId) {
            mFrameResult.setValue(it)
        }
    }

    /**
     * No result field backs this call. The outcome reaches only method, and with the default null
     * the response is dropped once the request completes.
     */
    fun firmwareUpgrade(
        request: FirmwareUpgradeRequest,
        method: ((DataResult<FirmwareResponse>) -> Unit)? = null
    ) {
        PrintRepository.firmwareUpgrade(request) {
            method?.invoke(it)
        }
    }

    /**
     * Same shape as firmwareUpgrade, but for a SoftwareUpgradeRequest. Passing no function
     * discards the SoftwareResponse.
     */
    fun softwareUpgrade(
        request: SoftwareUpgradeRequest,
        method: ((DataResult<SoftwareResponse>) -> Unit)? = null
    ) {
        PrintRepository.softwareUpgrade(request) {
            method?.invoke(it)
        }
    }

    val mPrintDetailsResult: MutableResult<List<PrintDetailsRoom>> =
        MutableResult()

    /**
     * Reads the full history synchronously and replaces whatever list the field held before; it
     * does not append to it.
     */
    fun getPrintDetailsHistory() {
        mPrintDetailsResult.setValue(
            AppDataAccess.getInstance().printDetailsHistory
        )
    }

    /**
     * Runs synchronously and returns the row straight from AppDataAccess.getInstance(), with no result
     * field involved.
     */
    fun queryPrintDetails(id: Long): PrintDetailsRoom {
        return AppDataAccess.getInstance().queryPrintDetailsById(id)
    }

    val mInsertPrintDetailsResult: MutableResult<Long> =
        MutableResult()

    /**
     * The Long returned by insertPrintDetails is exposed only through this field, so a caller that
     * wants it must observe mInsertPrintDetailsResult.
     */
    fun insertPrintDetails(bean: PrintDetailsRoom) {
        mInsertPrintDetailsResult.setValue(
            AppDataAccess.getInstance().insertPrintDetails(bean)
        )
    }

    /**
     * Neither this delete nor deleteByMacPrintDetails reports a count or outcome back to the
     * caller.
     */
    fun deleteByName(name: String) {
        AppDataAccess.getInstance().deleteByName(name)
    }

    fun deleteByMacPrintDetails(mac: String) {
        AppDataAccess.getInstance().deleteByMacPrintDetails(mac)
    }

    val mDeleteResult: MutableResult<Int> = MutableResult()

    /**
     * The object goes straight to deletePrintDetails and no field is written, so observers are not
     * told that a delete happened.
     */
    fun deletePrintDetails(bean: PrintDetailsRoom) {
        AppDataAccess.getInstance().deletePrintDetails(bean)
    }

    val mUpdatePrintResult: MutableResult<Int> = MutableResult()
    /**
     * As with deletePrintDetails, the update result is not published anywhere.
     */
    fun updatePrintDetails(bean: PrintDetailsRoom) {
        AppDataAccess.getInstance().updatePrintDetails(bean)
    }

    /**
     * Unlike the other remote calls, the result goes to method rather than to a field. On success
     * method receives the equipment list; on any failure it receives null.
     */
    fun getSupportedEquipment(method: (List<Equipment>?) -> Unit) {
        PrintRepository.getSupportedEquipment {
            if (it.responseStatus.isSuccess) {
                // The cast assumes a successful response always carries an EquipmentResponse. Any
                // other result type would throw here instead of reaching method.
                val result = (it.result as EquipmentResponse).data
                method(result)
            } else {
                // Failure is collapsed to null with no error detail, so method must treat null as
                // the error case.
                method(null)
            }
        }
    }

    /**
     * Renames the row with this id; nothing is published, so observers of list fields see the
     * change only after their list is reloaded.
     */
    fun updateNameById(id: Long, name: String) {
        AppDataAccess.getInstance().updateNameById(id, name)

    }

    /**
     * Publishes the Long that insertWebUrl returns. A later getWebUrls call is needed to refresh
     * mWebUrlsResult.
     */
    fun insertWebUrl(bean: WebUrlRoom) {
        mInsertWebUrlResult.setValue(
            AppDataAccess.getInstance().insertWebUrl(bean)
        )
    }

    val mInsertWebUrlResult: MutableResult<Long> = MutableResult()

    fun getWebUrls() {
        mWebUrlsResult.setValue(
            AppDataAccess.getInstance().webUrls
        )
    }

    val mWebUrlsResult: MutableResult<List<WebUrlRoom>> = MutableResult()

    fun deleteWebUrl(bean: WebUrlRoom) {
        // The whole stored list is loaded first, and each match is then deleted with its own call,
        // so the work grows with the number of stored URLs.
        val webUrls = AppDataAccess.getInstance().webUrls
        if (!webUrls.isNullOrEmpty()) {
            for (wr in webUrls) {
                // Matching is on url and name only. Every stored row with both equal is deleted,
                // and nothing happens when no URLs are stored.
                if (
                    bean.url == wr.url &&
                    bean.name == wr.name
                ) {
                    AppDataAccess.getInstance().deleteWebUrl(wr)
                }
            }
        }
    }

    val mDocFilesResult: MutableResult<List<DocFileRoom>> = MutableResult()

    /**
     * type is passed as is here, whereas deleteDocFile takes an index and adds one before looking
     * up the same lists.
     */
    fun getDocFiles(type: Int) {
        mDocFilesResult.setValue(
            AppDataAccess.getInstance().getDocFiles(type)
        )
    }

    val mInsertDocFileResult: MutableResult<Long> = MutableResult()

    fun insertDocFile(bean: DocFileRoom) {
        mInsertDocFileResult.setValue(
            AppDataAccess.getInstance().insertDocFile(bean)
        )
    }

    fun deleteDocFile(index: Int, bean: DocFileRoom) {
        // The list is looked up by index + 1, so index is zero-based against the stored types:
        // index 0 searches type 1 and index 2 searches type 3. Passing a type value here instead
        // of an index would search the wrong list.
        val docFiles = AppDataAccess.getInstance().getDocFiles(index + 1)
        if (!docFiles.isNullOrEmpty()) {
            for (wr in docFiles) {
                // A row is removed only when uri, creation time and name all match. Every
                // matching row of that type is deleted, so duplicates go together, and a null or
                // empty list removes nothing.
                if (
                    bean.uri == wr.uri &&
                    bean.createTimeMillis == wr.createTimeMillis &&
                    bean.name == wr.name
                ) {
                    AppDataAccess.getInstance().deleteDocFile(wr)
                }
            }
        }
    }

    val mInsertScanFileResult: MutableResult<Long> = MutableResult()

    fun insertScanFile(bean: ScanFileRoom) {
        mInsertScanFileResult.setValue(
            AppDataAccess.getInstance().insertScanFile(bean)
        )
    }

    /**
     * The field is declared nullable, so an observer can receive null when no row matches
     * fileName.
     */
    fun getScanFile(fileName: String) {
        mGetScanFileResult.setValue(
            AppDataAccess.getInstance().getScanFile(fileName)
        )
    }

    val mGetScanFileResult: MutableResult<ScanFileRoom?> = MutableResult()

    /**
     * Deletes by file name without publishing anything.
     */
    fun deleteScanFile(fileName: String) {
        AppDataAccess.getInstance().deleteScanFile(fileName)

    }

    val mDeleteScanFileResult: MutableResult<List<ScanFileRoom>> = MutableResult()

    /**
     * Both this update and updatePrintFirmwareVersion are keyed by mac rather than by a row id,
     * and neither reports a result.
     */
    fun updatePrintSn(mac: String, sn: String) {
        AppDataAccess.getInstance().updatePrintSn(mac, sn)
    }

    fun updatePrintFirmwareVersion(mac: String, firmwareVersion: String) {
        AppDataAccess.getInstance().updatePrintFirmwareVersion(mac, firmwareVersion)
    }

    val mViewAttributeResult: MutableResult<List<ViewAttributeRoom>> = MutableResult()

    //界面UI文件
    fun insertViewAttribute(
        bean: ViewAttributeRoom,
        callback: (Long) -> Unit = {}
    ) {
        // callback defaults to a no-op and is handed on to insertViewAttribute rather than called
        // here, so when and on which thread it runs is decided by AppDataAccess.
        AppDataAccess.getInstance().insertViewAttribute(bean, callback)
    }

    /**
     * Like queryPrintDetails, this returns the row directly on the calling thread instead of
     * publishing it to a field.
     */
    fun getViewAttribute(label: Long): ViewAttributeRoom {
        return AppDataAccess.getInstance().getViewAttribute(label)
    }

    fun getAllViewAttribute() {
        // Replaces the whole list in mViewAttributeResult. The insert and delete methods do not
        // refresh it, so callers re-run this after changes.
        mViewAttributeResult.setValue(
            AppDataAccess.getInstance().allViewAttribute
        )
    }

    fun deleteViewAttribute(bean: ViewAttributeRoom) {
        // Deletes by the full object, while deleteByIdViewAttribute below needs only the id;
        // neither publishes a result.
        AppDataAccess.getInstance().deleteViewAttribute(bean)
    }

    fun deleteByIdViewAttribute(id: Long) {
        AppDataAccess.getInstance().deleteByIdViewAttribute(id)
    }
}
