package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Label jobs from the home screen: a label bound to Excel columns, a new label of a chosen size then resized, a saved
 * label opened from the records screen, an online template by category. The Excel job runs first: the editor's selection is static and outlives an earlier editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelJobsTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    private void home(String... steps) throws Exception {
        StartApp.online();
        app.launch();
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel"}) app.step(step);
        for (String step : steps) app.step(step);
    }

    @Test
    public void excelColumnsImportedIntoALabelBecomeBoundTextElements() throws Exception {
        home("tap Pantry", "wait 2000", "pick rv_operate 8", "wait 1000", "tap tv_import", "file start/data/jars.xlsx", "wait 15000", "tap tv_select_all", "wait 2000");
        assertTrue(app.top() instanceof LabelActivity);
        assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> a.isExcel() && "Name: Jam".equals(a.getText())));
    }

    @Test
    public void newLabelOpensAtTheChosenSizeAndIsResizedInTheEditor() throws Exception {
        home("tap iv_add", "type edtName Shelf", "type edtWidth 50", "tap btnConfirm", "wait 2000");
        LabelActivity editor = (LabelActivity) app.top();
        assertEquals("50x30mm", editor.mStates.getSizeText().get());
        assertEquals("Shelf", editor.mStates.getLabelName().get());
        for (String step : new String[] {"tap tv_paper_info", "type edtHeight 20", "tap btnConfirm"}) app.step(step);
        assertEquals("50x20mm", editor.mStates.getSizeText().get());
    }

    @Test
    public void savedLabelOpensFromTheRecordsScreen() throws Exception {
        home("tap tv_more", "wait 3000", "tap Pantry", "wait 3000");
        assertTrue(app.top() instanceof LabelActivity);
        assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> "Pantry".equals(a.getText())));
    }

    @Test
    public void templateChosenByCategoryOpensInTheEditor() throws Exception {
        home("tap cl_label_function1", "wait 3000", "tap fl_type", "tap Kitchen", "tap Jars", "wait 3000", "pick rv_template 0", "wait 3000");
        assertTrue(app.top() instanceof LabelActivity);
        assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> "Spices".equals(a.getText())));
    }
}
