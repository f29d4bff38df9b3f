package com.pelrinia.printer.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;
import com.brabenia.common.retrofit.base.BaseResponse;
import com.brabenia.common.util.CommonUtils;
import com.pelrinia.printer.mvvm.data.PrintRepository;
import com.pelrinia.printer.mvvm.response.DataResult;
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest;
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest;
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest;
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest;
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse;
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse;
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import network.AppGlobals;
import network.ContextInterceptor;
import network.RequestInterceptor;
import network.ServerUrls;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsHolder;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ApiServer;

/** The app's requests against the stand-in server, one per job, plus an error answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What MyApp.onCreate does for the network, while MyApp itself doesn't build. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHolder.mSp = app.getSharedPreferences("my_app_sp", Context.MODE_PRIVATE);
        CommonUtils.textView = new TextView(app);
        CommonUtils.toast = new Toast(app);
        CommonUtils.toast.setView(CommonUtils.textView);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(app, 1))
                .addInterceptor(new ContextInterceptor(app)).addInterceptor(new RequestInterceptor(app, 0)).build();
        AppGlobals.retrofit = new Retrofit.Builder().baseUrl(ServerUrls.INSTANCE.getApiBaseUrl()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    @Test
    public void homeListsMyTemplates() {
        assertTrue(templateNames().contains("Pantry"));
    }

    @Test
    public void renameAndDeleteTemplate() {
        long id = call((DataResult.Result<AddTemplateResponse> r) -> PrintRepository.INSTANCE.addTemplate(
                new AddTemplatesRequest("Shelf", null, 40, 30, null, 1, 0, 0, null, 103, 0, null, null, -1, null), r)).getData().getTemplateId();
        call((DataResult.Result<AddTemplateResponse> r) -> PrintRepository.INSTANCE.updateTemplate(
                new AddTemplatesRequest("Shelf 2", id, null, null, null, null, null, null, null, null, null, null, null, null, null), r));
        assertTrue(templateNames().contains("Shelf 2"));
        call((DataResult.Result<BaseResponse> r) -> PrintRepository.INSTANCE.deleteTemplateRes((int) id, r));
        assertFalse(templateNames().contains("Shelf 2"));
    }

    @Test
    public void appUpdateOfferedOnlyToOlderVersions() {
        assertEquals("9.0.0", call((DataResult.Result<SoftwareResponse> r) -> PrintRepository.INSTANCE.softwareUpgrade(
                new SoftwareUpgradeRequest("1.2.0", "GooglePlay", 1), r)).getData().getVersion());
        assertNull(call((DataResult.Result<SoftwareResponse> r) -> PrintRepository.INSTANCE.softwareUpgrade(
                new SoftwareUpgradeRequest("9.0.0", "GooglePlay", 1), r)).getData());
    }

    @Test
    public void labelCategoriesOfTheModel() {
        StickerCategoryResponse.Data n20 = call((DataResult.Result<StickerCategoryResponse> r) -> PrintRepository.INSTANCE.getLabelCategory(
                new CategoryRequest(null, 3, 1), r)).getData().get(0);
        assertEquals("N20 labels", n20.getCategoryName());
        assertEquals(3, n20.getChildren().size());
    }

    @Test
    public void errorAnswerShowsItsMessage() {
        PrintRepository.INSTANCE.updateTemplate(new AddTemplatesRequest("X", 9999L, null, null, null, null, null, null, null, null, null, null, null, null, null), r -> { });
        await(() -> ShadowToast.getLatestToast() == CommonUtils.toast);
        assertEquals("template not found", CommonUtils.textView.getText().toString());
    }

    private static List<String> templateNames() {
        List<String> names = new ArrayList<>();
        for (CategoryPageResponse.Data.CategoryPageBean t : call((DataResult.Result<CategoryPageResponse> r) -> PrintRepository.INSTANCE.getTemplateRes(
                new CategoryPageRequest(1, 103, null, null, -1, true, 50), r)).getData().getList()) names.add(t.getTemplateName());
        return names;
    }

    /** Runs a repository request and waits (running the main looper) for its successful result. */
    private static <T> T call(Consumer<DataResult.Result<T>> request) {
        AtomicReference<DataResult<T>> out = new AtomicReference<>();
        request.accept(out::set);
        await(() -> out.get() != null);
        assertTrue(out.get().getResponseStatus().isSuccess());
        return out.get().getResult();
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }
}
