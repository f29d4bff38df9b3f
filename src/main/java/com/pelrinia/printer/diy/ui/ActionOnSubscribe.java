/*
 * Runs one of two background jobs when an Observable built on it is subscribed, and index decides
 * how source is read. Index 0 takes a CropImageActivity, crops its image and emits one value: the
 * path from saveTempPng, or an empty string when there is no cropped image. Any other index takes
 * a list of NoteRoom and deletes each note's records, database rows and resource folder, and emits
 * nothing.
 */
package com.pelrinia.printer.diy.ui;

import android.graphics.Bitmap;

import com.brabenia.common.util.CommonUtils;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.dao.NoteDao;
import com.brabenia.room.impl.DatabaseImpl;

import app.database.AppDataAccess;
import migration.RecordMigrationHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;
import java.util.Objects;

public final class ActionOnSubscribe implements ObservableOnSubscribe {

    /**
     * 0 means source is a CropImageActivity; every other value means source is a List of NoteRoom.
     */
    public final int index;
    public final Object source;

    public ActionOnSubscribe(Object source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (index) {
            case 0:
                CropImageActivity source = (CropImageActivity) (this.source);
                Bitmap croppedImage = source.cropView.getCroppedImage();
                if (croppedImage != null) {
                    emitter.onNext(com.bumptech.glide.FileBitmapFunctions.Companion.saveTempPng(System.currentTimeMillis(), croppedImage));
                } else {
                    // Emitting "" instead of nothing still reaches ResultConsumer index 0, which
                    // dismisses the loading popup and returns "" as the path.
                    emitter.onNext("");
                }
                return;
            default:
                // delete the notes' records, database rows and resource folders
                List list = (List) (this.source);
                for (NoteRoom noteRoom : ((List<NoteRoom>) list)) {
                    RecordMigrationHelper.deleteByNoteId(noteRoom.getId());
                }

                NoteDao noteDao = ((DatabaseImpl) AppDataAccess.getInstance()).noteDao();
                Objects.requireNonNull(noteDao);
                noteDao.delete(list);

                // Each folder is rootDir/res/Note/<id>, so note 42 loses rootDir/res/Note/42 and
                // everything under it.
                for (int i = list.size() - 1; i >= 0; i--) {
                    CommonUtils.deleteRecursively(CommonUtils.joinPath(new String[]{com.bumptech.glide.FileBitmapFunctions.Companion.getRootDir(), "res", "Note", String.valueOf(((NoteRoom) list.get(i)).getId())}));
                }
                // This branch never calls onNext, so a doOnNext consumer downstream is not
                // reached.
                break;
        }
    }
}
