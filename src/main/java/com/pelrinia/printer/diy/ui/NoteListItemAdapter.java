/*
 * Connects the note list to its activity. A click opens a note at once when the note's JSON file
 * exists. Otherwise the note's old record content is loaded on an IO thread and handed, on the
 * main thread, to NoteActionConsumer type 1, which hides the loading indicator. Selection changes
 * restyle the delete and select-all buttons and update the activity's allSelected flag.
 */
package com.pelrinia.printer.diy.ui;

import android.graphics.Color;
import com.pelrinia.printer.R;
import android.util.Log;

import com.brabenia.room.bean.NoteRoom;
import com.pelrinia.printer.diy.adapter.NoteListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class NoteListItemAdapter extends NoteListAdapter {
    public final NoteListActivity activity;

    public NoteListItemAdapter(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoteClick(NoteRoom noteRoom) {
        // A null note is logged and the click is ignored.
        if (noteRoom == null) {
            Log.e("MyAppLog_".concat("NoteListActivity"), "onItemClick noteDao is null");
            return;
        }
        long id = noteRoom.getId();
        boolean exists = com.bumptech.glide.FileBitmapFunctions.Companion.getNoteJsonFile(id).exists();
        NoteListActivity noteListActivity = this.activity;
        if (!exists) {
            // No saved note file yet: load the old record content in the background first
            noteListActivity.showLoading(true);
            // The work happens in doOnNext; the bare subscribe only starts the chain.
            Observable.create(new RecordContentLoader(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new NoteActionConsumer(1, this, noteRoom)).subscribe();
            return;
        }
        noteListActivity.returnNote(noteRoom);
    }

    @Override
    public final void onSelectionChanged(int selectedCount, boolean isAllSelected) {
        NoteListActivity noteListActivity = this.activity;

        // Example: three selected notes put 3 into the delete_count text and enable the button.
        // Zero restores the plain label and disables it.
        if (selectedCount > 0) {
            noteListActivity.deleteButton.setText(noteListActivity.getResources().getString(R.string.delete_count, Integer.valueOf(selectedCount)));
            noteListActivity.deleteButton.setBackgroundResource(R.drawable.bg_btn_delete);
            noteListActivity.deleteButton.setEnabled(true);
        } else {
            noteListActivity.deleteButton.setText(R.string.delete);
            noteListActivity.deleteButton.setBackgroundResource(R.drawable.bg_btn_delete_disabled);
            noteListActivity.deleteButton.setEnabled(false);
        }
        // The select-all button's style follows this flag.
        noteListActivity.allSelected = isAllSelected;
        // All selected swaps in the deselect_all label with white text. Otherwise the label is
        // select_all with the black_33 colour.
        if (isAllSelected) {
            noteListActivity.selectAllButton.setText(noteListActivity.getString(R.string.deselect_all));
            noteListActivity.selectAllButton.setBackgroundResource(R.drawable.bg_btn_deselect_all);
            noteListActivity.selectAllButton.setTextColor(Color.WHITE);
        } else {
            noteListActivity.selectAllButton.setBackgroundResource(R.drawable.bg_btn_select_all);
            noteListActivity.selectAllButton.setText(noteListActivity.getString(R.string.select_all));
            noteListActivity.selectAllButton.setTextColor(noteListActivity.getColor(R.color.black_33));
        }
    }
}
