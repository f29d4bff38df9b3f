package com.pelrinia.printer.diy.ui;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.brabenia.common.util.CommonUtils;
import com.brabenia.room.impl.DatabaseImpl;

import app.database.AppDataAccess;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import migration.CursorFields;
import migration.FileRecordItem;
import migration.ImageRecordItem;
import migration.RecordContent;
import migration.RecordMigrationHelper;

import model.RecordKey;

import persistence.CursorMapper;

import transport.Encoding;

/**
 * Loads a note's legacy items from the old tables and emits them with a flag saying whether the
 * user must confirm before use.
 */
public final class RecordContentLoader implements ObservableOnSubscribe, CursorMapper {
    public final long noteId;

    public RecordContentLoader(long noteId) {
        this.noteId = noteId;
    }

    /**
     * Moves the cursor once, then pairs its first column with this note id.
     */
    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        Encoding encoding = SQLiteEventStore.f;
        cursor.moveToNext();
        long id = cursor.getLong(0);
        return new RecordKey(id, noteId);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        long id = this.noteId;
        RecordContent recordContent;
        // Same lock as RecordIdMigrationTask, so this read does not overlap a migration.
        synchronized (RecordMigrationHelper.class) {
            recordContent = new RecordContent();
            recordContent.needsConfirm = false;
            SupportSQLiteDatabase readableDatabase = ((DatabaseImpl) AppDataAccess.getInstance()).getOpenHelper().getReadableDatabase();
            // A null database emits content with null items and needsConfirm false.
            if (readableDatabase != null) {
                ArrayList arrayList = new ArrayList();
                try {
                    // Items are appended in table order: text, image, barcode, QR code, form.
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.TEXT_TABLE, arrayList);
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.IMAGE_TABLE, arrayList);
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.BARCODE_TABLE, arrayList);
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.QRCODE_TABLE, arrayList);
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.FORM_TABLE, arrayList);
                    // An empty list leaves items null, which callers treat as nothing to restore.
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            CursorFields item = (CursorFields) it.next();
                            // A file item whose file is missing, or any image item, needs confirmation
                            if (item instanceof FileRecordItem
                                    ? !new File(((FileRecordItem) item).filePath).exists()
                                    : item instanceof ImageRecordItem) {
                                recordContent.needsConfirm = true;
                                // One match is enough to require confirmation.
                                break;
                            }
                        }
                        recordContent.items = arrayList;
                    }
                } catch (Exception e) {
                    CommonUtils.logErrorWithTag("RecordMigrationHelper", "tryGetRecordContent e=" + e.getMessage());
                }
            }
        }
        // Always emits exactly one value, even after a failure.
        emitter.onNext(recordContent);
    }
}
