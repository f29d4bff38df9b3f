/*
 * Serves ten delete or update statements over the DocFileRoom, Note, PrintDetailsRoom,
 * ScanFileRoom, ViewAttributeRoom and WebUrlRoom tables from one Room adapter class, with the
 * final kind field choosing which one. Room prepares the SQL returned by createQuery and then
 * calls bind with each entity before running it, so for a given kind both methods must agree on
 * the table, the entity class and the placeholder order. Deletes bind only the id. Updates bind
 * every column and then the id again for the WHERE clause. Any kind outside 0 to 8 takes the
 * default branch in both methods, which is the WebUrlRoom update.
 */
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

public final class MultiEntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // Selects which entity table and which statement (delete or update) this adapter handles.
    public final int kind;

    /**
     * kind is fixed when the adapter is built, so one instance always prepares and binds the same
     * statement; a second table or operation needs a second instance.
     */
    public MultiEntityDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        String _query;
        // Kinds 0 to 8 are matched explicitly; any other value, such as 9 or -1, falls to default
        // and becomes the WebUrlRoom update rather than failing.
        switch (kind) {
            case 0:
                _query = "DELETE FROM `DocFileRoom` WHERE `id` = ?";
                break;
            case 1:
                // OR ABORT makes a constraint violation, such as setting an id another row already
                // holds, stop this statement and raise an error; placeholder 8 is the WHERE key.
                _query = "UPDATE OR ABORT `DocFileRoom` SET `id` = ?,`model` = ?,`type` = ?,`uri` = ?,`name` = ?,`createTimeMillis` = ?,`size` = ? WHERE `id` = ?";
                break;

            case 2:
                // The table is named Note, while bind casts this kind to NoteRoom, so the SQL name
                // and the Java class differ and only the shared kind number pairs them.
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
                // Reached by any kind other than 0 to 8, and bind's default branch likewise casts
                // to WebUrlRoom, so the two defaults stay paired.
                _query = "UPDATE OR ABORT `WebUrlRoom` SET `id` = ?,`url` = ?,`name` = ? WHERE `id` = ?";
                break;
        }
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object entity) {

        // Each case casts to the entity class matching the same kind in createQuery; passing a
        // different class throws ClassCastException before anything is bound.
        switch (kind) {
            case 0: {
                var docFileRoom = (DocFileRoom) entity;
                // A delete has one placeholder, the id, so the row with that primary key is
                // removed and no other field is read.
                _stmt.bindLong(1, docFileRoom.getId());
            }
            break;

            case 1: {
                var docFileRoom = (DocFileRoom) entity;
                _stmt.bindLong(1, docFileRoom.getId());
                // Nullable string columns go through bindNull when the field is null, since
                // bindString is never passed a null value here.
                if (docFileRoom.model == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, docFileRoom.model);
                }
                // type has no null branch and is bound as a number through bindLong.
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
                    // DocFileRoom keeps createTimeMillis and size as strings, unlike ScanFileRoom,
                    // whose createTimeMillis is bound with bindLong.
                    _stmt.bindString(6, docFileRoom.createTimeMillis);
                }
                if (docFileRoom.size == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, docFileRoom.size);
                }
                // Placeholder 8 fills WHERE id with the same getId value as placeholder 1, so the
                // id is rewritten to itself and the row is found by its current key.
                _stmt.bindLong(8, docFileRoom.getId());
            }
            break;

            case 2: {
                var noteRoom = (NoteRoom) entity;
                // Deleting from Note needs only the id, so the other NoteRoom fields used by the
                // insert adapter are never read here.
                _stmt.bindLong(1, noteRoom.getId());
            }
            break;

            case 3: {
                var printDetailsRoom = (PrintDetailsRoom) entity;
                // Only the id is bound; the other PrintDetailsRoom columns are ignored for a
                // delete.
                _stmt.bindLong(1, printDetailsRoom.getId());

            }
            break;

            case 4: {
                var printDetailsRoom = (PrintDetailsRoom) entity;
                // Placeholder order follows the SET list: id, nickName, name, mac, sn,
                // firmwareVersion, then id again at 7 for the WHERE clause.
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
                // Placeholder 7 is the WHERE key; a mismatch here would update a different row or
                // none.
                _stmt.bindLong(7, printDetailsRoom.getId());

            }
            break;

            case 5: {
                var scanFileRoom = (ScanFileRoom) entity;
                // Deletes by id alone, so fileName is not consulted here, unlike the shared
                // statement that deletes ScanFileRoom rows by fileName.
                _stmt.bindLong(1, scanFileRoom.getId());
            }
            break;

            case 6: {
                var scanFileRoom = (ScanFileRoom) entity;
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
                // contrast and brightness have no null branch and are bound as whole numbers, so
                // any fractional part would not survive bindLong.
                _stmt.bindLong(5, scanFileRoom.contrast);
                _stmt.bindLong(6, scanFileRoom.brightness);
                if (scanFileRoom.curvePath == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, scanFileRoom.curvePath);
                }
                _stmt.bindLong(8, scanFileRoom.createTimeMillis);
                // Placeholder 9 is the WHERE key, taken from the same getId as placeholder 1.
                _stmt.bindLong(9, scanFileRoom.getId());
            }
            break;
            case 7: {
                var viewAttributeRoom = (ViewAttributeRoom) entity;
                // Deletes a ViewAttributeRoom row by id; its updates go through a separate adapter
                // because the list column needs a converter.
                _stmt.bindLong(1, viewAttributeRoom.getId());
            }
            break;

            case 8: {
                var webUrlRoom = (WebUrlRoom) entity;
                // Case 8 deletes WebUrlRoom by id, while the default below handles the WebUrlRoom
                // update.
                _stmt.bindLong(1, webUrlRoom.getId());
            }
            break;

            default: {
                var webUrlRoom = (WebUrlRoom) entity;
                // Binds id, url and name in SET order, then id again at placeholder 4 for the
                // WHERE clause.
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
                _stmt.bindLong(4, webUrlRoom.getId());
            }
            break;
        }
    }
}
