package com.pelrinia.printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A D80's first run, in a JVM of its own as the app starts in a new process (the one-popup lock free, so the first
 *  run's app-update prompt shows over the home): the home, connected again under its paper screen, reads so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TutorialD80Test extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void aD80FirstRunEndsOnAConnectedHomeWithTheD80Body() throws Exception {
        // The printer connects again under the D80 paper screen that the new home opens.
        PrintSettingsTest.run(app, "start/tutorial-d80.steps");
        app.awaits("the connected D80 home", () -> MainScreenTest.assertConnectedD80Home(app));
    }
}
