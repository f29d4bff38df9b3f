package app.note.room;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.AnalyticsEventSink;
import app.bluetooth.connection.InstructionPrinter;
import app.common.util.Preconditions;
import app.dialog.ConfirmDialogListener;
import app.dialog.DialogHost;
import app.diy.panel.TaskRunnable;
import app.dispatch2.CallbackDispatcher;
import app.room.dao2.MultiEntityDeleteUpdateAdapter;
import app.room.dao2.MultiEntityInsertAdapter;
import app.room.dao2.MultiSharedQueryStatement;
import app.worker.DispatchRunnable;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.H4_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.U1_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.zzbv;
import com.google.android.gms.measurement.internal.Y_2;
import com.google.android.gms.measurement.internal.l0_2;
import com.google.android.gms.measurement.internal.s_2;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.dao.NoteDao;
import com.pelrinia.printer.impl.PrinterManagerImpl;
import crashreport.CrashLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which constructor built an instance decides what target, helper, store and session hold. Each
 * method casts them to the types it expects, so calling a method on an instance built for another
 * role fails with a ClassCastException or a NullPointerException.
 */
public final class NoteDaoImpl
        implements DialogHost,
        ConfirmDialogListener,
        AnalyticsEventSink,
        NoteDao {
    public Object target;
    public Object helper;
    public Object store;
    public Object session;

    public NoteDaoImpl(KeyComparator keyComparator, ItemOperateListener polynomial) {
        this.target = keyComparator;
        this.helper = polynomial;
        int degree = polynomial.getDegree();
        this.store = new ItemOperateListener[degree];
        KeyComparator gf = (KeyComparator) this.target;
        // For i below degree/2, x^(2i) has degree under the field polynomial's degree and needs no
        // reduction. With degree 4, rows 0 and 1 are x^0 and x^2, and only x^4 and x^6 go through
        // the division below.
        int half = degree >> 1;
        // Rows of the squaring matrix: x^(2i), reduced modulo the field polynomial where needed
        for (int i = 0; i < half; ++i) {
            int[] monomial = new int[2 * i + 1];
            monomial[2 * i] = 1;
            ((ItemOperateListener[]) this.store)[i] = new ItemOperateListener(gf, monomial);
        }
        for (int i = half; i < degree; ++i) {
            int[] monomial = new int[2 * i + 1];
            monomial[2 * i] = 1;
            ItemOperateListener power = new ItemOperateListener(gf, monomial);
            int[] dividend = power.coefficients;
            int[] divisor = polynomial.coefficients;
            int divisorDegree = ItemOperateListener.degree(divisor);
            // A zero field polynomial cannot be divided by, and without this check the loop below
            // would never end.
            if (divisorDegree == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int[] remainder = new int[dividend.length];
            int leadingIndex = ItemOperateListener.degree(divisor);
            int leadingInverse = gf.inverse(leadingIndex == -1 ? 0 : divisor[leadingIndex]);
            System.arraycopy(dividend, 0, remainder, 0, dividend.length);
            // The loop ends only once the remainder's degree falls below the divisor's. So each
            // pass must clear the remainder's leading coefficient, or the loop never ends.
            while (divisorDegree <= ItemOperateListener.degree(remainder)) {
                int remainderDegree = ItemOperateListener.degree(remainder);
                int factor = com.bumptech.glide.f.Companion.gfMultiply(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadingInverse, gf.modulus);
                // The divisor is moved up by `shift` places so its leading term lines up with the
                // remainder's. Dividing x^6 by a degree-4 polynomial gives shift 2 on the first
                // pass.
                int shift = ItemOperateListener.degree(remainder) - divisorDegree;
                int currentDivisorDegree = ItemOperateListener.degree(divisor);
                int[] shifted;
                if (currentDivisorDegree == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[currentDivisorDegree + shift + 1];
                    System.arraycopy(divisor, 0, shifted, shift, currentDivisorDegree + 1);
                }
                remainder = power.add(power.scale(factor, shifted), remainder);
            }
            ((ItemOperateListener[]) this.store)[i] = new ItemOperateListener(gf, remainder);
        }
        // The elimination reassigns row coefficients in place, so it works on deep copies. This
        // keeps store holding the unmodified squaring rows.
        int size = ((ItemOperateListener) this.helper).getDegree();
        ItemOperateListener[] matrix = new ItemOperateListener[size];
        for (int row = size - 1; row >= 0; --row) {
            ItemOperateListener source = ((ItemOperateListener[]) this.store)[row];
            ItemOperateListener copy = new ItemOperateListener();
            copy.field = source.field;
            copy.polyDegree = source.polyDegree;
            int[] sourceCoefficients = source.coefficients;
            int[] copiedCoefficients = new int[sourceCoefficients.length];
            System.arraycopy(sourceCoefficients, 0, copiedCoefficients, 0, sourceCoefficients.length);
            copy.coefficients = copiedCoefficients;
            matrix[row] = copy;
        }
        // session starts as the identity matrix, with row r equal to x^r. Every row operation is
        // repeated on it, so it ends as the inverse.
        this.session = new ItemOperateListener[size];
        for (int row = size - 1; row >= 0; --row) {
            ItemOperateListener unit = new ItemOperateListener();
            unit.field = gf;
            unit.polyDegree = row;
            unit.coefficients = new int[row + 1];
            unit.coefficients[row] = 1;
            ((ItemOperateListener[]) this.session)[row] = unit;
        }
        // Invert the squaring matrix by Gauss-Jordan elimination
        for (int column = 0; column < size; ++column) {
            // A zero pivot is replaced by swapping in a lower row that has a nonzero entry in this
            // column. Setting row to size stops the search after the first swap.
            if (matrix[column].coefficient(column) == 0) {
                boolean swapped = false;
                for (int row = column + 1; row < size; ++row) {
                    if (matrix[row].coefficient(column) != 0) {
                        ItemOperateListener swap = matrix[column];
                        matrix[column] = matrix[row];
                        matrix[row] = swap;
                        // The same swap is applied to the inverse rows to keep both matrices in
                        // step.
                        ItemOperateListener[] inverseRows = (ItemOperateListener[]) this.session;
                        ItemOperateListener inverseSwap = inverseRows[column];
                        inverseRows[column] = inverseRows[row];
                        inverseRows[row] = inverseSwap;
                        row = size;
                        swapped = true;
                    }
                }
                // No lower row can supply a pivot, so the matrix is singular and has no inverse.
                if (!swapped) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // The pivot row is scaled so its diagonal entry becomes 1. The identical scaling on
            // the inverse row keeps the two matrices consistent.
            int pivotInverse = gf.inverse(matrix[column].coefficient(column));
            ItemOperateListener pivotRow = matrix[column];
            if (!pivotRow.field.isElement(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivotRow.coefficients = pivotRow.scale(pivotInverse, pivotRow.coefficients);
            pivotRow.normalize();
            ItemOperateListener inversePivotRow = ((ItemOperateListener[]) this.session)[column];
            if (!inversePivotRow.field.isElement(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            inversePivotRow.coefficients = inversePivotRow.scale(pivotInverse, inversePivotRow.coefficients);
            inversePivotRow.normalize();
            // This clears the column in every other row, above and below the pivot, which is what
            // makes this Gauss-Jordan rather than plain Gaussian elimination.
            for (int row = 0; row < size; ++row) {
                if (row != column) {
                    int factor = matrix[row].coefficient(column);
                    if (factor != 0) {
                        ItemOperateListener sourceRow = matrix[column];
                        KeyComparator sourceField = sourceRow.field;
                        if (!sourceField.isElement(factor)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledCoefficients = sourceRow.scale(factor, sourceRow.coefficients);
                        ItemOperateListener scaledRow = new ItemOperateListener(sourceField, scaledCoefficients);
                        ItemOperateListener inverseSourceRow = ((ItemOperateListener[]) this.session)[column];
                        KeyComparator inverseField = inverseSourceRow.field;
                        if (!inverseField.isElement(factor)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledInverseCoefficients = inverseSourceRow.scale(factor, inverseSourceRow.coefficients);
                        ItemOperateListener scaledInverseRow = new ItemOperateListener(inverseField, scaledInverseCoefficients);
                        ItemOperateListener targetRow = matrix[row];
                        // Each row update is mirrored on the inverse row with the same factor.
                        // Skipping either side would leave session not matching the inverse.
                        targetRow.coefficients = targetRow.add(targetRow.coefficients, scaledRow.coefficients);
                        targetRow.normalize();
                        ItemOperateListener inverseTargetRow = ((ItemOperateListener[]) this.session)[row];
                        inverseTargetRow.coefficients = inverseTargetRow.add(inverseTargetRow.coefficients, scaledInverseRow.coefficients);
                        inverseTargetRow.normalize();
                    }
                }
            }
        }
    }

    @Override
    public NoteRoom get(long id) {
        // Only the first row is read. When no note has this id, the result is null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Note where id=?", 1);
        query.bindLong(1, id);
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
                int type = cursor.getInt(typeIndex);
                float width = cursor.getFloat(widthIndex);
                noteRoom = new NoteRoom(type, width);
                noteRoom.setId(cursor.getLong(idIndex));
                noteRoom.setCreateTimeMillis(cursor.getLong(createIndex));
                noteRoom.setUpdateTimeMillis(cursor.getLong(updateIndex));
            }
        } finally {
            cursor.close();
            // Releasing the query returns it to Room's pool. It must happen after the cursor is
            // closed and even when reading fails, which is why it sits in finally.
            query.release();
        }
        return noteRoom;
    }

    @Override
    public NoteRoom get(long id, int type) {
        // The result is null both when the id is absent and when the note has a different type.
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
        // The shared statement is bound with the time at index 1 and the id at index 2, so the
        // statement's placeholders must follow that order. It is released in finally so it can be
        // reused after a failure.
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
        // All deletions run in one transaction. If any of them throws, none are kept.
        try {
            ((MultiEntityDeleteUpdateAdapter) this.store).handleMultiple(list);
            ((RoomDatabase) this.target).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.target).endTransaction();
        }
    }

    @Override
    public List getAll(int type) {
        // Notes come back newest update first. When none match, the list is empty rather than
        // null.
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
        // The id is returned only after the transaction is marked successful. If the insert
        // throws, endTransaction rolls it back.
        try {
            long id = ((MultiEntityInsertAdapter) this.helper).insertAndReturnId(noteRoom);
            ((RoomDatabase) this.target).setTransactionSuccessful();
            return id;
        } finally {
            ((RoomDatabase) this.target).endTransaction();
        }
    }

    /**
     * The lock on store allows only one event at a time to own the latch in session. The latch is
     * set before the event is sent, so a callback arriving immediately can still release it.
     */
    @Override
    public void logEvent(String name, Bundle bundle) {
        Object lock = this.store;
        synchronized (lock) {
            CrashLogger.instance.log("Logging event " + name + " to Firebase Analytics with params " + bundle);
            this.session = new CountDownLatch(1);
            ((CallbackDispatcher) this.target).logEvent(name, bundle);
            CrashLogger.instance.log("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 units of the TimeUnit held in helper. A timeout is only
                // logged, and the event has already been sent either way.
                boolean received = ((CountDownLatch) this.session).await(500L, (TimeUnit) this.helper);
                if (received) {
                    CrashLogger.instance.log("App exception callback received from Analytics listener.");
                } else {
                    CrashLogger.instance.logError("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException interruptedException) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // After the latch is cleared, late callbacks are dropped by onEvent.
            this.session = null;
        }
    }

    @Override
    public void onConnectFailed() {
        ((Handler) this.target).post(new TaskRunnable((PrinterManagerImpl) this.store, 21));
    }

    /**
     * The listener is attached on the calling thread before the connect work is posted to the
     * handler.
     */
    @Override
    public void onConnected() {
        PrinterManagerImpl printerManagerImpl = (PrinterManagerImpl) this.store;
        ((InstructionPrinter) this.helper).listener = printerManagerImpl.stateChangeListener;
        ((Handler) this.target).post(new DispatchRunnable(24, printerManagerImpl, (String) this.session));
    }

    @Override
    public void onDisconnected() {
        ((Handler) this.target).post(new DispatchRunnable(23, (InstructionPrinter) this.helper, (PrinterManagerImpl) this.store));
    }

    /**
     * Only "_ae" releases the waiter. Events that arrive while no logEvent call is waiting find a
     * null latch and are ignored.
     */
    @Override
    public void onEvent(String name, Bundle bundle) {
        CountDownLatch latch = (CountDownLatch) this.session;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }

    /**
     * The bundle is parsed from SharedPreferences under the key in target only on first use, then
     * cached in store. Later calls skip the read.
     */
    public Bundle loadBundle() {
        Bundle cached = (Bundle) this.store;
        Y_2 storage = (Y_2) this.session;
        if (cached == null) {
            String serialized = storage.v().getString((String) this.target, null);
            if (serialized != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jsonArray = new JSONArray(serialized);
                    // Each entry holds the name ("n"), the type code ("t") and the value ("v")
                    for (int index = 0; index < jsonArray.length(); ++index) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(index);
                            String key = jsonObject.getString("n");
                            String type = jsonObject.getString("t");
                            int typeCode = -1;
                            // Switching on hashCode is followed by equals in each case, so a
                            // colliding string is not mistaken for a type tag. Any unmatched tag
                            // leaves typeCode at -1.
                            switch (type.hashCode()) {
                                default: {
                                    break;
                                }
                                case 3445: {
                                    if (!type.equals("la")) break;
                                    typeCode = 4;
                                    break;
                                }
                                case 3352: {
                                    if (!type.equals("ia")) break;
                                    typeCode = 3;
                                    break;
                                }
                                case 115: {
                                    if (!type.equals("s")) break;
                                    typeCode = 0;
                                    break;
                                }
                                case 108: {
                                    if (!type.equals("l")) break;
                                    typeCode = 2;
                                    break;
                                }
                                case 100: {
                                    if (!type.equals("d")) break;
                                    typeCode = 1;
                                }
                            }
                            if (typeCode != 0) {
                                if (typeCode != 1) {
                                    if (typeCode != 2) {
                                        // Unknown tags are logged and the entry is skipped, while
                                        // the rest of the array is still read.
                                        l0_2 service = (l0_2) storage.b_2;
                                        if (typeCode != 3) {
                                            if (typeCode != 4) {
                                                storage.zzj().g.a(type, "Unrecognized persisted bundle type. Type");
                                            } else {
                                                H4_2.a();
                                                // Array entries are restored only when this flag is
                                                // on. Otherwise they are dropped without any log.
                                                if (service.g.x(null, s_2.H0)) {
                                                    String value = jsonObject.getString("v");
                                                    // The value is the text written by Arrays.toString,
                                                    // such as "[1, 2, 3]". That text is also valid JSON
                                                    // array syntax, so it parses back to 1, 2 and 3.
                                                    JSONArray valueArray = new JSONArray(value);
                                                    int length = valueArray.length();
                                                    long[] longs = new long[length];
                                                    for (int i = 0; i < length; ++i) {
                                                        longs[i] = valueArray.optLong(i);
                                                    }
                                                    bundle.putLongArray(key, longs);
                                                }
                                            }
                                        } else {
                                            H4_2.a();
                                            if (service.g.x(null, s_2.H0)) {
                                                String value = jsonObject.getString("v");
                                                JSONArray valueArray = new JSONArray(value);
                                                int length = valueArray.length();
                                                int[] ints = new int[length];
                                                for (int i = 0; i < length; ++i) {
                                                    ints[i] = valueArray.optInt(i);
                                                }
                                                bundle.putIntArray(key, ints);
                                            }
                                        }
                                    } else {
                                        // An entry {"n":"a","t":"l","v":"5"} becomes putLong("a",
                                        // 5L).
                                        bundle.putLong(key, Long.parseLong(jsonObject.getString("v")));
                                    }
                                } else {
                                    bundle.putDouble(key, Double.parseDouble(jsonObject.getString("v")));
                                }
                            } else {
                                bundle.putString(key, jsonObject.getString("v"));
                            }
                        } catch (JSONException | NumberFormatException exception) {
                            storage.zzj().g.c("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.store = bundle;
                } catch (JSONException jsonException) {
                    // If the stored string is not a JSON array, nothing is restored, store stays
                    // null, and the default below is used.
                    storage.zzj().g.c("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            if ((Bundle) this.store == null) {
                // The fallback is the empty Bundle created by the constructor, so the result is
                // never null after this point.
                this.store = (Bundle) this.helper;
            }
        }
        // With this flag on, callers get a copy, so their changes cannot alter the cached bundle.
        // Without it, the cached instance itself is returned.
        if (((l0_2) storage.b_2).g.x(null, s_2.j1)) {
            Bundle current = (Bundle) this.store;
            Preconditions.checkNotNull(current);
            return new Bundle(current);
        }
        Bundle current = (Bundle) this.store;
        Preconditions.checkNotNull(current);
        return current;
    }

    /**
     * With no statements the result is o_2.zzc. Otherwise it is the result of the last statement
     * only.
     */
    public o_2 evaluate(U1_2 scope, G1_2... statements) {
        o_2 result = o_2.zzc;
        for (G1_2 statement : statements) {
            result = V_2.b(statement);
            V_2.i((U1_2) this.store);
            if (result instanceof r_2 || result instanceof p) {
                result = ((x_2) this.target).l(scope, result);
            }
        }
        return result;
    }

    public void saveBundle(Bundle bundle) {
        Y_2 storage = (Y_2) this.session;
        // A null bundle is saved as empty. With the j1 flag on, a copy is stored so later changes
        // by the caller do not reach the cache.
        Bundle bundle2 = bundle == null ? new Bundle() : (((l0_2) storage.b_2).g.x(null, s_2.j1) ? new Bundle(bundle) : bundle);
        SharedPreferences.Editor editor = storage.v().edit();
        // An empty bundle removes the preference key instead of writing "[]".
        if (bundle2.size() == 0) {
            editor.remove((String) this.target);
        } else {
            JSONArray jsonArray = new JSONArray();
            for (String key : bundle2.keySet()) {
                Object value = bundle2.get(key);
                // Null values are skipped, so a key holding null is not restored by loadBundle.
                if (value == null) continue;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("n", key);
                    H4_2.a();
                    // Each branch must write the same "t" tags that loadBundle accepts. Array
                    // types are written only while this flag is on, and loadBundle reads them back
                    // under the same flag.
                    if (((l0_2) storage.b_2).g.x(null, s_2.H0)) {
                        if (value instanceof String) {
                            jsonObject.put("v", String.valueOf(value));
                            jsonObject.put("t", "s");
                        } else if (value instanceof Long) {
                            jsonObject.put("v", String.valueOf(value));
                            jsonObject.put("t", "l");
                        } else if (value instanceof int[]) {
                            jsonObject.put("v", Arrays.toString((int[]) value));
                            jsonObject.put("t", "ia");
                        } else if (value instanceof long[]) {
                            jsonObject.put("v", Arrays.toString((long[]) value));
                            jsonObject.put("t", "la");
                        } else if (value instanceof Double) {
                            jsonObject.put("v", String.valueOf(value));
                            jsonObject.put("t", "d");
                        } else {
                            // Values of any other type are logged and left out, and the remaining
                            // keys are still saved.
                            storage.zzj().g.a(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                    } else {
                        // Without the flag, only String, Long and Double are kept, and int[] and
                        // long[] fall into the unsupported branch.
                        jsonObject.put("v", String.valueOf(value));
                        if (value instanceof String) {
                            jsonObject.put("t", "s");
                        } else if (value instanceof Long) {
                            jsonObject.put("t", "l");
                        } else if (value instanceof Double) {
                            jsonObject.put("t", "d");
                        } else {
                            storage.zzj().g.a(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                    }
                    jsonArray.put(jsonObject);
                } catch (JSONException jsonException) {
                    storage.zzj().g.a(jsonException, "Cannot serialize bundle value to SharedPreferences");
                }
            }
            editor.putString((String) this.target, jsonArray.toString());
        }
        // apply writes in the background. The cache is updated right away, so loadBundle in this
        // process sees the new values before the write lands.
        editor.apply();
        this.store = bundle2;
    }

    /**
     * Variant 5 builds the interpreter with its operator groups, the root scope, and a module
     * table exposed through "require". Variant 9 leaves every field null. Any other value gives an
     * empty list in helper and an empty string in session.
     */
    public NoteDaoImpl(int variant) {
        switch (variant) {
            case 5: {
                x_2 interpreter = new x_2(0);
                interpreter.b_2 = new HashMap<>();
                interpreter.c_2 = new t_2(6);
                t_2 bitwise = new t_2(0);
                bitwise.a.add(zzbv.BITWISE_AND);
                bitwise.a.add(zzbv.BITWISE_LEFT_SHIFT);
                bitwise.a.add(zzbv.BITWISE_NOT);
                bitwise.a.add(zzbv.BITWISE_OR);
                bitwise.a.add(zzbv.BITWISE_RIGHT_SHIFT);
                bitwise.a.add(zzbv.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwise.a.add(zzbv.BITWISE_XOR);
                interpreter.m(bitwise);
                t_2 comparison = new t_2(1);
                comparison.a.add(zzbv.EQUALS);
                comparison.a.add(zzbv.GREATER_THAN);
                comparison.a.add(zzbv.GREATER_THAN_EQUALS);
                comparison.a.add(zzbv.IDENTITY_EQUALS);
                comparison.a.add(zzbv.IDENTITY_NOT_EQUALS);
                comparison.a.add(zzbv.LESS_THAN);
                comparison.a.add(zzbv.LESS_THAN_EQUALS);
                comparison.a.add(zzbv.NOT_EQUALS);
                interpreter.m(comparison);
                t_2 control = new t_2(2);
                control.a.add(zzbv.APPLY);
                control.a.add(zzbv.BLOCK);
                control.a.add(zzbv.BREAK);
                control.a.add(zzbv.CASE);
                control.a.add(zzbv.DEFAULT);
                control.a.add(zzbv.CONTINUE);
                control.a.add(zzbv.DEFINE_FUNCTION);
                control.a.add(zzbv.FN);
                control.a.add(zzbv.IF);
                control.a.add(zzbv.QUOTE);
                control.a.add(zzbv.RETURN);
                control.a.add(zzbv.SWITCH);
                control.a.add(zzbv.TERNARY);
                interpreter.m(control);
                t_2 logical = new t_2(3);
                logical.a.add(zzbv.AND);
                logical.a.add(zzbv.NOT);
                logical.a.add(zzbv.OR);
                interpreter.m(logical);
                t_2 loops = new t_2(4);
                loops.a.add(zzbv.FOR_IN);
                loops.a.add(zzbv.FOR_IN_CONST);
                loops.a.add(zzbv.FOR_IN_LET);
                loops.a.add(zzbv.FOR_LET);
                loops.a.add(zzbv.FOR_OF);
                loops.a.add(zzbv.FOR_OF_CONST);
                loops.a.add(zzbv.FOR_OF_LET);
                loops.a.add(zzbv.WHILE);
                interpreter.m(loops);
                t_2 math = new t_2(5);
                math.a.add(zzbv.ADD);
                math.a.add(zzbv.DIVIDE);
                math.a.add(zzbv.MODULUS);
                math.a.add(zzbv.MULTIPLY);
                math.a.add(zzbv.NEGATE);
                math.a.add(zzbv.POST_DECREMENT);
                math.a.add(zzbv.POST_INCREMENT);
                math.a.add(zzbv.PRE_DECREMENT);
                math.a.add(zzbv.PRE_INCREMENT);
                math.a.add(zzbv.SUBTRACT);
                interpreter.m(math);
                t_2 misc = new t_2(7);
                misc.a.add(zzbv.ASSIGN);
                misc.a.add(zzbv.CONST);
                misc.a.add(zzbv.CREATE_ARRAY);
                misc.a.add(zzbv.CREATE_OBJECT);
                misc.a.add(zzbv.EXPRESSION_LIST);
                misc.a.add(zzbv.GET);
                misc.a.add(zzbv.GET_INDEX);
                misc.a.add(zzbv.GET_PROPERTY);
                misc.a.add(zzbv.NULL);
                misc.a.add(zzbv.SET_PROPERTY);
                misc.a.add(zzbv.TYPEOF);
                misc.a.add(zzbv.UNDEFINED);
                misc.a.add(zzbv.VAR);
                interpreter.m(misc);
                this.target = interpreter;
                // store holds the scope built here, and evaluate relies on that.
                U1_2 scope = new U1_2(null, interpreter);
                this.store = scope;
                this.helper = scope.d();
                R2_2 modules = new R2_2();
                modules.a = new HashMap<>();
                this.session = modules;
                scope.g("require", new d5_2(modules));
                p0_2 platform = new p0_2();
                ((HashMap) modules.a).put("internal.platform", platform);
                scope.g("runtime.counter", new h_2(0.0));
                return;
            }
            case 9:
                return;
            default:
                this.target = null;
                this.helper = new ArrayList<>();
                this.store = null;
                this.session = "";
                return;
        }
    }

    public NoteDaoImpl(Object object, Object object2, Object object3, Object object4) {
        this.target = object;
        this.helper = object2;
        this.store = object3;
        this.session = object4;
    }

    public NoteDaoImpl(Object object) {
        this.helper = null;
        this.store = null;
        this.session = null;
        this.target = object;
    }

    /**
     * The key must be non-empty because it names the SharedPreferences entry. helper always starts
     * as an empty Bundle and serves as the default for loadBundle.
     */
    public NoteDaoImpl(Y_2 storage, String key) {
        this.session = storage;
        Preconditions.checkNotEmpty(key);
        this.target = key;
        if (((l0_2) storage.b_2).g.x(null, s_2.j1)) {
            this.helper = new Bundle();
            return;
        }
        this.helper = new Bundle();
    }

    public NoteDaoImpl() {}
}
