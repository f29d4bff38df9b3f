/*
 * Acts as a singleton gateway between the app's screens and the Retrofit service in
 * PrintApiHolder. Most methods build a request, run the RxJava call on the IO scheduler, deliver
 * events on the main thread, and pass the caller's DataResult.Result to a per-call observer.
 * Device sign-in works differently and blocks: getCaptcha fetches a captcha and returns an
 * AES-encrypted login request, login posts it and saves USER_ID and USER_TOKEN from the decrypted
 * reply, and signIn runs the two in order on an IO thread. uploadTemplate relies on
 * generalFilePartsList to shrink element images and split them into size-capped batches, then
 * uploads every batch before building the template.
 */
package com.pelrinia.printer.mvvm.data

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.brabenia.common.retrofit.base.BaseResponse
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest
import com.pelrinia.printer.retrofit.bean.request.BannerRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.request.EncryptRequest
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.LoginRequest
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.SupportedEquipmentRequest
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.ConversionPdfResponse
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.retrofit.bean.response.FirmwareDataResponse
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.retrofit.bean.response.GraphicCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.GraphicImagesResponse
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.LoginResponse
import com.pelrinia.printer.retrofit.bean.response.ParseExcelResponse
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.retrofit.PrintApiHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.Base64
import java.util.UUID
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.pelrinia.printer.MyApp
import kotlin.Pair
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.locator.Printer
import prefs.PrefsHolder
import app.crypto.CryptoHelper

object PrintRepository {

    const val TAG = "PrintRepository"
    /**
     * Codes written into ResponseStatus here: getSupportedEquipment uses successCode for a
     * delivered response, and it and uploadTemplate use failCode for an error or an unmet
     * precondition.
     */
    const val successCode = "0"
    const val failCode = "500"
    const val NO_NETWORK_ERROR_CODE = "404"
    /**
     * Byte cap for one element image after re-encoding in generalFilePartsList; larger images are
     * scaled down until they fit.
     */
    const val MAX_ONE_TEMPLATE_IMG_SIZE = 1024 * 1024 //1MB
    /**
     * Byte cap for the summed parts of one upload batch, the cover's length included; a part that
     * would pass it starts a new batch.
     */
    const val MAX_ALL_TEMPLATE_IMG_SIZE = 1024 * 1024 * 20 //20MB

    /**
     * 获取验证码
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Blocks on the captcha call, so it must run off the main thread; a network failure surfaces
     * as an exception from blockingGet. On code 0 it returns the Base64 of the AES/CBC-encrypted
     * JSON LoginRequest, ready for login; any other code returns null and stores nothing.
     */
    fun getCaptcha(): String? {

        val body = PrintApiHolder.printApi.getCaptcha().blockingGet()

        if (body.code == 0) {
            val captcha = body.data
            // PrefsHolder.put takes the value first and the key second, as the matching
            // getString("devices_uuid") read below shows.
            PrefsHolder.put(captcha.captchaUuid, "USER_UUID")

            // The device id is created once and then reused, so every later sign-in from this
            // install sends the same value.
            var devicesUUid = PrefsHolder.getString("devices_uuid", "")
            //没有保存过设备uuid就生成一个随机的
            if (TextUtils.isEmpty(devicesUUid)) {
                devicesUUid = UUID.randomUUID().toString()
                PrefsHolder.put(devicesUUid, "devices_uuid")
            }

            // devicesUUid is non-empty by this point, because an empty or missing value was
            // replaced above; the same id fills two fields of the request.
            val loginRequest = LoginRequest(captcha.captchaText, captcha.captchaUuid, devicesUUid!!, "gfshiOMkfpyJz5yB6t+FGXh9tqf8AbyOzemwKlFqwv0=", 2, devicesUUid)

            val request = Gson().toJson(loginRequest)
            // Key and IV are 16 ASCII characters each, so UTF-8 gives 16 bytes apiece, which
            // selects AES-128 with a one-block IV.
            val key = "AES_KEY_16_BYTES".toByteArray(StandardCharsets.UTF_8)
            val iv = "0000000000000000".toByteArray(StandardCharsets.UTF_8)
            val secretKeySpec = SecretKeySpec(key, "AES")
            // 设置向量
            val ivSpec = IvParameterSpec(iv)
            // Requesting the "BC" provider throws NoSuchProviderException when it is not
            // registered, which is one reason the method declares it in @Throws.
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
            // PKCS7 pads up to the next 16-byte multiple, always adding at least one byte: a
            // 100-byte JSON becomes 112 encrypted bytes, which Base64 turns into 152 characters.
            val encryptedBytes = cipher.doFinal(request.toByteArray(StandardCharsets.UTF_8))
            val encrypt = Base64.getEncoder().encodeToString(encryptedBytes)
            return encrypt
        }

        // signIn treats null as "no login attempt", so a non-zero captcha code leaves USER_ID
        // unset.
        return null
    }

    /**
     * Shows the pattern most methods below share: subscribeOn puts the network call on an IO
     * thread and observeOn hands every event to AddTemplateObserver on the main thread, so the
     * callback it receives can touch views.
     */
    fun addTemplate(request: AddTemplatesRequest, result: DataResult.Result<AddTemplateResponse>) {
        PrintApiHolder.printApi.addTemplate(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                AddTemplateObserver(result)
            )
    }

    /**
     * The id list is forwarded unchanged; an empty list still makes a request.
     */
    fun batchDeleteTemplate(ids: List<Int>, result: DataResult.Result<BaseResponse>) {
        PrintApiHolder.printApi.batchDeleteTemplate(ids)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                BatchDeleteTemplateObserver(result)
            )
    }

    fun deleteTemplateRes(templateId: Int, result: DataResult.Result<BaseResponse>) {
        PrintApiHolder.printApi.deleteTemplateRes(templateId)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                DeleteTemplateResObserver(result)
            )
    }

    /**
     * Delivers the raw ResponseBody rather than a parsed bean, on the main thread.
     */
    fun downloadFile(findFileKey: String, result: DataResult.Result<ResponseBody>) {
        PrintApiHolder.printApi.downloadFile(findFileKey)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                DownloadFileObserver(result)
            )
    }

    /**
     * Sends the file as one multipart part named "file" under its own name; OkHttp reads the file
     * only when the request body is written on the IO thread, so it must still exist then.
     */
    fun fileConversionPdf(
        file: File
        , result: DataResult.Result<ConversionPdfResponse>
    ) {
        val requestBody = RequestBody.create(
            "application/otcet-stream".toMediaTypeOrNull(),
            file
        )
        val formData =
            MultipartBody.Part.createFormData("file", file.name, requestBody)

        PrintApiHolder.printApi.fileConversionPdf(formData)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                FileConversionPdfObserver(result)
            )
    }

    fun firmwareUpgrade(request: FirmwareUpgradeRequest, result: DataResult.Result<FirmwareResponse>) {
        PrintApiHolder.printApi.firmwareUpgrade(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                FirmwareUpgradeObserver(result)
            )
    }

    /**
     * Builds the multipart batches for uploadTemplate. Each element with an existing image path is
     * decoded, re-encoded and shrunk to MAX_ONE_TEMPLATE_IMG_SIZE, and a (element index, file)
     * pair is appended to filePairs in the same order as its part. Parts are packed greedily into
     * batches summing to at most MAX_ALL_TEMPLATE_IMG_SIZE, starting from currentSize. The cover
     * part always leads the first batch, so at least one batch is returned even when no element
     * has an image.
     */
    fun generalFilePartsList(elements: List<PrintTemplateBean.OneElement>, filePairs: MutableList<Pair<Int, File>>, coverFilePart: MultipartBody.Part, currentSize: Long): List<List<MultipartBody.Part>> {
        var currentSize = currentSize
        val filePartsListList = ArrayList<List<MultipartBody.Part>>()//标签中有可能上传的文件过大，所以需要拆分成多次上传
        var oneTimeFilePartsList: MutableList<MultipartBody.Part> = ArrayList()
        oneTimeFilePartsList.add(coverFilePart)
        for ((index, element) in elements.withIndex()) {
            if (!TextUtils.isEmpty(element.imgUrl)) {
                val imgFile = File(element.imgUrl!!)
                if (imgFile.exists()) {
                    var bitmap = BitmapFactory.decodeFile(imgFile.path)
                    // Images with alpha stay PNG so transparency survives; the rest go to JPEG.
                    // Quality 100 matters only for JPEG, since PNG is lossless and ignores it.
                    val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG //是否有alpha模式？
                    val bos = ByteArrayOutputStream()
                    bitmap.compress(format, 100, bos)
                    var imgBytes = bos.toByteArray()
                    //如果图片文件太大，需要压缩其大小和分辨率
                    while (imgBytes.size > MAX_ONE_TEMPLATE_IMG_SIZE) {
                        // bos still holds imgBytes here, and scaling both sides by
                        // sqrt(limit/size) aims pixel count at the limit: a 4 MB image gives
                        // sqrt(0.25) = 0.5, so 2000x1500 becomes 1000x750. Encoded size does not
                        // track pixel count exactly, so the loop repeats until the bytes fit.
                        val needScale = Math.sqrt((MAX_ONE_TEMPLATE_IMG_SIZE / bos.toByteArray().size.toFloat()).toDouble()).toFloat()
                        bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * needScale).toInt(), (bitmap.height * needScale).toInt(), false)
                        bos.reset()
                        bitmap.compress(format, 100, bos)
                        imgBytes = bos.toByteArray()
                    }
                    bos.close()
                    // Appended only for images that become parts, so filePairs order matches the
                    // order of parts across all batches.
                    filePairs.add(Pair(index, imgFile))
                    // The part carries the re-encoded bytes, not the original file, while the name
                    // is taken from the original file.
                    val requestBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), imgBytes)
                    val filePart = MultipartBody.Part.createFormData("multipartFiles", imgFile.name, requestBody)
                    Log.d("MyAppLog_" + TAG, "currentSize: ${currentSize / 1048576f} bitSize: ${(imgBytes.size / 1048576f)}")
                    // Example: with 19.5 MB already in the batch, a 0.8 MB image would make 20.3
                    // MB, so the batch is closed and the new one starts counting at 0.8 MB.
                    if (currentSize + imgBytes.size <= MAX_ALL_TEMPLATE_IMG_SIZE) {
                        currentSize += imgBytes.size
                        oneTimeFilePartsList.add(filePart)
                    } else {
                        filePartsListList.add(oneTimeFilePartsList)
                        oneTimeFilePartsList = ArrayList()
                        Log.d("MyAppLog_" + TAG, "currentSize has been clear")
                        currentSize = imgBytes.size.toLong()
                        oneTimeFilePartsList.add(filePart)
                    }
                    // Closes the open batch when the last element is reached; contains compares
                    // lists by equality, which prevents adding the same batch twice.
                    if (index == elements.size - 1 && !filePartsListList.contains(oneTimeFilePartsList)) {
                        filePartsListList.add(oneTimeFilePartsList)
                        Log.d("MyAppLog_" + TAG, "all file parts'count is " + filePartsListList.size)
                    }
                }
            }
        }
        // Covers runs where the last element had no usable image, so the final open batch, or the
        // cover-only batch, is still returned.
        if (!filePartsListList.contains(oneTimeFilePartsList) && !oneTimeFilePartsList.isEmpty()) {
            filePartsListList.add(oneTimeFilePartsList)
        }
        return filePartsListList
    }

    fun getBannerList(result: DataResult.Result<BannerResponse>) {
        // Expects the printer locator to return a PrinterManagerImpl; with no printer info, an
        // empty model string is sent.
        val printerInfo = (Printer.getInstance() as PrinterManagerImpl).printerInfo
        val request = BannerRequest(1, printerInfo?.model ?: "")
        PrintApiHolder.printApi.getBannerList(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                BannerListObserver(result)
            )
    }

    /**
     * Uses the sticker-category endpoint with the caller's request, unlike getStickerCategory,
     * which picks the request by printer model.
     */
    fun getCategory(
        request: CategoryRequest,
        result: DataResult.Result<StickerCategoryResponse>
    ) {
        PrintApiHolder.printApi.getStickerCategory(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                CategoryObserver(result)
            )
    }

    fun getFontFile(fontId: Int, result: DataResult.Result<CategoryPageResponse>) {
        // The fixed 3 goes in the slot that getFrameImages and getStickerImages fill with
        // pageSize.
        val request = CategoryPageRequest(fontId, 3)

        PrintApiHolder.printApi.getFontFile(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                FontFileObserver(result)
            )
    }

    /**
     * Calls the same endpoint as getStickerImages with the same request shape; only the observer
     * differs.
     */
    fun getFrameImages(
        frameImageGroupId: Int
        , pageSize: Int
        , result: DataResult.Result<CategoryPageResponse>
    ) {
        val request = CategoryPageRequest(frameImageGroupId, pageSize)

        PrintApiHolder.printApi.getStickerImages(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                FrameImagesObserver(result)
            )
    }

    fun getFirmwareData(result: DataResult.Result<FirmwareDataResponse>) {
        PrintApiHolder.printApi.getFirmwareData()
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                FirmwareDataObserver(result)
            )
    }

    /**
     * Takes no request and reads GraphicCategoryResponse, while the overload below posts a
     * CategoryRequest to the generic category endpoint.
     */
    fun getGraphicCategory(result: DataResult.Result<GraphicCategoryResponse>) {
        PrintApiHolder.printApi.getGraphicCategory()
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                GraphicCategoryObserver(result)
            )
    }

    /**
     * Shares the endpoint and response type with getLabelCategory; only the observer that receives
     * the result differs.
     */
    fun getGraphicCategory(
        request: CategoryRequest,
        result: DataResult.Result<StickerCategoryResponse>
    ) {
        PrintApiHolder.printApi.getCategory(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                GraphicCategoryNetworkObserver(result)
            )
    }

    fun getGraphicImages(
        graphicCategoryId: Int
        , result: DataResult.Result<GraphicImagesResponse>
    ) {
        PrintApiHolder.printApi.getGraphicImages(graphicCategoryId)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                GraphicImagesObserver(result)
            )
    }

    fun getLabelCategory(
        request: CategoryRequest,
        result: DataResult.Result<StickerCategoryResponse>
    ) {
        PrintApiHolder.printApi.getCategory(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                LabelCategoryObserver(result)
            )
    }

    fun getLabelTemplateRes(request: CategoryPageRequest, result: DataResult.Result<LabelTemplateResponse>) {
        PrintApiHolder.printApi.getLabelTemplateRes(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                LabelTemplateResObserver(result)
            )
    }

    fun getSizeList(result: DataResult.Result<SizeResponse>) {
        PrintApiHolder.printApi.getSizeList()
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                SizeListObserver(result)
            )
    }

    fun getStickerCategory(result: DataResult.Result<StickerCategoryResponse>) {
        // isN20Series is checked first, so only that series gets CategoryRequest(151, 1); D2
        // models and all others get CategoryRequest(1, 1).
        val request =if (PrinterModelUtils.isN20Series) CategoryRequest(151, 1) else if (PrinterModelUtils.isD2Series(PrinterModelUtils.model)) CategoryRequest(1, 1) else CategoryRequest(1, 1)
        PrintApiHolder.printApi.getStickerCategory(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                StickerCategoryObserver(result)
            )
    }

    fun getStickerImages(
        frameImageGroupId: Int
        , pageSize: Int
        , result: DataResult.Result<CategoryPageResponse>
    ) {
        val request = CategoryPageRequest(frameImageGroupId, pageSize)

        PrintApiHolder.printApi.getStickerImages(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                StickerImagesObserver(result)
            )
    }

    /**
     * Sends the app's version name and wraps the outcome in place rather than through an observer
     * class: a response becomes successCode with data, and any error becomes failCode with null
     * data. The Disposable from this lambda form of subscribe is dropped, which the lint
     * annotation covers.
     */
    @SuppressLint("CheckResult")
    fun getSupportedEquipment(result: DataResult.Result<EquipmentResponse>) {
        PrintApiHolder.printApi.getSupportedEquipment(SupportedEquipmentRequest(CommonUtils.getVersionName(MyApp.instance)))
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                { response -> result.onResult(DataResult(response, ResponseStatus(successCode, true, ResultSource.NETWORK))) },
                { result.onResult(DataResult(null, ResponseStatus(failCode, false, ResultSource.NETWORK))) }
            )
    }

    fun getTemplateCategories(
        request: CategoryRequest,
        result: DataResult.Result<StickerCategoryResponse>
    ) {
        PrintApiHolder.printApi.getTemplateCategories(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                TemplateCategoriesObserver(result)
            )
    }

    /**
     * Takes the paged request form and yields LabelTemplateResponse, the same type as
     * getLabelTemplateRes, from a different endpoint.
     */
    fun getTemplateCategoriesContent(
        request: CategoryPageRequest,
        result: DataResult.Result<LabelTemplateResponse>
    ) {
        PrintApiHolder.printApi.getTemplateCategoriesContent(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                TemplateCategoriesContentObserver(result)
            )
    }

    fun getTemplateRes(request: CategoryPageRequest, result: DataResult.Result<CategoryPageResponse>) {
        PrintApiHolder.printApi.getTemplateRes(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                TemplateResObserver(result)
            )
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Blocks on the login call, so it must run off the main thread. On code 0 it Base64-decodes
     * and AES-decrypts the reply with key and IV derived through CryptoHelper from the same
     * literals getCaptcha uses, parses LoginResponse, saves employeeId as USER_ID and token as
     * USER_TOKEN, and returns true. A wrong key or altered data throws BadPaddingException. Any
     * other code returns false and stores nothing.
     */
    fun login(encryptData: String): Boolean {
        val request = EncryptRequest(encryptData)

        val body = PrintApiHolder.printApi.login(request).blockingGet()

        if (body.code == 0) {
            val encryptStr = body.data
            val key = CryptoHelper.toBytes(CryptoHelper.encode("AES_KEY_16_BYTES"))
            val iv = CryptoHelper.toBytes(CryptoHelper.encode("0000000000000000"))

            val secretKeySpec = SecretKeySpec(key,"AES")
            // 设置向量
            val iv2 = IvParameterSpec(iv)
            // Decryption must use the same transformation and provider as the encryption in
            // getCaptcha.
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC")
            var encryptedBytes: ByteArray? = null
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv2)
            encryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptStr))
            // encryptedBytes holds the decrypted JSON at this point, despite its name.
            val decryptString = String(encryptedBytes, StandardCharsets.UTF_8)

            val gson = Gson()
            val loginResponse = gson.fromJson(decryptString, LoginResponse::class.java)
            PrefsHolder.put(loginResponse.employeeId, "USER_ID")
            PrefsHolder.put(loginResponse.token, "USER_TOKEN")

            return true

        } else {

            return false
        }
    }

    /**
     * True while a sign-in is running, shared by all callers of signIn.
     */
    private val signingIn = java.util.concurrent.atomic.AtomicBoolean()

    /**
     * The device sign-in, for callers that need USER_ID while none is saved: getCaptcha, then login with its
     * encrypted request, which saves USER_ID and USER_TOKEN. Both block, so they run on an IO thread, one sign-in
     * at a time; a failed one is tried again at the next need.
     */
    fun signIn() {
        // A second caller during a running sign-in returns at once without waiting, so it cannot
        // assume USER_ID exists after the call returns.
        if (!signingIn.compareAndSet(false, true)) return
        com.pelrinia.printer.util.PrinterUtils.ioThread {
            try {
                // A null captcha skips login, and login's Boolean is ignored; the only trace of
                // success is USER_ID and USER_TOKEN being saved.
                getCaptcha()?.let { login(it) }
            } catch (e: Exception) {
                CommonUtils.logDebug(TAG, "sign-in failed: $e")
            } finally {
                // Cleared even after an exception, so the next caller can start a new attempt.
                signingIn.set(false)
            }
        }
    }

    /**
     * Uploads the spreadsheet as a "file" part, like fileConversionPdf, and receives the parsed
     * ExcelData.
     */
    fun parseExcel(
        srcFile: File
        , result: DataResult.Result<ParseExcelResponse.ExcelData>
    ) {
        val requestBody = RequestBody.create(
            "application/otcet-stream".toMediaTypeOrNull(),
            srcFile
        )
        val formData =
            MultipartBody.Part.createFormData("file", srcFile.name, requestBody)

        PrintApiHolder.printApi.parseExcel(formData)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                ParseExcelObserver(result)
            )
    }

    fun softwareUpgrade(request: SoftwareUpgradeRequest, result: DataResult.Result<SoftwareResponse>) {
        PrintApiHolder.printApi.softwareUpgrade(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                SoftwareUpgradeObserver(result)
            )
    }

    /**
     * Takes the same request and response types as addTemplate but calls a separate endpoint with
     * its own observer.
     */
    fun updateTemplate(request: AddTemplatesRequest, result: DataResult.Result<AddTemplateResponse>) {
        PrintApiHolder.printApi.updateTemplate(request)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                UpdateTemplateObserver(result)
            )
    }

    fun uploadFile(
        srcFile: File
        , materialTypeId: Int
        , result: DataResult.Result<UploadFileResponse.Data>
    ) {
        val requestBody = RequestBody.create(
            "application/octet-stream".toMediaTypeOrNull(),
            srcFile
        )
        val formData =
            MultipartBody.Part.createFormData("file", srcFile.name, requestBody)
        // materialTypeId travels as a plain-text part holding its decimal form, so 7 is sent as
        // "7".
        val typeBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), "$materialTypeId")
        PrintApiHolder.printApi.uploadFile(formData, typeBody)
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                UploadFileObserver(result)
            )
    }

    /**
     * Uploads a template in two stages: all image batches first, then the template itself built
     * from their results. The callback receives Pair(response, isUpdate) so the caller can tell an
     * add from an update.
     */
    fun uploadTemplate(template: PrintTemplateBean, groupId: Long, name: String, coverFile: File, width: Int, isGroupTemplate: Boolean, isUpdate: Boolean, result: DataResult.Result<Pair<AddTemplateResponse?, Boolean>>) {

        // Reads USER_ID directly as an int, with -1 meaning no sign-in has saved it; this method
        // does not start signIn itself.
        val userId = PrefsHolder.mSp.getInt("USER_ID", -1)

        // A template with no elements, a missing cover file or no user fails at once,
        // synchronously on the calling thread, with null data and failCode.
        if (template.elements.isNullOrEmpty() || !coverFile.exists() || userId == -1) {
            CommonUtils.logDebug(TAG, "UploadTemplate element size: ${template.elements?.size} coverFile exists?: ${coverFile.exists()} userid: ${userId == -1}")

            result.onResult(DataResult(Pair(null, isUpdate), ResponseStatus(failCode, false, ResultSource.NETWORK)))

            return
        }

        // 封面文件放在第一位，索引为 -1
        val filePairs = arrayListOf(Pair(-1, coverFile))
        val coverBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), coverFile)
        val coverFilePart = MultipartBody.Part.createFormData("multipartFiles", coverFile.name, coverBody)
        // A fixed type value sent with every batch, in the position uploadFile fills with
        // materialTypeId.
        val typeBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "6")
        // generalFilePartsList runs here while the chain is assembled, on the caller's thread,
        // before subscribeOn applies; it fills filePairs before any upload starts. flatMap uploads
        // batches concurrently, so responses can arrive out of batch order. toList waits for every
        // batch, and any failed batch errors the whole chain before BuildTemplateFunction runs.
        // BuildTemplateFunction receives all responses with filePairs and returns the next source;
        // a null result throws inside the chain.
        Observable.fromIterable(generalFilePartsList(template.elements!!, filePairs, coverFilePart, coverFile.length()))
            .flatMap { fileParts -> PrintApiHolder.printApi.uploadTemplateFiles(fileParts, typeBody) }
            .toList()
            .flatMap { uploadResults ->
                BuildTemplateFunction(name, template, isGroupTemplate, width, userId, groupId, filePairs)(uploadResults)!!
            }
            .subscribeOn(Schedulers.io())//在子线程执行；将上述被观察者绑定到指定线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程中执行；将观察者绑定到主线程接受与处理观察者发出的数据
            .subscribe(
                UploadTemplateObserver(result, isUpdate)
            )
    }
}
