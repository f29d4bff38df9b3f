/*
 * Builds the INSERT statement for one of five tables, DocFileRoom, Note, PrintDetailsRoom,
 * ScanFileRoom or WebUrlRoom, from a single Room insertion adapter chosen by the final kind field.
 * Room prepares the SQL from createQuery and calls bind for each entity before running the insert,
 * so a kind's query and its bind case must list the same columns in the same order. The kind
 * numbers here are separate from those of the delete and update adapter, where kind 1 means a
 * DocFileRoom update rather than a Note insert. Any kind outside 0 to 3 falls to the WebUrlRoom
 * insert in both methods.
 */
package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabenia.room.bean.DocFileRoom;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.bean.PrintDetailsRoom;
import com.brabenia.room.bean.ScanFileRoom;
import com.brabenia.room.bean.WebUrlRoom;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {

    // Selects which entity table this adapter inserts into.
    public final int kind;

    /**
     * kind is fixed at construction, so one instance always inserts into the same table.
     */
    public MultiEntityInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        String _query;
        switch (kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL so SQLite assigns the key: an
                // entity with id 0 gets a new id, while id 5 is inserted as 5 and aborts if 5
                // already exists.
                _query = "INSERT OR ABORT INTO `DocFileRoom` (`id`,`model`,`type`,`uri`,`name`,`createTimeMillis`,`size`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                break;

            case 1:
                // OR REPLACE makes an existing row with the same id be deleted and replaced
                // instead of aborting, and here id is the third placeholder, not the first.
                _query = "INSERT OR REPLACE INTO `Note` (`type`,`width`,`id`,`create_timemillis`,`update_timemillis`) VALUES (?,?,nullif(?, 0),?,?)";
                break;

            case 2:
                // Same id rule as the other inserts: 0 becomes NULL so SQLite generates the key,
                // and a duplicate non-zero id aborts.
                _query = "INSERT OR ABORT INTO `PrintDetailsRoom` (`id`,`nickName`,`name`,`mac`,`sn`,`firmwareVersion`) VALUES (nullif(?, 0),?,?,?,?,?)";
                break;

            case 3:
                _query = "INSERT OR ABORT INTO `ScanFileRoom` (`id`,`model`,`filePath`,`fileName`,`contrast`,`brightness`,`curvePath`,`createTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
                break;

            default:
                // Any kind other than 0 to 3 lands here, matching bind's default cast to
                // WebUrlRoom.
                _query = "INSERT OR ABORT INTO `WebUrlRoom` (`id`,`url`,`name`) VALUES (nullif(?, 0),?,?)";
                break;
        }
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object entity) {
        // Each case casts to the class its kind names in createQuery; a mismatched entity throws
        // ClassCastException.
        switch (kind) {
            case 0:
                var docFileRoom = (DocFileRoom) entity;
                // The raw id is bound, and the query's nullif turns 0 into NULL so a new entity
                // gets a generated key.
                _stmt.bindLong(1, docFileRoom.getId());
                if (docFileRoom.model == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, docFileRoom.model);
                }
                _stmt.bindLong(3, docFileRoom.type);
                if (docFileRoom.uri == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, docFileRoom.uri);
                }
                if (docFileRoom.name == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, docFileRoom.name);
                }
                if (docFileRoom.createTimeMillis == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, docFileRoom.createTimeMillis);
                }
                if (docFileRoom.size == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, docFileRoom.size);
                }
                break;
            case 1:
                var noteRoom = (NoteRoom) entity;
                // Placeholders follow the Note column list, so noteType goes to type and scale,
                // bound as a double, goes to width.
                _stmt.bindLong(1, noteRoom.noteType);
                _stmt.bindDouble(2, noteRoom.scale);
                // The id is the third placeholder because Note lists type and width first; binding
                // it at 1 would put the key into the type column.
                _stmt.bindLong(3, noteRoom.getId());
                // Both timestamps are bound with bindLong and have no null branch.
                _stmt.bindLong(4, noteRoom.getCreateTimeMillis());
                _stmt.bindLong(5, noteRoom.getUpdateTimeMillis());
                break;

            case 2:
                var printDetailsRoom = (PrintDetailsRoom) entity;
                // Binds the id for nullif, then the five nullable strings in column order.
                _stmt.bindLong(1, printDetailsRoom.getId());
                if (printDetailsRoom.nickName == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, printDetailsRoom.nickName);
                }
                if (printDetailsRoom.name == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, printDetailsRoom.name);
                }
                if (printDetailsRoom.mac == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, printDetailsRoom.mac);
                }
                if (printDetailsRoom.sn == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, printDetailsRoom.sn);
                }
                if (printDetailsRoom.firmwareVersion == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, printDetailsRoom.firmwareVersion);
                }
                break;
            case 3:
                var scanFileRoom = (ScanFileRoom) entity;
                // Unlike DocFileRoom, ScanFileRoom binds contrast, brightness and createTimeMillis
                // as numbers with no null branch.
                _stmt.bindLong(1, scanFileRoom.getId());
                if (scanFileRoom.model == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, scanFileRoom.model);
                }
                if (scanFileRoom.filePath == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, scanFileRoom.filePath);
                }
                if (scanFileRoom.fileName == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, scanFileRoom.fileName);
                }
                _stmt.bindLong(5, scanFileRoom.contrast);
                _stmt.bindLong(6, scanFileRoom.brightness);
                if (scanFileRoom.curvePath == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, scanFileRoom.curvePath);
                }
                _stmt.bindLong(8, scanFileRoom.createTimeMillis);
                break;
            default:
                var webUrlRoom = (WebUrlRoom) entity;
                // Only three placeholders: id through nullif, then url and name, each bound as
                // NULL when missing.
                _stmt.bindLong(1, webUrlRoom.getId());
                if (webUrlRoom.url == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, webUrlRoom.url);
                }
                if (webUrlRoom.name == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, webUrlRoom.name);
                }
                break;
        }


    }
}
