/*
 * Runs the app's requester, repositories and utilities against one ApiServer shared by the whole
 * class, started before the first test and stopped after the last. Each test starts a request,
 * then polls with await, idling the main looper so results delivered on the main thread land in
 * LiveData, callbacks or shown dialogs and toasts. Template tests add, rename and delete on the
 * server and read the names back through a fresh requester. Other tests switch the server's data
 * folder or turn the default network off to reach the forced-update and failure paths, and one
 * draws a label off the main thread while its font is downloaded.
 */
package com.pelrinia.printer.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.locator.Printer;
import com.brabenia.common.util.CommonUtils;
import com.google.gson.Gson;
import com.pelrinia.printer.StartApp;
import com.pelrinia.printer.R;
import com.pelrinia.printer.begin.ui.MainActivity;
import com.pelrinia.printer.begin.ui.UpgradeResultListener;
import com.pelrinia.printer.label.bean.PrintTemplateBean;
import com.pelrinia.printer.mvvm.data.PopupsRepository;
import com.pelrinia.printer.mvvm.data.PrintRepository;
import com.pelrinia.printer.mvvm.requester.PrintRequester;
import com.pelrinia.printer.mvvm.response.DataResult;
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest;
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest;
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest;
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest;
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse;
import com.pelrinia.printer.retrofit.bean.response.BannerResponse;
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse;
import com.pelrinia.printer.retrofit.bean.response.PopupsResponseData;
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse;
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse;
import com.pelrinia.printer.print.manager.SoftwareUpgradeManager;
import com.pelrinia.printer.util.DrawPrintBitmapUtil;
import com.pelrinia.printer.util.EquipmentUtils;
import com.pelrinia.printer.util.PrinterModelUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import kotlin.Unit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import printer.StandInPrinter;
import printer.StandInPrinterLink;
import server.ApiServer;

/** The app's jobs through MyApp's Retrofit (base URL -Dapi.base.url), its requester and repositories, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Static, so every test talks to the same server. A test that changes its data must put the
     * old value back.
     */
    private static ApiServer server;
    /**
     * JUnit makes a new test instance per test, so each test gets its own requester and its result
     * holders start empty.
     */
    private final PrintRequester requester = new PrintRequester();

    /**
     * The port comes from the server.port system property, and Integer.getInteger falls back to 0
     * when it is unset.
     */
    @BeforeClass public static void startServer() throws Exception { server = ApiServer.start(Integer.getInteger("server.port", 0)); }
    @AfterClass public static void stopServer() { server.stop(); }

    /** Runs the main looper until value answers (the repositories answer on the main thread). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Treats null as "not answered yet". It sleeps 25 ms and idles the main looper between
        // checks, and returns whatever the value is after 20 s, which may still be null.
        for (long end = System.currentTimeMillis() + 20000; value.get() == null && System.currentTimeMillis() < end; shadowOf(Looper.getMainLooper()).idle()) Thread.sleep(25); // in real time, up to 20 s
        return value.get();
    }

    @Test
    public void homeShowsBannersAndMyTemplates() throws Exception {
        requester.getBannerList();
        assertEquals(2, ((BannerResponse) await(requester.getMBannerListResult()::getValue).getResult()).getData().size());
        assertTrue(templateNames().contains("Pantry"));
    }

    @Test
    public void renameAndDeleteTemplate() throws Exception {
        AtomicReference<DataResult<AddTemplateResponse>> added = new AtomicReference<>();
        // The 103 here is the same value that templateNames() passes as its second argument, so
        // the new template is in the list it reads.
        PrintRepository.INSTANCE.addTemplate(new AddTemplatesRequest("Shelf", null, 40, 30, null, 1, 0, 0, null, 103, 0, null, null, -1, null), added::set);
        long id = await(added::get).getResult().getData().getTemplateId();
        // Only the name and the id are set. The update result is awaited before the names are read
        // again.
        requester.updateTemplate(new AddTemplatesRequest("Shelf 2", id, null, null, null, null, null, null, null, null, null, null, null, null, null));
        await(requester.getMUpdateTemplateResult()::getValue);
        assertTrue(templateNames().contains("Shelf 2"));
        requester.deleteTemplateRes((int) id);
        assertTrue(await(requester.getMDeleteTemplateResResult()::getValue).getResponseStatus().isSuccess());
        assertFalse(templateNames().contains("Shelf 2"));
    }

    @Test
    public void appUpdateOfferedOnlyToOlderVersions() throws Exception {
        // Two requests run at once with separate holders. The older version is offered 9.0.0, not
        // forced, while 9.0.0 itself gets no data.
        AtomicReference<DataResult<SoftwareResponse>> older = new AtomicReference<>(), newest = new AtomicReference<>();
        requester.softwareUpgrade(new SoftwareUpgradeRequest("1.2.0", "GooglePlay", 1), r -> { older.set(r); return Unit.INSTANCE; });
        requester.softwareUpgrade(new SoftwareUpgradeRequest("9.0.0", "GooglePlay", 1), r -> { newest.set(r); return Unit.INSTANCE; });
        assertEquals("9.0.0 false", await(older::get).getResult().getData().getVersion() + " " + older.get().getResult().getData().getForceFlag());
        assertNull(await(newest::get).getResult().getData());
    }

    @Test
    public void forcedUpdatePromptCannotBeClosed() throws Exception {
        // The shared server is pointed at the forced-update data only for this test. The finally
        // block restores it even if the assertion fails.
        File was = server.data;
        server.data = new File("start/data/forced-update");
        try {
            PrinterModelUtils.INSTANCE.setShownPopupKind(0);
            SoftwareUpgradeManager.INSTANCE.softwareUpgradeIfNeed(Robolectric.setupActivity(AppCompatActivity.class), new UpgradeResultListener(), false);
            // In the forced prompt the cancel button is GONE, so the dialog offers no way to close
            // it.
            assertEquals(View.GONE, await(ShadowDialog::getLatestDialog).findViewById(R.id.btn_cancel).getVisibility());
        } finally {
            server.data = was;
        }
    }

    @Test
    public void promotionalPopup() throws Exception {
        AtomicReference<PopupsResponseData> popups = new AtomicReference<>();
        PopupsRepository.getPopupsRequest(p -> { popups.set(p); return Unit.INSTANCE; });
        assertEquals("promo-1", await(popups::get).getData().get(0).getActivityKey());
    }

    @Test
    public void supportedEquipmentListKeptForTheNextStart() throws Exception {
        AtomicReference<List<EquipmentResponse.Equipment>> list = new AtomicReference<>();
        EquipmentUtils.INSTANCE.getEquipmentList(l -> { list.set(l); return Unit.INSTANCE; });
        List<String> names = new ArrayList<>();
        for (EquipmentResponse.Equipment e : await(list::get)) names.add(e.getEquipmentName());
        // The equipment names must come back complete and in the server's order.
        assertEquals(List.of("N20", "N40", "N12", "D20", "D21", "D80", "D80W", "N80"), names);
    }

    @Test
    public void printerSerialRecordedOnConnect() throws Exception {
        // The app is put online and MainActivity is set up before connecting, so the connect goes
        // through the app's printer instance.
        StartApp.online();
        Robolectric.buildActivity(MainActivity.class).setup();
        StandInPrinter standIn = new StandInPrinter();
        Printer.getInstance().connect(StandInPrinterLink.attach(standIn).getAddress());
        // The ternary returns null while the serial is missing, which keeps await polling until
        // the server has recorded it.
        assertTrue(await(() -> server.recordedSns.contains(standIn.serial) ? true : null));
    }

    @Test
    public void labelCategoriesOfTheModel() throws Exception {
        requester.getLabelCategory(new CategoryRequest(null, 3, 1));
        // The first category must be "N20 labels", with three children.
        StickerCategoryResponse.Data n20 = ((StickerCategoryResponse) await(requester.getMLabelCategoryResult()::getValue).getResult()).getData().get(0);
        assertEquals("N20 labels", n20.getCategoryName());
        assertEquals(3, n20.getChildren().size());
    }

    @Test
    public void errorAnswerShowsItsMessage() throws Exception {
        // Id 9999 gets an error answer. Its message must appear in the app's own toast, with the
        // text "template not found".
        requester.updateTemplate(new AddTemplatesRequest("X", 9999L, null, null, null, null, null, null, null, null, null, null, null, null, null));
        assertSame(CommonUtils.toast, await(ShadowToast::getLatestToast));
        assertEquals("template not found", CommonUtils.textView.getText().toString());
    }

    @Test
    public void templateRenameWithoutNetworkReportsFailure() throws Exception {
        // With the default network marked inactive, the rename must end in a non-success result
        // rather than no result.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        requester.updateTemplate(new AddTemplatesRequest("X", 1L, null, null, null, null, null, null, null, null, null, null, null, null, null));
        assertFalse(await(requester.getMUpdateTemplateResult()::getValue).getResponseStatus().isSuccess());
    }

    @Test
    public void fileUploadWithoutNetworkReportsFailure() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        requester.uploadFile(new File("start/data/photo.png"), 1);
        assertFalse(await(requester.getMUploadFileResult()::getValue).getResponseStatus().isSuccess());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLabelTextInAFontNotYetStoredIsOnThePrintedPage() throws Exception {
        // drawn off the main thread, as the label print does, while the font is downloaded; the page is taken as the app saves and prints it
        PrintTemplateBean label = new Gson().fromJson("{\"elements\": [{\"component\": \"text\", \"content\": \"Honey\", \"fontSize\": 24, "
                + "\"font\": \"Mono.ttf\", \"fontUrl\": \"" + server.baseUrl() + "files/DejaVuSansMono.ttf\", \"position\": [10, 10, 310, 80]}]}", PrintTemplateBean.class);
        AtomicReference<Bitmap> page = new AtomicReference<>();
        // Drawing runs on its own thread while the font is fetched from the server. The callback
        // stores an immutable ARGB_8888 copy of the page.
        new Thread(() -> DrawPrintBitmapUtil.INSTANCE.createPrintBitmap(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(320, 240)), label, true,
                bitmap -> { page.set(bitmap.copy(Bitmap.Config.ARGB_8888, false)); return Unit.INSTANCE; })).start();
        Bitmap printed = await(page::get);
        int dark = 0;
        // Checks the text box, 300 by 70 pixels (21000 in all), counting pixels whose low byte
        // (blue in ARGB) is under 128. More than 500 must be dark for the text to count as drawn.
        for (int y = 10; y < 80; y++) for (int x = 10; x < 310; x++) if ((printed.getPixel(x, y) & 0xff) < 128) dark++;
        assertTrue("dark pixels " + dark, dark > 500);
    }

    /**
     * A fresh requester is used so that await returns this request's list and not a list an
     * earlier call left in the shared requester. Up to 50 templates are read from the first page.
     */
    private List<String> templateNames() throws InterruptedException {
        PrintRequester r = new PrintRequester();
        r.getTemplateRes(new CategoryPageRequest(1, 103, null, null, -1, true, 50));
        List<String> names = new ArrayList<>();
        for (CategoryPageResponse.Data.CategoryPageBean t : ((CategoryPageResponse) await(r.getMTemplateResResult()::getValue).getResult()).getData().getList()) names.add(t.getTemplateName());
        return names;
    }
}
