/*
 * Reads and deletes rows of old per-note tables that may or may not exist. tableExists checks
 * sqlite_master. loadItems turns each row of a note into the matching record class and appends it
 * to the caller's list, and deleteByNoteId clears one note from every known table. Tables that are
 * absent are skipped, so a database lacking some of them still works.
 */
package migration;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brabenia.room.impl.DatabaseImpl;

import java.util.List;

import app.database.AppDataAccess;
import legacy.CursorFields;
import legacy.FileRecordItem;
import legacy.ImageRecordItem;
import legacy.QrcodeItem;
import legacy.TextItem;

public final class RecordMigrationHelper {
    public static final String TEXT_TABLE = "TextItem";
    public static final String IMAGE_TABLE = "ImageItem";
    public static final String BARCODE_TABLE = "BarcodeItem";
    public static final String QRCODE_TABLE = "QrcodeItem";
    public static final String FORM_TABLE = "FormItem";

    /**
     * True when sqlite_master lists a table of exactly that name; try-with-resources closes the
     * cursor either way.
     */
    public static boolean tableExists(SupportSQLiteDatabase db, String table) {
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{table})) {
            return cursor.moveToFirst();
        }
    }

    public static void loadItems(SupportSQLiteDatabase db, long noteId, String table, List<CursorFields> out) {
        if (!tableExists(db, table)) return;
        // A table name cannot be bound as a parameter, so it is joined into the SQL, while noteId
        // is bound.
        try (Cursor c = db.query("SELECT * FROM " + table + " WHERE noteId = ?", new Object[]{noteId})) {
            while (c.moveToNext()) {
                // Text, image and qrcode tables get their own fields. Any other table name,
                // barcode and form included, becomes a plain ImageRecordItem that holds only the
                // shared fields.
                CursorFields item;
                if (TEXT_TABLE.equals(table)) {
                    TextItem text = new TextItem();
                    text.content = c.getString(c.getColumnIndexOrThrow("content"));
                    text.alignment = integer(c, "alignment");
                    text.textSize = c.getFloat(c.getColumnIndexOrThrow("textSize"));
                    // Flags are stored as integers, and any nonzero value reads as true; for
                    // example 2 gives true.
                    text.isBold = integer(c, "isBold") != 0;
                    text.isItalic = integer(c, "isItalic") != 0;
                    text.isUnderline = integer(c, "isUnderline") != 0;
                    text.bubbleId = integer(c, "bubbleId");
                    item = text;
                } else if (IMAGE_TABLE.equals(table)) {
                    FileRecordItem file = new FileRecordItem();
                    file.path = c.getString(c.getColumnIndexOrThrow("path"));
                    file.contrast = integer(c, "contrast");
                    file.brightness = integer(c, "brightness");
                    item = file;
                } else if (QRCODE_TABLE.equals(table)) {
                    QrcodeItem qrcode = new QrcodeItem();
                    qrcode.content = c.getString(c.getColumnIndexOrThrow("content"));
                    item = qrcode;
                } else {
                    item = new ImageRecordItem();
                }
                // The shared columns are read for every table, so a table missing any of them
                // throws from getColumnIndexOrThrow.
                item.noteId = noteId;
                item.x = integer(c, "x");
                item.y = integer(c, "y");
                item.width = integer(c, "width");
                item.height = integer(c, "height");
                item.rotation = integer(c, "rotation");
                // Items are appended rather than replacing the list's contents, so calls for
                // several tables fill one list.
                out.add(item);
            }
        }
    }

    public static void deleteByNoteId(long noteId) {
        // Works on the app's own database, not on a passed one; the cast requires that instance to
        // be a DatabaseImpl.
        SupportSQLiteDatabase db = ((DatabaseImpl) AppDataAccess.getInstance()).getOpenHelper().getWritableDatabase();
        // Each of the five tables is checked first, so absent ones are skipped instead of failing
        // the delete.
        for (String table : new String[]{TEXT_TABLE, IMAGE_TABLE, BARCODE_TABLE, QRCODE_TABLE, FORM_TABLE}) {
            if (tableExists(db, table)) db.execSQL("DELETE FROM " + table + " WHERE noteId = ?", new Object[]{noteId});
        }
    }

    private static int integer(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
