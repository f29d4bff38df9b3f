package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import com.pelrinia.printer.label.ui.LabelRecordActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The records list inside its refresh layout: swiped up to its end, it loads the second page (55 labels, 50 a page). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelRecordsTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    /** Hides WithServer's: the server starts on the 55 labels of start/data/many-labels. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("server.data", "start/data/many-labels");
        StartApp.WithServer.startServer();
    }

    @Test
    public void swipesUpToTheEndLoadTheSecondPage() throws Exception {
        PrintSettingsTest.run(app, "start/label-records-more.steps");
        app.awaits("the second page of records", () -> assertEquals(55, ((LabelRecordActivity) app.top()).mLabelRecordAdapter.getItemCount()));
    }
}
