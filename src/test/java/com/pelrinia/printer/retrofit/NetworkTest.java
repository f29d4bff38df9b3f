package com.pelrinia.printer.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import app.api.PrinterService;
import com.brabenia.common.retrofit.interceptor.NetworkInterceptor;
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest;
import com.pelrinia.printer.retrofit.bean.request.BannerRequest;
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest;
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest;
import com.pelrinia.printer.retrofit.bean.request.PopupsRequestData;
import com.pelrinia.printer.retrofit.bean.request.RecordPrinterSnRequestData;
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest;
import com.pelrinia.printer.retrofit.bean.request.SupportedEquipmentRequest;
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse;
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse;
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse;
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel;
import com.pelrinia.printer.util.retrofit.PrintApiHolder;
import globals.AppGlobals;
import java.util.ArrayList;
import java.util.List;
import network.ContextInterceptor;
import network.RequestInterceptor;
import network.ServerUrls;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import prefs.PrefsHolder;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ApiServer;

/** The app's requests (PrinterService through PrintApiHolder) against the stand-in server: one per job, and an error answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(Integer.getInteger("server.port", 0));
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The Retrofit that MyApp.onCreate builds (MyApp itself doesn't build yet), and the app's service on it. */
    private static PrinterService api() {
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(app, 1))
                .addInterceptor(new ContextInterceptor(app)).addInterceptor(new RequestInterceptor(app, 0)).build();
        AppGlobals.retrofit = new Retrofit.Builder().baseUrl(ServerUrls.INSTANCE.getApiBaseUrl()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        return PrintApiHolder.INSTANCE.getPrintApi();
    }

    @Test
    public void homeShowsBannersAndMyTemplates() {
        assertEquals(2, api().getBannerList(new BannerRequest(1, "")).blockingGet().getData().size());
        assertTrue(templateNames().contains("Pantry"));
    }

    @Test
    public void renameAndDeleteTemplate() {
        AddTemplateResponse added = api().addTemplate(new AddTemplatesRequest("Shelf", null, 40, 30, null, 1, 0, 0, null, 103, 0, null, null, -1, null)).blockingGet();
        long id = added.getData().getTemplateId();
        api().updateTemplate(new AddTemplatesRequest("Shelf 2", id, null, null, null, null, null, null, null, null, null, null, null, null, null)).blockingGet();
        assertTrue(templateNames().contains("Shelf 2"));
        assertEquals(0, api().deleteTemplateRes((int) id).blockingGet().getCode());
        assertFalse(templateNames().contains("Shelf 2"));
    }

    @Test
    public void appUpdateOfferedOnlyToOlderVersions() {
        assertEquals("9.0.0", api().softwareUpgrade(new SoftwareUpgradeRequest("1.2.0", "GooglePlay", 1)).blockingGet().getData().getVersion());
        assertNull(api().softwareUpgrade(new SoftwareUpgradeRequest("9.0.0", "GooglePlay", 1)).blockingGet().getData());
    }

    @Test
    public void promotionalPopup() {
        assertEquals("promo-1", api().getPopupsList(new PopupsRequestData(1, "")).blockingGet().getData().get(0).getActivityKey());
    }

    @Test
    public void supportedEquipmentListKeptForTheNextStart() {
        PrefsHolder.INSTANCE.setMSp(RuntimeEnvironment.getApplication().getSharedPreferences("my_app_sp", 0));
        new EquipmentModel().saveEquipments(api().getSupportedEquipment(new SupportedEquipmentRequest("1.0", 1)).blockingGet().getData());
        List<String> names = new ArrayList<>();
        for (EquipmentResponse.Equipment e : new EquipmentModel().getEquipments()) names.add(e.getEquipmentName());
        assertEquals(List.of("N20", "N40", "N12", "D20", "D21", "D80", "D80W", "N80"), names);
    }

    @Test
    public void printerSerialRecorded() {
        assertEquals(0, api().recordPrinterSn(new RecordPrinterSnRequestData("SN-0042")).blockingGet().getCode());
        assertTrue(server.recordedSns.contains("SN-0042"));
    }

    @Test
    public void labelCategoriesOfTheModel() {
        StickerCategoryResponse.Data n20 = api().getCategory(new CategoryRequest(null, 3, 1)).blockingGet().getData().get(0);
        assertEquals("N20 labels", n20.getCategoryName());
        assertEquals(3, n20.getChildren().size());
    }

    @Test
    public void errorAnswerCarriesItsMessage() {
        AddTemplateResponse answer = api().updateTemplate(new AddTemplatesRequest("X", 9999L, null, null, null, null, null, null, null, null, null, null, null, null, null)).blockingGet();
        assertEquals(404, answer.getCode());
        assertEquals("template not found", answer.getMsg());
    }

    @Test
    public void noNetworkFailsTheCallBeforeSending() {
        PrinterService api = api();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        api.getBannerList(new BannerRequest(1, "")).test().assertError(NetworkInterceptor.NoConnectivityException.class);
    }

    private static List<String> templateNames() {
        List<String> names = new ArrayList<>();
        for (CategoryPageResponse.Data.CategoryPageBean t : api().getTemplateRes(new CategoryPageRequest(1, 103, null, null, -1, true, 50)).blockingGet().getData().getList()) {
            names.add(t.getTemplateName());
        }
        return names;
    }
}
