package app.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabenia.room.bean.DocFileRoom;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.bean.PrintDetailsRoom;
import com.brabenia.room.bean.ScanFileRoom;
import com.brabenia.room.bean.ViewAttributeRoom;
import com.brabenia.room.bean.WebUrlRoom;

/**
 * Kinds are: 0 deletes DocFileRoom, 1 updates DocFileRoom, 2 deletes Note, 3 deletes
 * PrintDetailsRoom, 4 updates PrintDetailsRoom, 5 deletes ScanFileRoom, 6 updates ScanFileRoom, 7
 * deletes ViewAttributeRoom and 8 deletes WebUrlRoom. Any other value updates WebUrlRoom.
 */
public final class MultiEntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // Selects which entity table and which statement (delete or update) this adapter handles.
    public final int kind;

    public MultiEntityDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        String _query;
        // A kind outside 0 to 8 falls to the WebUrlRoom update rather than failing.
        switch (kind) {
            case 0:
                // A delete whose id matches no row affects zero rows and raises no error.
                _query = "DELETE FROM `DocFileRoom` WHERE `id` = ?";
                break;
            case 1:
                // The SET list also rewrites id. Both id placeholders are bound from getId, so the
                // key stays the same. OR ABORT undoes this statement and throws on a constraint
                // conflict.
                _query = "UPDATE OR ABORT `DocFileRoom` SET `id` = ?,`model` = ?,`type` = ?,`uri` = ?,`name` = ?,`createTimeMillis` = ?,`size` = ? WHERE `id` = ?";
                break;

            case 2:
                _query = "DELETE FROM `Note` WHERE `id` = ?";
                break;

            case 3:
                _query = "DELETE FROM `PrintDetailsRoom` WHERE `id` = ?";
                break;


            case 4:
                _query = "UPDATE OR ABORT `PrintDetailsRoom` SET `id` = ?,`nickName` = ?,`name` = ?,`mac` = ?,`sn` = ?,`firmwareVersion` = ? WHERE `id` = ?";
                break;

            case 5:
                _query = "DELETE FROM `ScanFileRoom` WHERE `id` = ?";
                break;

            case 6:
                _query = "UPDATE OR ABORT `ScanFileRoom` SET `id` = ?,`model` = ?,`filePath` = ?,`fileName` = ?,`contrast` = ?,`brightness` = ?,`curvePath` = ?,`createTimeMillis` = ? WHERE `id` = ?";
                break;

            case 7:
                _query = "DELETE FROM `ViewAttributeRoom` WHERE `id` = ?";
                break;
            case 8:
                _query = "DELETE FROM `WebUrlRoom` WHERE `id` = ?";
                break;
            default:
                _query = "UPDATE OR ABORT `WebUrlRoom` SET `id` = ?,`url` = ?,`name` = ? WHERE `id` = ?";
                break;
        }
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object entity_obj) {

        // Delete kinds bind only placeholder 1 with the id. Update kinds bind every SET column in
        // query order and then bind the id again as the last index for the WHERE clause.
        switch (kind) {
            case 0: {
                var value = (DocFileRoom) entity_obj;
                _stmt.bindLong(1, value.getId());
            }
            break;

            case 1: {
                var value1 = (DocFileRoom) entity_obj;
                _stmt.bindLong(1, value1.getId());
                if (value1.model == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value1.model);
                }
                _stmt.bindLong(3, value1.type);
                if (value1.uri == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, value1.uri);
                }
                if (value1.name == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, value1.name);
                }
                if (value1.createTimeMillis == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, value1.createTimeMillis);
                }
                if (value1.size == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, value1.size);
                }
                // Index 8 is the WHERE id and comes after the seven SET columns.
                _stmt.bindLong(8, value1.getId());
            }
            break;

            case 2: {
                var value2 = (NoteRoom) entity_obj;
                _stmt.bindLong(1, value2.getId());
            }
            break;

            case 3: {
                var value3 = (PrintDetailsRoom) entity_obj;
                _stmt.bindLong(1, value3.getId());

            }
            break;

            case 4: {
                var value4 = (PrintDetailsRoom) entity_obj;
                _stmt.bindLong(1, value4.getId());
                if (value4.nickName == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value4.nickName);
                }
                if (value4.name == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, value4.name);
                }
                if (value4.mac == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, value4.mac);
                }
                if (value4.sn == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, value4.sn);
                }
                if (value4.firmwareVersion == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, value4.firmwareVersion);
                }
                // Index 7 is the WHERE id and comes after the six SET columns.
                _stmt.bindLong(7, value4.getId());

            }
            break;

            case 5: {
                var value5 = (ScanFileRoom) entity_obj;
                _stmt.bindLong(1, value5.getId());
            }
            break;

            case 6: {
                var value6 = (ScanFileRoom) entity_obj;
                _stmt.bindLong(1, value6.getId());
                if (value6.model == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value6.model);
                }
                if (value6.filePath == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, value6.filePath);
                }
                if (value6.fileName == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, value6.fileName);
                }
                _stmt.bindLong(5, value6.contrast);
                _stmt.bindLong(6, value6.brightness);
                if (value6.curvePath == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, value6.curvePath);
                }
                _stmt.bindLong(8, value6.createTimeMillis);
                // Index 9 is the WHERE id and comes after the eight SET columns.
                _stmt.bindLong(9, value6.getId());
            }
            break;
            case 7: {
                var value7 = (ViewAttributeRoom) entity_obj;
                _stmt.bindLong(1, value7.getId());
            }
            break;

            case 8: {
                var value8 = (WebUrlRoom) entity_obj;
                _stmt.bindLong(1, value8.getId());
            }
            break;

            default: {
                var value9 = (WebUrlRoom) entity_obj;
                _stmt.bindLong(1, value9.getId());
                if (value9.url == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value9.url);
                }
                if (value9.name == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, value9.name);
                }
                // Index 4 is the WHERE id and comes after the three SET columns.
                _stmt.bindLong(4, value9.getId());
            }
            break;
        }
    }
}
