package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import app.viewattr.ViewAttribute;
import com.pelrinia.printer.label.adapter.TemplateTypeAdapter;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.TemplateTap;
import com.pelrinia.printer.label.view.LabelViewGroup;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Label jobs from the home screen: a label bound to Excel columns, the Excel list's manage bar, a new label of a chosen
 * size (a width that is no number refused first) then resized, the size popup's preview of the chosen paper, an N12's
 * new label from its size list, a saved label opened from the records screen, an online template by category (the type
 * curtain closing on the pick), labels opened one after another, each with its own elements (last: it connects the
 * printer, whose connect popup the others close).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelJobsTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    /** Hides WithServer's: the server starts on start/data/coded-label, the usual labels and "Freezer" (a text and a Code 128). */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("server.data", "start/data/coded-label");
        StartApp.WithServer.startServer();
    }

    private void home(String... steps) throws Exception {
        StartApp.online();
        app.launch();
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know"}) app.step(step);
        for (String step : steps) app.step(step);
    }

    @Test
    public void excelColumnsImportedIntoALabelBecomeBoundTextElements() throws Exception {
        home("tap Pantry", "wait 2000", "pick rv_operate 8", "wait 1000", "tap tv_import", "file start/data/jars.xlsx", "wait 15000", "tap tv_select_all", "wait 2000");
        app.top(LabelActivity.class);
        app.awaits("the bound text Name: Jam", () -> assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> a.isExcel() && "Name: Jam".equals(a.getText()))));
        // the imported list again, in manage mode: its bar reads select all and delete from the start
        for (String step : new String[] {"pick rv_operate 8", "wait 1000", "tap iv_manage", "wait 500"}) app.step(step);
        assertEquals("Select all", ((TextView) app.top().findViewById(R.id.tv_select_all)).getText().toString());
        assertEquals("Delete", ((TextView) app.top().findViewById(R.id.tv_delete)).getText().toString());
    }

    @Test
    public void newLabelOpensAtTheChosenSizeAndIsResizedInTheEditor() throws Exception {
        // a width that is no number ("4O", a letter O) is refused: a toast, the popup stays, its size caption follows the next width
        home("tap iv_add", "type edtName Shelf", "type edtWidth 4O", "tap btnConfirm");
        assertEquals("Invalid value", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(app.shows("edtWidth"));
        app.step("type edtWidth 50");
        assertEquals("50mm", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvLestMsg)).getText().toString());
        for (String step : new String[] {"tap btnConfirm", "wait 2000"}) app.step(step);
        LabelActivity editor = app.top(LabelActivity.class);
        assertEquals("50x30mm", editor.mStates.getSizeText().get());
        assertEquals("Shelf", editor.mStates.getLabelName().get());
        for (String step : new String[] {"tap tv_paper_info", "type edtHeight 20", "tap btnConfirm"}) app.step(step);
        assertEquals("50x20mm", editor.mStates.getSizeText().get());
    }

    @Test
    public void newLabelPopupPreviewShowsThePaperOfTheChosenTab() throws Exception {
        home("tap iv_add", "wait 1000", "tap Continuous");
        assertPreview(R.drawable.ic_label_spec_conti_h);
        app.step("tap Black mark");
        assertPreview(R.drawable.ic_label_spec_mark_h);
        // confirmed, the editor keeps black mark (2) as its paper type
        for (String step : new String[] {"tap btnConfirm", "wait 2000"}) app.step(step);
        assertEquals(2, (int) app.top(LabelActivity.class).mStates.getPaperType().get());
    }

    private static void assertPreview(int drawable) {
        ImageView preview = ShadowDialog.getLatestDialog().findViewById(R.id.ivLabel);
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(((BitmapDrawable) preview.getContext().getDrawable(drawable)).getBitmap()));
    }

    @Test
    public void newLabelFromTheN12SizeListIsNamedAsANewLabel() throws Exception {
        home("tap Me", "tap cl_equipment", "wait 1000", "pick rv_device 2", "tap btn_confirm", "wait 1000",
                "tap tv_connect_click_know", "tap iv_add", "wait 1000", "pick rv_paper 1", "wait 2000");
        LabelActivity editor = app.top(LabelActivity.class);
        assertEquals("50x30mm", editor.mStates.getSizeText().get());
        assertEquals(editor.getString(R.string.label_name), editor.mStates.getLabelName().get()); // not a font's name
    }

    @Test
    public void savedLabelOpensFromTheRecordsScreen() throws Exception {
        home("tap tv_more", "wait 3000", "tap Pantry", "wait 3000");
        app.top(LabelActivity.class);
        app.awaits("Pantry's text on the label", () -> assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> "Pantry".equals(a.getText()))));
    }

    @Test
    public void templateChosenByCategoryOpensInTheEditor() throws Exception {
        home("tap cl_label_function1", "wait 3000", "tap fl_type", "tap Kitchen", "tap Jars", "wait 3000");
        // the pick closes the type curtain, the chosen type marked
        TemplateTap tap = app.top().findViewById(R.id.ll_group_select);
        assertFalse(tap.getMCurtainLayout().isExpanded());
        TemplateTypeAdapter types = tap.getMCurtainLayout().getMTypeAdapter();
        assertEquals("Kitchen", types.getCategories().get(types.getSelectedIndex()).getCategoryName());
        for (String step : new String[] {"pick rv_template 0", "wait 3000"}) app.step(step);
        app.top(LabelActivity.class);
        app.awaits("Spices' text on the label", () -> assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> "Spices".equals(a.getText()))));
    }

    @Test
    public void theLabelsOpenedOneAfterAnotherHoldTheirOwnElementsOnly() throws Exception {
        // "Pantry" then "Freezer" printed and Freezer saved; the new label after them has nothing to save
        PrintSettingsTest.run(app, "start/label-after-label.steps", "tap tv_more",
                () -> app.awaits("the toast Saving failed", () -> assertEquals("Saving failed", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString())));
        app.awaits("Pantry and Freezer printed", () -> assertEquals(2, app.standIn.pages));
        // Freezer reopened from the server's copy
        app.awaits("Freezer's own elements", () -> assertEquals(List.of("Freezer", "FRZ-01"), LabelViewGroup.sAttributes.stream().map(ViewAttribute::getText).collect(Collectors.toList())));
    }
}
