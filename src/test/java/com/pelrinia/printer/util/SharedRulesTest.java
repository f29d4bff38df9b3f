package com.pelrinia.printer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.bluetooth.DeviceModelInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import print.paper.A4Paper;
import print.paper.TattooA4Paper;
import print.paper.WA4Paper;

/** The printer and paper rules the print jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedRulesTest {
    private final PrinterNameFilter filter = PrinterNameFilter.Companion.getInstance();

    private void assertSpec(String model, String reported, int width) {
        DeviceModelInfo spec = filter.getPrinterSpecification(model);
        assertEquals(reported, spec.getModel());
        assertEquals(width, spec.getWidth());
    }

    @Test
    public void printWidthPerModel() {
        assertSpec("D21", "D21", 384);
        assertSpec("N12", "N12", 96);
        assertSpec("D80W", "D80W", 1664);
        // N40 and unknown names print as an N20.
        assertSpec("N40", "N20", 384);
        assertSpec("X9", "N20", 384);
    }

    @Test
    public void onlyListedModelsAreSupported() {
        assertTrue(filter.isSupport("N40"));
        assertTrue(filter.isSupport("D80W"));
        assertFalse(filter.isSupport("n20"));
        assertFalse(filter.isSupport(null));
    }

    @Test
    public void sheetsHaveALengthAndRollsNone() {
        assertEquals(297f, A4Paper.INSTANCE.getSheetFedHeight(), 0f);
        // A roll is as long as what is printed on it.
        assertEquals(0f, WA4Paper.INSTANCE.getSheetFedHeight(), 0f);
        // Same name, other paper: a tattoo A4 prints 208 mm wide, a plain A4 200 mm.
        assertEquals(A4Paper.INSTANCE.getName(), TattooA4Paper.INSTANCE.getName());
        assertNotEquals(A4Paper.INSTANCE, TattooA4Paper.INSTANCE);
        assertEquals(208f, TattooA4Paper.INSTANCE.getPrintableWidth(), 0f);
    }
}
