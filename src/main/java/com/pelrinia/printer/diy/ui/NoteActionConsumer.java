/*
 * One consumer class serves three callbacks, chosen by type. Each branch casts host and target to
 * different classes, so the constructor arguments must match the type. Type 0 hides loading and
 * returns a note. Type 1 handles record content loaded for a clicked note. Any other type passes a
 * Boolean save result to NodeSaver.
 */
package com.pelrinia.printer.diy.ui;

import callback.RecordPopupCallback;

import com.brabenia.room.bean.NoteRoom;
import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.util.CommonPopupView;
import com.pelrinia.printer.util.PopupUtils;
import com.pelrinia.printer.util.save.NodeSaver;
import com.pelrinia.printer.util.save.ResultListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import migration.RecordContent;

public final class NoteActionConsumer implements Consumer {
    public final int type;
    public final Object host;
    public final Object target;

    public NoteActionConsumer(int type, Object host, Object target) {
        this.type = type;
        this.host = host;
        this.target = target;
    }

    @Override
    public final void accept(Object accepted) {
        switch (this.type) {
            case 0:
                // Type 0 ignores the emitted value.
                NoteListActivity noteListActivity = (NoteListActivity) host;
                noteListActivity.showLoading(false);
                noteListActivity.returnNote((NoteRoom) target);
                break;
            case 1:
                NoteListItemAdapter noteAllAdapter = (NoteListItemAdapter) host;
                NoteListActivity noteListActivity2 = noteAllAdapter.activity;
                // The content can arrive after the activity is destroyed, and it is then dropped,
                // with the loading indicator left as is.
                if (!noteListActivity2.destroyed) {
                    noteListActivity2.showLoading(false);
                    RecordContent recordContent = (RecordContent) accepted;
                    ArrayList items = recordContent.items;
                    NoteRoom note = (NoteRoom) target;
                    // Items are null when no old records were found or reading failed, so the note
                    // opens directly.
                    if (items == null) {
                        noteListActivity2.returnNote(note);
                    } else if (recordContent.needsConfirm) {
                        CommonPopupView commonPopupView = new CommonPopupView(noteListActivity2);
                        commonPopupView.setICommonPopupView(new RecordPopupCallback(noteAllAdapter, note, recordContent));
                        PopupUtils.showCenterPopup(commonPopupView, true);
                    } else {
                        NoteListActivity.processNote(noteListActivity2, note, recordContent);
                    }
                }
                break;
            default:
                // Here host must be a NoteLayout, target a ResultListener and the value a Boolean.
                ResultListener resultListener = (ResultListener) target;
                NodeSaver.Companion.runSaveDone((NoteLayout) host, resultListener, (Boolean) accepted);
                break;
        }
    }
}
