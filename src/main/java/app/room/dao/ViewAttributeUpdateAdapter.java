/*
 * Updates ViewAttributeRoom rows through Room by id, with kind choosing between UPDATE OR ABORT
 * and a plain UPDATE. Room prepares the SQL from createQuery and calls bind per entity;
 * placeholders 1 to 9 fill the SET list and placeholder 10 fills the WHERE id. The list column is
 * serialized to a string through the converter reached via the converters field, as in the
 * matching insert adapter. Both kind branches of bind fill the placeholders identically.
 */
package app.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.firebase.identity.PrintViewAttributeDao_Impl;

import com.brabenia.room.bean.ViewAttributeRoom;
import com.pelrinia.printer.print.ui.MultiDelegate;

public final class ViewAttributeUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    // 0 updates with OR ABORT, anything else with a plain UPDATE.
    public final int kind;
    /**
     * Holds the object whose __deletionAdapterOrConverter field is cast to MultiDelegate in bind
     * to turn list into a string.
     */
    public final PrintViewAttributeDao_Impl converters;

    public ViewAttributeUpdateAdapter(PrintViewAttributeDao_Impl converters, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.converters = converters;
    }

    @Override
    public String createQuery() {
        String _query;
        // A plain UPDATE uses the table's declared conflict resolution, which in SQLite is ABORT
        // when the schema names none.
        if (kind == 0) {
            _query = "UPDATE OR ABORT `ViewAttributeRoom` SET `id` = ?,`saveName` = ?,`createTime` = ?,`specification` = ?,`filePath` = ?,`paperType` = ?,`isHorizontal` = ?,`list` = ?,`printTemplate` = ? WHERE `id` = ?";
        } else {
            _query = "UPDATE `ViewAttributeRoom` SET `id` = ?,`saveName` = ?,`createTime` = ?,`specification` = ?,`filePath` = ?,`paperType` = ?,`isHorizontal` = ?,`list` = ?,`printTemplate` = ? WHERE `id` = ?";
        }
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object entity) {
        if (kind == 0) {
            var viewAttributeRoom = (ViewAttributeRoom) entity;
            // The id goes into the SET list at 1 and again at 10 for the WHERE clause, so the key
            // is rewritten to itself.
            _stmt.bindLong(1, viewAttributeRoom.getId());
            if (viewAttributeRoom.saveName == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, viewAttributeRoom.saveName);
            }
            if (viewAttributeRoom.createTime == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, viewAttributeRoom.createTime);
            }
            if (viewAttributeRoom.specification == null) {
                _stmt.bindNull(4);
            } else {
                _stmt.bindString(4, viewAttributeRoom.specification);
            }
            if (viewAttributeRoom.filePath == null) {
                _stmt.bindNull(5);
            } else {
                _stmt.bindString(5, viewAttributeRoom.filePath);
            }
            _stmt.bindLong(6, viewAttributeRoom.paperType);
            // isHorizontal is stored as 1 or 0 because SQLite has no boolean type.
            _stmt.bindLong(7, viewAttributeRoom.isHorizontal ? 1 : 0);
            // list has no null branch: the converter's result is always bound with bindString, and
            // the cast throws ClassCastException if the field holds anything but a MultiDelegate.
            _stmt.bindString(8, ((MultiDelegate) converters.__deletionAdapterOrConverter).serializeList(viewAttributeRoom.list));
            if (viewAttributeRoom.printTemplate == null) {
                _stmt.bindNull(9);
            } else {
                _stmt.bindString(9, viewAttributeRoom.printTemplate);
            }
            // Placeholder 10 selects the row; with the same getId as placeholder 1, an id with no
            // row makes the update change nothing.
            _stmt.bindLong(10, viewAttributeRoom.getId());
        } else {
            // This branch binds exactly like the kind 0 branch, since only the conflict clause in
            // createQuery differs between them.
            var viewAttributeRoom = (ViewAttributeRoom) entity;
            _stmt.bindLong(1, viewAttributeRoom.getId());
            if (viewAttributeRoom.saveName == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, viewAttributeRoom.saveName);
            }
            if (viewAttributeRoom.createTime == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, viewAttributeRoom.createTime);
            }
            if (viewAttributeRoom.specification == null) {
                _stmt.bindNull(4);
            } else {
                _stmt.bindString(4, viewAttributeRoom.specification);
            }
            if (viewAttributeRoom.filePath == null) {
                _stmt.bindNull(5);
            } else {
                _stmt.bindString(5, viewAttributeRoom.filePath);
            }
            _stmt.bindLong(6, viewAttributeRoom.paperType);
            _stmt.bindLong(7, viewAttributeRoom.isHorizontal ? 1 : 0);
            _stmt.bindString(8, ((MultiDelegate) converters.__deletionAdapterOrConverter).serializeList(viewAttributeRoom.list));
            if (viewAttributeRoom.printTemplate == null) {
                _stmt.bindNull(9);
            } else {
                _stmt.bindString(9, viewAttributeRoom.printTemplate);
            }
            _stmt.bindLong(10, viewAttributeRoom.getId());
        }
    }
}
