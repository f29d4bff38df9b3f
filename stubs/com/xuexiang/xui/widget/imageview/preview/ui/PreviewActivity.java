// Stands in for XUI (xuexiangjys/XUI) PreviewActivity: the photo preview screen.
package com.xuexiang.xui.widget.imageview.preview.ui;

import androidx.appcompat.app.AppCompatActivity;

public class PreviewActivity extends AppCompatActivity {
    /** Closes the preview. */
    public void transformOut() { finish(); }
}
