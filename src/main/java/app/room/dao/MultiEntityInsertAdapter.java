package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabenia.room.bean.DocFileRoom;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.bean.PrintDetailsRoom;
import com.brabenia.room.bean.ScanFileRoom;
import com.brabenia.room.bean.WebUrlRoom;

/**
 * One insertion adapter serves several tables. The same kind picks both the SQL in createQuery and
 * the binding in bind, so both switches must keep matching cases.
 */
public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {

    // Selects which entity table this adapter inserts into.
    public final int kind;

    public MultiEntityInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        String _query;
        // Any kind other than 0 to 3 falls through to the WebUrlRoom insert, so a value out of
        // range targets that table without error.
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any
                // other id is inserted as given and aborts if it already exists.
                _query = "INSERT OR ABORT INTO `DocFileRoom` (`id`,`model`,`type`,`uri`,`name`,`createTimeMillis`,`size`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                break;

            case 1:
                // Only this insert uses OR REPLACE, so a Note with an existing id deletes and
                // replaces that row instead of aborting.
                _query = "INSERT OR REPLACE INTO `Note` (`type`,`width`,`id`,`create_timemillis`,`update_timemillis`) VALUES (?,?,nullif(?, 0),?,?)";
                break;

            case 2:
                _query = "INSERT OR ABORT INTO `PrintDetailsRoom` (`id`,`nickName`,`name`,`mac`,`sn`,`firmwareVersion`) VALUES (nullif(?, 0),?,?,?,?,?)";
                break;

            case 3:
                _query = "INSERT OR ABORT INTO `ScanFileRoom` (`id`,`model`,`filePath`,`fileName`,`contrast`,`brightness`,`curvePath`,`createTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
                break;

            default:
                _query = "INSERT OR ABORT INTO `WebUrlRoom` (`id`,`url`,`name`) VALUES (nullif(?, 0),?,?)";
                break;
        }
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object entity_obj) {
        // Placeholder indexes are 1-based and follow the column order of the query for the same
        // kind. The cast throws ClassCastException if the entity class does not match kind.
        switch (kind) {
            case 0:
                var value = (DocFileRoom) entity_obj;
                _stmt.bindLong(1, value.getId());
                // Each nullable string column is stored as SQL NULL when its field is null.
                if (value.model == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value.model);
                }
                _stmt.bindLong(3, value.type);
                if (value.uri == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, value.uri);
                }
                if (value.name == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, value.name);
                }
                if (value.createTimeMillis == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, value.createTimeMillis);
                }
                if (value.size == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, value.size);
                }
                break;
            case 1:
                var value1 = (NoteRoom) entity_obj;
                _stmt.bindLong(1, value1.noteType);
                _stmt.bindDouble(2, value1.scale);
                // id is the third placeholder here because the Note column list puts id after type
                // and width.
                _stmt.bindLong(3, value1.getId());
                _stmt.bindLong(4, value1.getCreateTimeMillis());
                _stmt.bindLong(5, value1.getUpdateTimeMillis());
                break;

            case 2:
                var value2 = (PrintDetailsRoom) entity_obj;
                _stmt.bindLong(1, value2.getId());
                if (value2.nickName == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value2.nickName);
                }
                if (value2.name == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, value2.name);
                }
                if (value2.mac == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, value2.mac);
                }
                if (value2.sn == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, value2.sn);
                }
                if (value2.firmwareVersion == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, value2.firmwareVersion);
                }
                break;
            case 3:
                var value3 = (ScanFileRoom) entity_obj;
                _stmt.bindLong(1, value3.getId());
                if (value3.model == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value3.model);
                }
                if (value3.filePath == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, value3.filePath);
                }
                if (value3.fileName == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, value3.fileName);
                }
                // Primitive fields have no null case and are always bound as integers.
                _stmt.bindLong(5, value3.contrast);
                _stmt.bindLong(6, value3.brightness);
                if (value3.curvePath == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, value3.curvePath);
                }
                _stmt.bindLong(8, value3.createTimeMillis);
                break;
            default:
                var value4 = (WebUrlRoom) entity_obj;
                _stmt.bindLong(1, value4.getId());
                if (value4.url == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value4.url);
                }
                if (value4.name == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, value4.name);
                }
                break;
        }


    }
}
