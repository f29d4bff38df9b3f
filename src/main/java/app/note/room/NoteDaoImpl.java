/*
 * Reads and writes rows of the Note table through Room, and also serves as a printer connection
 * listener; which role works depends on the objects passed to the constructor. As a DAO, target
 * must be a RoomDatabase, helper an insert adapter, store a delete/update adapter and session a
 * shared update statement. As a listener, target must be a Handler, helper an InstructionPrinter,
 * store a PrinterManagerImpl and session a String. Every method casts the untyped fields on each
 * call, so a field of the wrong type fails with ClassCastException only when a method that uses it
 * runs.
 */
package app.note.room;

import android.database.Cursor;
import android.os.Handler;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bluetooth.connection.ConnectionListener;
import app.bluetooth.connection.InstructionPrinter;
import app.diy.panel.TaskRunnable;
import app.room.dao.MultiEntityDeleteUpdateAdapter;
import app.room.dao.MultiEntityInsertAdapter;
import app.room.dao.MultiSharedQueryStatement;
import app.worker.DispatchRunnable;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.dao.NoteDao;
import com.pelrinia.printer.impl.PrinterManagerImpl;

import java.util.ArrayList;
import java.util.List;

public final class NoteDaoImpl
        implements ConnectionListener,
        NoteDao {
    /**
     * The four fields hold no fixed type; each method casts them to whatever its role needs.
     */
    public Object target;
    public Object helper;
    public Object store;
    public Object session;

    @Override
    public NoteRoom get(long id) {
        // The query comes from Room's shared pool with one bind slot, so it must be released in
        // the finally block or the pool loses it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Note where id=?", 1);
        query.bindLong(1, id);
        RoomDatabase database = (RoomDatabase) this.target;
        // Room's guard that fails if this blocking call is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        NoteRoom noteRoom = null;
        // The cursor is read directly and not copied into memory, and no cancellation signal is
        // attached.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name once, before any row is read; a missing column throws
            // instead of returning -1.
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_timemillis");
            int updateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timemillis");
            // Only the first matching row is used; with no match the method returns null.
            if (cursor.moveToFirst()) {
                int type = cursor.getInt(typeIndex);
                float width = cursor.getFloat(widthIndex);
                // Type and width go through the constructor, while id and both timestamps are set
                // afterwards.
                noteRoom = new NoteRoom(type, width);
                noteRoom.setId(cursor.getLong(idIndex));
                noteRoom.setCreateTimeMillis(cursor.getLong(createIndex));
                noteRoom.setUpdateTimeMillis(cursor.getLong(updateIndex));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return noteRoom;
    }

    @Override
    public NoteRoom get(long id, int type) {
        // Both id and type must match, so id 7 asked for with type 2 returns null if row 7 holds
        // type 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Note where id=? and type=?", 2);
        query.bindLong(1, id);
        query.bindLong(2, type);
        RoomDatabase database = (RoomDatabase) this.target;
        database.assertNotSuspendingTransaction();
        NoteRoom noteRoom = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_timemillis");
            int updateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timemillis");
            if (cursor.moveToFirst()) {
                int noteType = cursor.getInt(typeIndex);
                float width = cursor.getFloat(widthIndex);
                noteRoom = new NoteRoom(noteType, width);
                noteRoom.setId(cursor.getLong(idIndex));
                noteRoom.setCreateTimeMillis(cursor.getLong(createIndex));
                noteRoom.setUpdateTimeMillis(cursor.getLong(updateIndex));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return noteRoom;
    }

    @Override
    public void updateTimemillis(long id, long timeMillis) {
        ((RoomDatabase) this.target).assertNotSuspendingTransaction();
        // The prepared statement is shared and reused; slot 1 takes timeMillis and slot 2 takes
        // id, and the finally block hands it back.
        SupportSQLiteStatement supportSQLiteStatement = ((MultiSharedQueryStatement) this.session).acquire();
        supportSQLiteStatement.bindLong(1, timeMillis);
        supportSQLiteStatement.bindLong(2, id);
        ((RoomDatabase) this.target).beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            ((RoomDatabase) this.target).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.target).endTransaction();
            ((MultiSharedQueryStatement) this.session).release(supportSQLiteStatement);
        }
    }

    @Override
    public void delete(final List list) {
        ((RoomDatabase) this.target).assertNotSuspendingTransaction();
        ((RoomDatabase) this.target).beginTransaction();
        try {
            ((MultiEntityDeleteUpdateAdapter) this.store).handleMultiple(list);
            ((RoomDatabase) this.target).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.target).endTransaction();
        }
    }

    @Override
    public List getAll(int type) {
        // Rows come newest update first; an unmatched type gives an empty list, not null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Note where type=? order by update_timemillis desc", 1);
        query.bindLong(1, type);
        RoomDatabase database = (RoomDatabase) this.target;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<NoteRoom> arrayList;
        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_timemillis");
            int updateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_timemillis");
            // The list is sized to the row count so it never has to grow while rows are added.
            arrayList = new ArrayList<NoteRoom>(cursor.getCount());
            while (cursor.moveToNext()) {
                int noteType = cursor.getInt(typeIndex);
                float width = cursor.getFloat(widthIndex);
                NoteRoom noteRoom = new NoteRoom(noteType, width);
                noteRoom.setId(cursor.getLong(idIndex));
                noteRoom.setCreateTimeMillis(cursor.getLong(createIndex));
                noteRoom.setUpdateTimeMillis(cursor.getLong(updateIndex));
                arrayList.add(noteRoom);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return arrayList;
    }

    @Override
    public long insert(final NoteRoom noteRoom) {
        ((RoomDatabase) this.target).assertNotSuspendingTransaction();
        ((RoomDatabase) this.target).beginTransaction();
        try {
            // The id is returned from inside try, but finally still calls endTransaction, which
            // commits because the transaction was already marked successful.
            long id = ((MultiEntityInsertAdapter) this.helper).insertAndReturnId(noteRoom);
            ((RoomDatabase) this.target).setTransactionSuccessful();
            return id;
        } finally {
            ((RoomDatabase) this.target).endTransaction();
        }
    }

    @Override
    public void onConnectFailed() {
        ((Handler) this.target).post(new TaskRunnable((PrinterManagerImpl) this.store, 21));
    }

    @Override
    public void onConnected() {
        PrinterManagerImpl printerManagerImpl = (PrinterManagerImpl) this.store;
        ((InstructionPrinter) this.helper).setListener(printerManagerImpl.getStateChangeListener());
        ((Handler) this.target).post(new DispatchRunnable(24, printerManagerImpl, (String) this.session));
    }

    @Override
    public void onDisconnected() {
        ((Handler) this.target).post(new DispatchRunnable(23, (InstructionPrinter) this.helper, (PrinterManagerImpl) this.store));
    }

    /**
     * Sets all four roles at once; needed for the write methods and for the listener callbacks.
     */
    public NoteDaoImpl(Object target, Object helper, Object store, Object session) {
        this.target = target;
        this.helper = helper;
        this.store = store;
        this.session = session;
    }

    /**
     * With only target set, the read methods work, but updateTimemillis, delete and insert fail
     * because they use session, store or helper.
     */
    public NoteDaoImpl(Object target) {
        this.helper = null;
        this.store = null;
        this.session = null;
        this.target = target;
    }

    /**
     * Leaves every field null, so any method called before the fields are assigned throws
     * NullPointerException.
     */
    public NoteDaoImpl() {}
}
