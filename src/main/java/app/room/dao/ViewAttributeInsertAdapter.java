/*
 * Inserts ViewAttributeRoom rows through Room, with kind choosing between an INSERT OR ABORT and a
 * plain INSERT over the same nine columns. Room prepares the SQL from createQuery and calls bind
 * for each entity, and both kind branches of bind fill the placeholders identically. The list
 * field cannot be stored directly, so bind passes it through the converter reached via the
 * converters field before binding it as a string. The adapter therefore needs that DAO object and
 * its converter field set before the first insert.
 */
package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.firebase.identity.PrintViewAttributeDao_Impl;

import com.brabenia.room.bean.ViewAttributeRoom;
import com.pelrinia.printer.print.ui.MultiDelegate;

public final class ViewAttributeInsertAdapter extends EntityInsertionAdapter {

    // 0 inserts with OR ABORT, anything else with a plain INSERT.
    public final int kind;
    /**
     * Supplies the converter used in bind to serialize list.
     */
    public final PrintViewAttributeDao_Impl converters;

    /**
     * The converter holder is stored and only read later in bind, so its converter field must be a
     * MultiDelegate by the time an insert runs.
     */
    public ViewAttributeInsertAdapter(PrintViewAttributeDao_Impl converters, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.converters = converters;
    }

    @Override
    public String createQuery() {
        String _query;
        // In SQLite a plain INSERT uses the table's declared conflict resolution, which is ABORT
        // when the schema names none, so the two queries can behave alike.
        if (kind == 0) {
            // nullif(?, 0) makes an id of 0 bind as NULL so SQLite generates the key, while a
            // non-zero id is inserted as given.
            _query = "INSERT OR ABORT INTO `ViewAttributeRoom` (`id`,`saveName`,`createTime`,`specification`,`filePath`,`paperType`,`isHorizontal`,`list`,`printTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        } else {
            _query = "INSERT INTO `ViewAttributeRoom` (`id`,`saveName`,`createTime`,`specification`,`filePath`,`paperType`,`isHorizontal`,`list`,`printTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object entity) {
        if (kind == 0) {
            var viewAttributeRoom = (ViewAttributeRoom) entity;
            // The raw id is bound and the query's nullif decides whether SQLite assigns a new key.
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
            // paperType has no null branch and is bound as a number.
            _stmt.bindLong(6, viewAttributeRoom.paperType);
            // SQLite has no boolean type, so isHorizontal is stored as 1 or 0.
            _stmt.bindLong(7, viewAttributeRoom.isHorizontal ? 1 : 0);
            // list always goes into column 8 through the converter because there is no null
            // branch. The cast throws ClassCastException if the converter is not a MultiDelegate.
            _stmt.bindString(8, ((MultiDelegate) converters.__deletionAdapterOrConverter).serializeList(viewAttributeRoom.list));
            if (viewAttributeRoom.printTemplate == null) {
                _stmt.bindNull(9);
            } else {
                _stmt.bindString(9, viewAttributeRoom.printTemplate);
            }
        } else {
            // This branch binds placeholder for placeholder like the kind 0 branch, since only the
            // conflict clause in createQuery differs; a change to one branch needs the same change
            // in the other.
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
        }
    }
}
