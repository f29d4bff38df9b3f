/*
 * Supplies Room's open-helper delegate for a version-1 schema of six entity tables. It creates and
 * drops them, forwards lifecycle events to the database's registered callbacks, and checks that
 * the tables found on disk match the expected layout. The DDL in createAllTables and the column
 * maps in onValidateSchema describe the same tables, so a change to one must be mirrored in the
 * other or validation reports a mismatch. The forwarding in dropAllTables, onCreate and onOpen
 * follows one pattern: skip when database.callbacks() is null, otherwise call each callback in
 * list order.
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brabenia.room.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class SchemaOpenHelperCallback extends androidx.room.RoomOpenHelper.Delegate {
    /**
     * The database whose callbacks list and onOpened hook the lifecycle methods use; it is set
     * once, in the constructor.
     */
    public final AppDatabase_Impl database;

    public SchemaOpenHelperCallback(AppDatabase_Impl database) {
        // Passes 1 to the Room delegate as the schema version this class creates and validates.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each CREATE uses IF NOT EXISTS, so running it on a file that already holds the table
        // leaves that table untouched. Every column is NOT NULL and each table's id is an
        // autoincrementing integer primary key, which onValidateSchema expects exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`type` INTEGER NOT NULL, `width` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_timemillis` INTEGER NOT NULL, `update_timemillis` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrintDetailsRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickName` TEXT NOT NULL, `name` TEXT NOT NULL, `mac` TEXT NOT NULL, `sn` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WebUrlRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL)");
        // createTimeMillis is TEXT here but INTEGER in ScanFileRoom; each table's validation map
        // expects its own type, so changing either means editing both places.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocFileRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `model` TEXT NOT NULL, `type` INTEGER NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `createTimeMillis` TEXT NOT NULL, `size` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ViewAttributeRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saveName` TEXT NOT NULL, `createTime` TEXT NOT NULL, `specification` TEXT NOT NULL, `filePath` TEXT NOT NULL, `paperType` INTEGER NOT NULL, `isHorizontal` INTEGER NOT NULL, `list` TEXT NOT NULL, `printTemplate` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScanFileRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `model` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `contrast` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `curvePath` TEXT NOT NULL, `createTimeMillis` INTEGER NOT NULL)");
        // The master table records the schema identity hash; INSERT OR REPLACE on its primary key
        // keeps a single row even when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf571ac460d219a165df8b9129b1d684')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Removes only the six entity tables; room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `Note`");
        db.execSQL("DROP TABLE IF EXISTS `PrintDetailsRoom`");
        db.execSQL("DROP TABLE IF EXISTS `WebUrlRoom`");
        db.execSQL("DROP TABLE IF EXISTS `DocFileRoom`");
        db.execSQL("DROP TABLE IF EXISTS `ViewAttributeRoom`");
        db.execSQL("DROP TABLE IF EXISTS `ScanFileRoom`");
        // A null callbacks list skips the notifications. The size is read once before the loop, so
        // each callback present at that moment gets onDestructiveMigration, in list order.
        if (this.database.callbacks() != null) {
            int i = 0;

            for(int size = this.database.callbacks().size(); i < size; ++i) {
                androidx.room.RoomDatabase.Callback callback = this.database.callbacks().get(i);
                callback.onDestructiveMigration(db);
            }
        }

    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // No tables are created here; that happens in createAllTables, and this method only
        // notifies the registered callbacks in list order.
        if (this.database.callbacks() != null) {
            int i = 0;

            for(int size = this.database.callbacks().size(); i < size; ++i) {
                androidx.room.RoomDatabase.Callback callback = this.database.callbacks().get(i);
                callback.onCreate(db);
            }
        }

    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database is told about the open connection before any callback's onOpen runs.
        this.database.onOpened(db);
        if (this.database.callbacks() != null) {
            int i = 0;

            for(int size = this.database.callbacks().size(); i < size; ++i) {
                androidx.room.RoomDatabase.Callback callback = this.database.callbacks().get(i);
                callback.onOpen(db);
            }
        }

    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears full-text-search sync triggers before a migration step touches the tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Nothing needs restoring after a migration.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Checks the tables one at a time in a fixed order, Note first and ScanFileRoom last; the
        // first mismatch returns at once and later tables are not read. Each Column gives name,
        // SQLite type, not-null flag, primary-key position (1 for id, 0 for every other column)
        // and a null default, matching the CREATE statements.
        HashMap columns = new HashMap(5);
        columns.put("type", new Column("type", "INTEGER", true, 0, null, 1));
        columns.put("width", new Column("width", "REAL", true, 0, null, 1));
        columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        columns.put("create_timemillis", new Column("create_timemillis", "INTEGER", true, 0, null, 1));
        columns.put("update_timemillis", new Column("update_timemillis", "INTEGER", true, 0, null, 1));
        // Empty sets, because the tables declare no foreign keys or indices; adding one to the DDL
        // requires adding it here too.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("Note", columns, foreignKeys, indices);
        // TableInfo.read builds the on-disk description from the open database, and equals
        // compares it with the expected one.
        TableInfo found = TableInfo.read(db, "Note");
        if (!expected.equals(found)) {
            // The message names the table and its entity class, then prints both descriptions. For
            // example, a Note table on disk that lacks width gives a found TableInfo without that
            // column, so equals fails and this returns false before PrintDetailsRoom is checked.
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "Note(com.brabenia.room.bean.NoteRoom).\n Expected:\n" + expected + "\n Found:\n" + found);
        } else {
            // Each later block reuses the same three variables for the next table.
            columns = new HashMap(6);
            columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
            columns.put("nickName", new Column("nickName", "TEXT", true, 0, null, 1));
            columns.put("name", new Column("name", "TEXT", true, 0, null, 1));
            columns.put("mac", new Column("mac", "TEXT", true, 0, null, 1));
            columns.put("sn", new Column("sn", "TEXT", true, 0, null, 1));
            columns.put("firmwareVersion", new Column("firmwareVersion", "TEXT", true, 0, null, 1));
            foreignKeys = new HashSet(0);
            indices = new HashSet(0);
            expected = new TableInfo("PrintDetailsRoom", columns, foreignKeys, indices);
            found = TableInfo.read(db, "PrintDetailsRoom");
            if (!expected.equals(found)) {
                return new androidx.room.RoomOpenHelper.ValidationResult(false, "PrintDetailsRoom(com.brabenia.room.bean.PrintDetailsRoom).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
                columns = new HashMap(3);
                columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                columns.put("url", new Column("url", "TEXT", true, 0, null, 1));
                columns.put("name", new Column("name", "TEXT", true, 0, null, 1));
                foreignKeys = new HashSet(0);
                indices = new HashSet(0);
                expected = new TableInfo("WebUrlRoom", columns, foreignKeys, indices);
                found = TableInfo.read(db, "WebUrlRoom");
                if (!expected.equals(found)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "WebUrlRoom(com.brabenia.room.bean.WebUrlRoom).\n Expected:\n" + expected + "\n Found:\n" + found);
                } else {
                    columns = new HashMap(7);
                    columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                    columns.put("model", new Column("model", "TEXT", true, 0, null, 1));
                    columns.put("type", new Column("type", "INTEGER", true, 0, null, 1));
                    columns.put("uri", new Column("uri", "TEXT", true, 0, null, 1));
                    columns.put("name", new Column("name", "TEXT", true, 0, null, 1));
                    // DocFileRoom expects createTimeMillis and size as TEXT, matching its CREATE
                    // statement.
                    columns.put("createTimeMillis", new Column("createTimeMillis", "TEXT", true, 0, null, 1));
                    columns.put("size", new Column("size", "TEXT", true, 0, null, 1));
                    foreignKeys = new HashSet(0);
                    indices = new HashSet(0);
                    expected = new TableInfo("DocFileRoom", columns, foreignKeys, indices);
                    found = TableInfo.read(db, "DocFileRoom");
                    if (!expected.equals(found)) {
                        return new androidx.room.RoomOpenHelper.ValidationResult(false, "DocFileRoom(com.brabenia.room.bean.DocFileRoom).\n Expected:\n" + expected + "\n Found:\n" + found);
                    } else {
                        columns = new HashMap(9);
                        columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                        columns.put("saveName", new Column("saveName", "TEXT", true, 0, null, 1));
                        columns.put("createTime", new Column("createTime", "TEXT", true, 0, null, 1));
                        columns.put("specification", new Column("specification", "TEXT", true, 0, null, 1));
                        columns.put("filePath", new Column("filePath", "TEXT", true, 0, null, 1));
                        columns.put("paperType", new Column("paperType", "INTEGER", true, 0, null, 1));
                        columns.put("isHorizontal", new Column("isHorizontal", "INTEGER", true, 0, null, 1));
                        columns.put("list", new Column("list", "TEXT", true, 0, null, 1));
                        columns.put("printTemplate", new Column("printTemplate", "TEXT", true, 0, null, 1));
                        foreignKeys = new HashSet(0);
                        indices = new HashSet(0);
                        expected = new TableInfo("ViewAttributeRoom", columns, foreignKeys, indices);
                        found = TableInfo.read(db, "ViewAttributeRoom");
                        if (!expected.equals(found)) {
                            return new androidx.room.RoomOpenHelper.ValidationResult(false, "ViewAttributeRoom(com.brabenia.room.bean.ViewAttributeRoom).\n Expected:\n" + expected + "\n Found:\n" + found);
                        } else {
                            columns = new HashMap(8);
                            columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                            columns.put("model", new Column("model", "TEXT", true, 0, null, 1));
                            columns.put("filePath", new Column("filePath", "TEXT", true, 0, null, 1));
                            columns.put("fileName", new Column("fileName", "TEXT", true, 0, null, 1));
                            columns.put("contrast", new Column("contrast", "INTEGER", true, 0, null, 1));
                            columns.put("brightness", new Column("brightness", "INTEGER", true, 0, null, 1));
                            columns.put("curvePath", new Column("curvePath", "TEXT", true, 0, null, 1));
                            // INTEGER here, unlike DocFileRoom's TEXT column of the same name.
                            columns.put("createTimeMillis", new Column("createTimeMillis", "INTEGER", true, 0, null, 1));
                            foreignKeys = new HashSet(0);
                            indices = new HashSet(0);
                            expected = new TableInfo("ScanFileRoom", columns, foreignKeys, indices);
                            found = TableInfo.read(db, "ScanFileRoom");
                            // Validation succeeds, with a null message, only when all six tables
                            // match.
                            return !expected.equals(found) ? new androidx.room.RoomOpenHelper.ValidationResult(false, "ScanFileRoom(com.brabenia.room.bean.ScanFileRoom).\n Expected:\n" + expected + "\n Found:\n" + found) : new androidx.room.RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                }
            }
        }
    }
}
