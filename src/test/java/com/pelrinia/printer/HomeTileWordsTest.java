package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.pelrinia.printer.databinding.PrintMainLabelBinding;
import com.pelrinia.printer.databinding.PrintMainWideBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The words written into the home's layouts follow the language: the label home in German, the D80 home in Japanese. */
@RunWith(RobolectricTestRunner.class)
public class HomeTileWordsTest {
    @Test
    @Config(qualifiers = "de-w360dp-h720dp-xhdpi")
    public void theLabelHomeReadsGerman() {
        View home = PrintMainLabelBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot();
        assertEquals("Etikettenvorlagen", text(home, R.id.tv_label_function));
        assertEquals("Code scannen", text(home, R.id.tv_label_function2));
        assertEquals("Mehr", text(home, R.id.tv_more));
    }

    @Test
    @Config(qualifiers = "ja-w360dp-h720dp-xhdpi")
    public void theWideHomeReadsJapanese() {
        View home = PrintMainWideBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot();
        assertEquals("書類印刷", text(home, R.id.v_doc_print));
        assertEquals("スキャン", text(home, R.id.v_scan));
        assertEquals("タトゥー印刷", text(home, R.id.v_tattoo_print));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
