/*
 * Declares the Retrofit HTTP API that the app uses to talk to its printer backend. It covers label
 * templates, fonts and stickers, file upload, download and conversion, firmware and software
 * version checks, login, banners, popups and supported equipment. Retrofit generates the
 * implementation, and each method maps to exactly one endpoint. Every method returns an RxJava
 * Single except uploadTemplateFiles, which returns an Observable, and the request is only sent
 * when the result is subscribed to. Paths are a mix of relative and leading-slash forms.
 */
package app.api;

import com.brabenia.common.retrofit.base.BaseResponse;
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest;
import com.pelrinia.printer.retrofit.bean.request.BannerRequest;
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest;
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest;
import com.pelrinia.printer.retrofit.bean.request.EncryptRequest;
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest;
import com.pelrinia.printer.retrofit.bean.request.PopupsRequestData;
import com.pelrinia.printer.retrofit.bean.request.RecordPrinterSnRequestData;
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest;
import com.pelrinia.printer.retrofit.bean.request.SupportedEquipmentRequest;
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse;
import com.pelrinia.printer.retrofit.bean.response.BannerResponse;
import com.pelrinia.printer.retrofit.bean.response.CaptchaResponse;
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;
import com.pelrinia.printer.retrofit.bean.response.ConversionPdfResponse;
import com.pelrinia.printer.retrofit.bean.response.EncryptResponse;
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse;
import com.pelrinia.printer.retrofit.bean.response.FirmwareDataResponse;
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse;
import com.pelrinia.printer.retrofit.bean.response.GraphicCategoryResponse;
import com.pelrinia.printer.retrofit.bean.response.GraphicImagesResponse;
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse;
import com.pelrinia.printer.retrofit.bean.response.ParseExcelResponse;
import com.pelrinia.printer.retrofit.bean.response.PopupsResponseData;
import com.pelrinia.printer.retrofit.bean.response.RecordPrinterSnResponseData;
import com.pelrinia.printer.retrofit.bean.response.SizeResponse;
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse;
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse;
import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrinterService {

    /**
     * Add and update take the same request type and return the same response type, so only the
     * path tells the server which operation to perform.
     */
    @POST("templates/add")
    Single<AddTemplateResponse> addTemplate(@Body AddTemplatesRequest request);

    @POST("templates/update")
    Single<AddTemplateResponse> updateTemplate(@Body AddTemplatesRequest request);

    /**
     * The whole list of template ids is sent as the request body.
     */
    @POST("templates/batchDelete")
    Single<BaseResponse> batchDeleteTemplate(@Body List<Integer> requestData);

    /**
     * The id fills the {id} segment, and Retrofit URL-encodes path values.
     */
    @DELETE("templates/delete/{id}")
    Single<BaseResponse> deleteTemplateRes(@Path("id") int id);

    @POST("templates/queryPage")
    Single<CategoryPageResponse> getTemplateRes(@Body CategoryPageRequest request);

    @GET("templates/sizeList")
    Single<SizeResponse> getSizeList();

    /**
     * A leading slash makes Retrofit resolve the path against the host root, dropping any path
     * segment of the base URL, unlike the relative paths around it.
     */
    @POST("/tags/queryPage")
    Single<LabelTemplateResponse> getLabelTemplateRes(@Body CategoryPageRequest request);

    /**
     * getFontFile and getStickerImages post to the same endpoint with the same types, so they
     * differ only in the request each caller builds.
     */
    @POST("goods/query")
    Single<CategoryPageResponse> getFontFile(@Body CategoryPageRequest request);

    @POST("goods/query")
    Single<CategoryPageResponse> getStickerImages(@Body CategoryPageRequest request);

    /**
     * The file part carries its own form name and filename in its headers, while folder is sent as
     * a separate part named folder.
     */
    @Multipart
    @POST("support/file/upload")
    Single<UploadFileResponse<UploadFileResponse.Data>> uploadFile(@Part MultipartBody.Part file, @Part("folder") RequestBody folder);

    @Multipart
    @POST("support/file/batch_uploads")
    Single<UploadFileResponse<List<UploadFileResponse.Data>>> uploadFiles(@Part List<MultipartBody.Part> files, @Part("folder") RequestBody folder);

    /**
     * Same endpoint and parts as uploadFiles, but adapted to an Observable, which emits the one
     * response and then completes.
     */
    @Multipart
    @POST("support/file/batch_uploads")
    Observable<UploadFileResponse<List<UploadFileResponse.Data>>> uploadTemplateFiles(@Part List<MultipartBody.Part> files, @Part("folder") RequestBody folder);

    @Multipart
    @POST("support/file/explain-excel")
    Single<ParseExcelResponse> parseExcel(@Part MultipartBody.Part file);

    @Multipart
    @POST("support/file/convert-to-pdf")
    Single<ConversionPdfResponse> fileConversionPdf(@Part MultipartBody.Part file);

    @POST("/support/operateLog/recordPrinterSn")
    Single<RecordPrinterSnResponseData> recordPrinterSn(@Body RecordPrinterSnRequestData requestData);

    @GET("resource/get-graphic-category")
    Single<GraphicCategoryResponse> getGraphicCategory();

    /**
     * categoryId is appended after the trailing slash, for example
     * get-graphic-images/?categoryId=3.
     */
    @GET("resource/get-graphic-images/")
    Single<GraphicImagesResponse> getGraphicImages(@Query("categoryId") int categoryId);

    @POST("/category/tree")
    Single<StickerCategoryResponse> getStickerCategory(@Body CategoryRequest request);

    @GET("support/file/download/{findFileKey}")
    Single<ResponseBody> downloadFile(@Path("findFileKey") String findFileKey);

    @POST("banners/queryList")
    Single<BannerResponse> getBannerList(@Body BannerRequest request);

    @GET("/equipments/allItems")
    Single<FirmwareDataResponse> getFirmwareData();

    @POST("/firmwares/newest")
    Single<FirmwareResponse> firmwareUpgrade(@Body FirmwareUpgradeRequest request);

    @POST("software/newest")
    Single<SoftwareResponse> softwareUpgrade(@Body SoftwareUpgradeRequest request);

    @GET("login/getCaptcha")
    Single<CaptchaResponse> getCaptcha();

    @POST("login")
    Single<EncryptResponse> login(@Body EncryptRequest request);

    @POST("/popup/queryList")
    Single<PopupsResponseData> getPopupsList(@Body PopupsRequestData request);

    /**
     * Same endpoint and types as getStickerCategory.
     */
    @POST("/category/tree")
    Single<StickerCategoryResponse> getCategory(@Body CategoryRequest request);

    @POST("/topicMachines/queryCategories")
    Single<StickerCategoryResponse> getTemplateCategories(@Body CategoryRequest request);

    @POST("topicMachines/queryPage")
    Single<LabelTemplateResponse> getTemplateCategoriesContent(@Body CategoryPageRequest request);

    @POST("platformEquipments/supportedEquipment")
    Single<EquipmentResponse> getSupportedEquipment(@Body SupportedEquipmentRequest request);

    /**
     * Interface fields are implicitly public static final, so callers read them as
     * PrinterService.CODE_SUCCESS.
     */
    int CODE_SUCCESS = 0;
    int CODE_FAIL = 400;
}
