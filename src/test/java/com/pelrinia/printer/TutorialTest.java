package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrinia.printer.begin.ui.MainActivity;
import com.pelrinia.printer.util.PrinterModelUtils;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import prefs.PrefsHolder;

/** The first-run tutorial: a printer connected, a sample printed, the success page, the main screen with the chosen model, the printer connected again; an N40 goes to the main screen at once (a D80's: TutorialD80Test). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TutorialTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    /** The app's state outlasts a test in this JVM: the app is closed, so that MainActivity disconnects the printer. */
    @After public void closeTheApp() throws Exception {
        app.close();
    }

    @Test
    public void theTutorialConnectsPrintsASampleAndOpensTheMainScreen() throws Exception {
        StartApp.online();
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.step("launch");
        for (String step : new String[] {"printer name=D20", "wait 2500", "tap sureText", "wait 1000", "tap tv_start_link",
                "tap Allow", "allow", "wait 1000", "pick rv_device_list 1", "wait 3000", "tap iv_graphic",
                "wait 3000", "tap iv_print", "wait 3000", "tap tv_print Copies: 1", "wait 4000", "back", "back"}) app.step(step);
        app.awaits("the sample printed", () -> assertEquals(1, app.standIn.pages));
        app.step("tap tv_start_link");
        app.step("wait 1000");
        app.top(MainActivity.class);
        app.awaits("the D20 connected again", () -> {
            assertTrue(PrinterModelUtils.INSTANCE.getPrinterConnected());
            assertEquals("D20", PrinterModelUtils.model);
            assertEquals("D20", PrefsHolder.mSp.getString("USER_EQUIPMENT", ""));
        });
    }

    @Test
    public void anN40WhichCantPrintTheSampleEndsTheFirstRunOnTheMainScreenConnected() throws Exception {
        PrintSettingsTest.run(app, "start/tutorial-n40.steps");
        app.top(MainActivity.class);
        app.awaits("the printer connected", () -> assertTrue(PrinterModelUtils.INSTANCE.getPrinterConnected()));
    }
}
