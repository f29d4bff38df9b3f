/*
 * Moves each Record row of one type into the note table, then emits all notes of that type. The
 * move holds the RecordMigrationHelper class lock, shared with RecordContentLoader. Each row
 * becomes a NoteRoom with the same id, its preview is saved through MigrationHelper, and the row
 * is deleted right after the insert. A later run therefore finds only rows not yet moved. If the
 * Record table is missing the move is skipped, but the note list is still emitted.
 */
package com.pelrinia.printer.diy.ui;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brabenia.common.util.CommonUtils;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.dao.NoteDao;
import com.brabenia.room.impl.DatabaseImpl;
import com.pelrinia.printer.diy.bean.MigrationHelper;

import app.database.AppDataAccess;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import migration.RecordMigrationHelper;

public final class RecordIdMigrationTask implements ObservableOnSubscribe {
    public final int recordType;

    public RecordIdMigrationTask(int recType) {
        this.recordType = recType;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        int type = this.recordType;
        synchronized (RecordMigrationHelper.class) {
            SupportSQLiteOpenHelper openHelper = ((DatabaseImpl) AppDataAccess.getInstance()).getOpenHelper();
            // A null helper throws here, which Observable.create routes to the subscriber as an
            // error.
            Objects.requireNonNull(openHelper);
            SupportSQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
            if (!RecordMigrationHelper.tableExists(writableDatabase, "Record")) {
                CommonUtils.logErrorWithTag("RecordMigrationHelper", "tryMigrateRecordIds Table is no exists");
            } else {
                // Move old records of this type into the note table, then drop them from the old table
                Cursor cursor = writableDatabase.query("SELECT id,previewPath,updateTime FROM Record WHERE type == " + type);
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            long recordId = cursor.getLong(0);
                            long updateMillis = 0L;
                            // Rows with an id of 0 or below are skipped and stay in Record.
                            if (recordId > 0) {
                                String previewPath = cursor.getString(1);
                                String updateTime = cursor.getString(2);
                                // updateTime is parsed as "yyyy-MM-dd HH:mm:ss" in the default
                                // locale. A ParseException logs an error and yields -1.
                                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                long time;
                                try {
                                    Date date = format.parse(updateTime);
                                    Objects.requireNonNull(date);
                                    time = date.getTime();
                                } catch (ParseException unused) {
                                    CommonUtils.logErrorWithTag("RecordMigrationHelper", "stringToMillis error");
                                    time = -1;
                                }
                                // A successful parse sets both the update and the create time to
                                // the parsed millis. A failed one sets both to 0.
                                if (time != -1) {
                                    updateMillis = time;
                                } else {
                                    time = 0;
                                }
                                // The note takes the record's own id.
                                NoteRoom noteRoom = new NoteRoom(type, 48.0f);
                                noteRoom.setId(recordId);
                                noteRoom.setUpdateTimeMillis(updateMillis);
                                noteRoom.setCreateTimeMillis(time);
                                MigrationHelper.savePreview(recordId, previewPath);
                                NoteDao noteDao = ((DatabaseImpl) AppDataAccess.getInstance()).noteDao();
                                Objects.requireNonNull(noteDao);
                                noteDao.insert(noteRoom);
                                // The row is deleted as soon as its note is inserted, so a rerun
                                // after a failure does not insert it again.
                                writableDatabase.execSQL("DELETE FROM Record WHERE id == " + recordId);
                            }
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // The cursor is closed even when an insert or delete throws.
                    cursor.close();
                }
            }
        }
        // The query runs after the lock is released and after migration, so the emitted list
        // includes the moved notes.
        NoteDao allNotesDao = ((DatabaseImpl) AppDataAccess.getInstance()).noteDao();
        Objects.requireNonNull(allNotesDao);
        observableEmitter.onNext(allNotesDao.getAll(type));
    }
}
