/*
 * Reads the old record items for one note from five legacy tables and emits them as one
 * RecordContent. The reading holds the RecordMigrationHelper class lock, which
 * RecordIdMigrationTask also takes, so loading and migration never overlap. Items stay null when
 * nothing is found or reading fails. needsConfirm marks content that holds an image item or a file
 * item whose file is gone. Exactly one RecordContent is emitted, even after a failure.
 */
package com.pelrinia.printer.diy.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brabenia.common.util.CommonUtils;
import com.brabenia.room.impl.DatabaseImpl;

import app.database.AppDataAccess;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import legacy.CursorFields;
import legacy.FileRecordItem;
import legacy.ImageRecordItem;
import migration.RecordContent;
import migration.RecordMigrationHelper;

public final class RecordContentLoader implements ObservableOnSubscribe {
    public final long noteId;

    public RecordContentLoader(long noteId) {
        this.noteId = noteId;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        long id = this.noteId;
        RecordContent recordContent;
        synchronized (RecordMigrationHelper.class) {
            recordContent = new RecordContent();
            recordContent.needsConfirm = false;
            // A null database skips reading and still emits content with null items.
            SupportSQLiteDatabase readableDatabase = ((DatabaseImpl) AppDataAccess.getInstance()).getOpenHelper().getReadableDatabase();
            if (readableDatabase != null) {
                ArrayList arrayList = new ArrayList();
                try {
                    // All five tables fill the same list.
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.TEXT_TABLE, arrayList);
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.IMAGE_TABLE, arrayList);
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.BARCODE_TABLE, arrayList);
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.QRCODE_TABLE, arrayList);
                    RecordMigrationHelper.loadItems(readableDatabase, id, RecordMigrationHelper.FORM_TABLE, arrayList);
                    // An empty list leaves items null, which NoteActionConsumer treats as nothing
                    // to load.
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            CursorFields item = (CursorFields) it.next();
                            // A file item whose file is missing, or any image item, needs confirmation
                            if (item instanceof FileRecordItem
                                    ? !new File(((FileRecordItem) item).path).exists()
                                    : item instanceof ImageRecordItem) {
                                recordContent.needsConfirm = true;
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
        emitter.onNext(recordContent);
    }
}
