/*
 * Main-thread consumer that finishes three background flows; index chooses both the activity type
 * and how result is cast. Index 0 returns a saved crop path from CropImageActivity. Index 1 puts a
 * decoded bitmap into the crop view, and any other index shows a list of notes in
 * NoteListActivity.
 */
package com.pelrinia.printer.diy.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import com.pelrinia.printer.R;
import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.util.PopupUtils;
import com.pelrinia.printer.util.PrinterUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ResultConsumer implements Consumer {

    public final int index;
    public final ViewBindingActivity activity;

    public ResultConsumer(ViewBindingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        switch (index) {
            case 0:
                // The path can be "" when the crop view had no cropped image; it is still returned
                // with RESULT_OK.
                String path = (String) result;
                CropImageActivity cropImageActivity = (CropImageActivity) activity;
                // Dismisses the popup that CropImageActivity.confirm showed before starting the
                // save.
                PopupUtils.dismissLoadingPopup();
                Intent data = new Intent();
                data.putExtra("BUNDLE_KEY_PATH", path);
                cropImageActivity.setResult(Activity.RESULT_OK, data);
                cropImageActivity.finish();
                return;
            case 1:
                Bitmap bitmap = (Bitmap) result;
                CropImageActivity cropImageActivity2 = (CropImageActivity) activity;
                // Replaces the 0:0 placeholder, so choosing the original ratio later uses the
                // bitmap's real width and height.
                cropImageActivity2.ratioPoints.put(R.id.rb_crop_ori, new Point(bitmap.getWidth(), bitmap.getHeight()));
                cropImageActivity2.cropView.setImageBitmap(bitmap);
                cropImageActivity2.cropView.setRotatedDegrees(cropImageActivity2.rotation);
                // With a limit of 4096, a 5000×3000 bitmap exceeds it on width and gets a software
                // layer, while a 4000×3000 bitmap gets a hardware one.
                int maxTextureSize = PrinterUtils.getMaxTextureSize();
                // software layer when the bitmap is larger than the texture limit, hardware layer otherwise
                if (bitmap.getWidth() > maxTextureSize || bitmap.getHeight() > maxTextureSize) {
                    cropImageActivity2.cropView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                } else {
                    cropImageActivity2.cropView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                // Opens with the crop locked to the image's own aspect ratio, matching the
                // preselected rb_crop_ori.
                cropImageActivity2.setAspectRatio(bitmap.getWidth(), bitmap.getHeight());
                return;
            default:
                List notes = (List) result;
                NoteListActivity noteListActivity = (NoteListActivity) activity;
                // An empty list hides the grid, shows the empty group and disables both manage
                // controls, so there is nothing to enter edit mode on.
                if (notes.isEmpty()) {
                    noteListActivity.recyclerView.setVisibility(View.GONE);
                    noteListActivity.emptyGroup.setVisibility(View.VISIBLE);
                    PrinterUtils.setViewEnabledWithAlpha(noteListActivity.editIcon, false);
                    PrinterUtils.setViewEnabledWithAlpha(noteListActivity.manageButton, false);
                } else {
                    noteListActivity.recyclerView.setVisibility(View.VISIBLE);
                    noteListActivity.emptyGroup.setVisibility(View.GONE);
                    PrinterUtils.setViewEnabledWithAlpha(noteListActivity.editIcon, true);
                    PrinterUtils.setViewEnabledWithAlpha(noteListActivity.manageButton, true);
                }
                NoteListItemAdapter adapter = noteListActivity.adapter;
                adapter.setNotes(notes);
                // Select mode is turned off after each load, and the whole list is rebound because
                // the new list may differ in size and order.
                adapter.setSelectMode(false);
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
