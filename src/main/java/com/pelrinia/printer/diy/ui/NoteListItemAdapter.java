package com.pelrinia.printer.diy.ui;

import android.util.Log;

import com.brabenia.room.bean.NoteRoom;
import com.pelrinia.printer.diy.adapter.NoteListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Routes note clicks and selection changes to NoteListActivity.
 */
public final class NoteListItemAdapter extends NoteListAdapter {
    public final NoteListActivity activity;

    public NoteListItemAdapter(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoteClick(NoteRoom noteRoom) {
        // A null note is logged and ignored.
        if (noteRoom == null) {
            Log.e("MyAppLog_".concat("NoteListActivity"), "onItemClick noteDao is null");
            return;
        }
        long id = noteRoom.getId();
        boolean exists = com.bumptech.glide.FileBitmapFunctions.Companion.getNoteJsonFile(id).exists();
        NoteListActivity noteListActivity = this.activity;
        if (!exists) {
            // No saved note file yet: load the old record content in the background first
            int defaultTab = NoteListActivity.defaultTab;
            noteListActivity.showLoading(true);
            // Loads on the io scheduler and handles the result on the main thread in
            // NoteActionConsumer type 1. That handler also hides the loading indicator.
            Observable.create(new RecordContentLoader(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new NoteActionConsumer(1, this, noteRoom)).subscribe();
            // Returning here keeps the note from opening before its content is loaded.
            return;
        }
        int defaultTab = NoteListActivity.defaultTab;
        noteListActivity.returnNote(noteRoom);
    }

    @Override
    public final void onSelectionChanged(int n, boolean bl) {
        NoteListActivity noteListActivity = this.activity;

        // A positive count is shown on an enabled delete button. Zero or less disables the button.
        if (n > 0) {
            noteListActivity.deleteButton.setText(noteListActivity.getResources().getString(2132017324, Integer.valueOf(n)));
            noteListActivity.deleteButton.setBackgroundResource(2131231286);
            noteListActivity.deleteButton.setEnabled(true);
        } else {
            noteListActivity.deleteButton.setText(2132017321);
            noteListActivity.deleteButton.setBackgroundResource(2131231287);
            noteListActivity.deleteButton.setEnabled(false);
        }
        // The select-all button's style follows this flag; -1 is opaque white as an ARGB color
        // int.
        noteListActivity.allSelected = bl;
        if (bl) {
            noteListActivity.selectAllButton.setText(noteListActivity.getString(2132017241));
            noteListActivity.selectAllButton.setBackgroundResource(2131231303);
            noteListActivity.selectAllButton.setTextColor(-1);
        } else {
            noteListActivity.selectAllButton.setBackgroundResource(2131231296);
            noteListActivity.selectAllButton.setText(noteListActivity.getString(2132017795));
            noteListActivity.selectAllButton.setTextColor(noteListActivity.getColor(2131099817));
        }
    }
}
