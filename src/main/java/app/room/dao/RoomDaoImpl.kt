/*
 * Stores and reads web links, document files and scan files in Room tables, and also handles
 * printer connection events. Which job an instance can do depends on its constructor. The
 * RoomDatabase constructor fills the generic fields with Room adapters and a shared delete
 * statement, and the DAO methods cast them back. The five-argument constructor puts Bluetooth
 * printer objects in the same fields, and onConnected, onDisconnected and onConnectFailed use
 * them. Each query acquires a pooled RoomSQLiteQuery, maps cursor rows into entities, and closes
 * the cursor and releases the query in finally. Each write runs its adapter inside a
 * begin/setSuccessful/end transaction.
 */
package app.room.dao

import android.bluetooth.BluetoothAdapter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.bluetooth.PrinterFilter
import app.bluetooth.PrinterInfo
import app.bluetooth.connection.ConnectCheckTimerTask
import app.bluetooth.connection.ConnectionListener
import app.bluetooth.connection.InstructionPrinter
import app.bluetooth.connection.PrinterTimerTask
import app.note.room.NoteDaoImpl
import com.airbnb.lottie.model.MutablePair
import com.brabenia.room.bean.DocFileRoom
import com.brabenia.room.bean.ScanFileRoom
import com.brabenia.room.bean.WebUrlRoom
import com.brabenia.room.dao.DocFileDao
import com.brabenia.room.dao.ScanFileDao
import com.brabenia.room.dao.WebUrlDao
import com.pelrinia.printer.printer.PrinterStateListenerImpl
import kotlin.jvm.internal.Ref
import worker.WorkerThread
import java.util.Timer
import java.util.concurrent.LinkedBlockingDeque

/**
 * Each field holds a different type depending on the constructor used, and `kind` records which
 * constructor ran (6, 0, the passed kind or 1). Methods cast fields to one fixed type, so the
 * connection callbacks work only on instances from the five-argument constructor and the DAO
 * methods only on instances from the `RoomDatabase` constructor; any other pairing throws
 * `ClassCastException`.
 */
class RoomDaoImpl : DocFileDao, ScanFileDao, WebUrlDao, ConnectionListener {

    var kind = 0
    /**
     * Sets up the connection-callback role. The device name goes into database, the MAC address
     * into deleteStatement, the filter into insertAdapter, the printer into deleteAdapter and the
     * callback into updateAdapter. onConnected and onDisconnected cast them back out of exactly
     * these fields. deviceName is a Ref, so a name filled in by onConnected is also seen by any
     * other holder of the same Ref.
     */
    constructor(deviceName: Ref.ObjectRef<String>, macAddress: String, listenerManager: PrinterFilter,
                printer: InstructionPrinter, callback: NoteDaoImpl
    ) {
        this.kind = 6
        this.database = deviceName
        this.deleteStatement = macAddress
        this.insertAdapter = listenerManager
        this.deleteAdapter = printer
        this.updateAdapter = callback
    }

    /**
     * Typed Any? so the same fields can hold either Room objects or printer objects. In the Room
     * role it is the RoomDatabase that every DAO method casts to. In the printer role it is the
     * device-name Ref.
     */
    var database: Any? = null
    /**
     * In the Room role, the adapter behind all three insert overloads. In the printer role, the
     * PrinterFilter used to look up the model. In the Drawable.Callback role, an empty HashMap.
     */
    var insertAdapter: Any? = null
    /**
     * In the Room role, the adapter run by the three delete(item) overloads. In the printer role,
     * the InstructionPrinter whose queue, worker thread and PrinterInfo onConnected sets and
     * onDisconnected clears.
     */
    var deleteAdapter: Any? = null
    /**
     * In the Room role, the SharedSQLiteStatement reused by deleteAllBeans and deleteByName. In
     * the printer role, the MAC address string.
     */
    var deleteStatement: Any? = null
    /**
     * In the Room role, the adapter used by the three update overloads. In the printer role, the
     * nullable NoteDaoImpl that is told of disconnects and failures. In the Drawable.Callback
     * role, the view's AssetManager or null.
     */
    var updateAdapter: Any? = null

    /**
     * Leaves every field null. The DAO methods, onConnected and onDisconnected then fail at their
     * first cast or !! on a null field. onConnectFailed only logs, because its callback cast is
     * nullable.
     */
    constructor()  {
        this.kind = 0
        this.database = null
        this.insertAdapter = null
        this.deleteAdapter = null
        this.deleteStatement = null
        this.updateAdapter = null
    }

    /**
     * Builds the Room role. The variant numbers passed to MultiEntityInsertAdapter,
     * MultiEntityDeleteUpdateAdapter and MultiSharedQueryStatement are chosen from kind alone.
     */
    constructor(
        database: RoomDatabase,
           kind: Int
    ) {
        this.kind = kind
        this.database = database
        // kind 4 and kind 5 each get their own set of variants, and every other value falls to the
        // else branch. For example, kind = 5 gives insert 4, delete 8, update 9 and statement 9,
        // while kind = 7 gets the same variants as kind = 0.
        when (kind) {
            4 -> {
                this.insertAdapter = MultiEntityInsertAdapter(database, 3)
                this.deleteAdapter = MultiEntityDeleteUpdateAdapter(database, 5)
                this.updateAdapter = MultiEntityDeleteUpdateAdapter(database, 6)
                this.deleteStatement = MultiSharedQueryStatement(database, 6)
            }
            5 -> {
                this.insertAdapter = MultiEntityInsertAdapter(database, 4)
                this.deleteAdapter = MultiEntityDeleteUpdateAdapter(database, 8)
                this.updateAdapter = MultiEntityDeleteUpdateAdapter(database, 9)
                this.deleteStatement = MultiSharedQueryStatement(database, 9)
            }
            else -> {
                this.insertAdapter = MultiEntityInsertAdapter(database, 0)
                this.deleteAdapter = MultiEntityDeleteUpdateAdapter(database, 0)
                this.updateAdapter = MultiEntityDeleteUpdateAdapter(database, 1)
                this.deleteStatement = MultiSharedQueryStatement(database, 0)
            }
        }
    }

    /**
     * Builds a third role around a Drawable.Callback. It holds an empty MutablePair, two empty
     * HashMaps and the ".ttf" string in deleteStatement, and sets kind to 1.
     */
    constructor(callback: Drawable.Callback) {
        this.database = MutablePair<Any>()
        this.insertAdapter = HashMap<Any?, Any?>()
        this.deleteAdapter = HashMap<Any?, Any?>()
        this.deleteStatement = ".ttf"
        this.kind = 1
        // Assets are reached only through a View's context. Any other callback logs a warning and
        // leaves updateAdapter null.
        if (callback !is View) {
            com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.")
            updateAdapter = null
        } else {
            updateAdapter = callback.getContext().getAssets()
        }
    }

    /**
     * Turns a new connection into a running printer session. It resolves the name and model,
     * attaches a new queue, worker thread and PrinterInfo to the shared InstructionPrinter, and
     * then starts two timers. The fields onDisconnected clears are the ones set here.
     */
    override fun onConnected() {
        val deviceName = database as Ref.ObjectRef<String>
        val macAddress = deleteStatement as String
        // The name is looked up by MAC address through the default Bluetooth adapter only when it
        // is null or empty. If the device reports no name, "" is stored, so later reads see a
        // non-null value.
        if (TextUtils.isEmpty(deviceName.element)) {
            deviceName.element =
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress).name
                    ?: ""
        }

        // The model comes from the filter's specification for the resolved name, so the name
        // lookup above must run first.
        val deviceModel = (insertAdapter as PrinterFilter).getPrinterSpecification(deviceName.element)
        val callback = updateAdapter as NoteDaoImpl?
        val printer = deleteAdapter as InstructionPrinter
        // Bundles the printer, the optional callback and this instance. The result is passed only
        // to the connection-check task below.
        val statusListener =
            androidx.camera.core.processing.ConnectResultConsumer(printer, callback, 2, this)
        // 创建打印队列
        printer.pendingQueue = LinkedBlockingDeque()
        // 启动工作线程
        val wakeThread = WorkerThread(printer, 2)
        // The new queue is already on the printer when the worker thread, built with that same
        // printer, starts running. The thread is then stored on the printer.
        wakeThread.start()
        printer.wakeThread = wakeThread
        printer.remainingCount = -1
        // A new PrinterInfo, marked connected and carrying this MAC and model, replaces any
        // earlier one. onDisconnected sets it back to null.
        val instruction = PrinterInfo()
        instruction.mac = macAddress
        instruction.model = deviceModel.model
        instruction.connected = true
        printer.instruction = instruction
        val reconnectTimer = Timer()
        // java.util.Timer runs PrinterTimerTask on the timer's own background thread, first with
        // no delay and then every 5000 ms.
        reconnectTimer.schedule(PrinterTimerTask(printer, 0), 0, 5000)
        val nearbyScanTimer = Timer()
        // The check task first runs after 500 ms and then every 500 ms. It receives the
        // PrinterInfo, the status listener and both Timer objects, including its own.
        nearbyScanTimer.schedule(ConnectCheckTimerTask(instruction, statusListener, reconnectTimer, nearbyScanTimer), 500, 500)
    }

    /**
     * Undoes onConnected on the shared printer. It drops the service and PrinterInfo, unpauses,
     * finishes pending work and empties the queue. Only then does it notify the callback and then
     * the printer's listener.
     */
    override fun onDisconnected() {
        val printer = deleteAdapter as InstructionPrinter
        printer.bluetoothService = null
        printer.instruction = null
        printer.paused = false
        // finish(false, false) runs only when hasPendingWork() reports outstanding work, so a
        // disconnect with nothing queued skips it.
        if (printer.hasPendingWork()) {
            printer.finish(false, false)
        }
        // An exception while clearing is printed and swallowed, so the callback and listener below
        // are still notified.
        try {
            val pendingQueue = printer.pendingQueue
            if (pendingQueue != null) {
                pendingQueue.clear()
                // The queue is nulled after clearing, and onConnected creates a new one on the
                // next connection.
                printer.pendingQueue = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        Log.i("InstructionPrinter", "连接断开")
        val callback = updateAdapter as NoteDaoImpl?
        if (callback != null) {
            callback.onDisconnected()
        }
        // A non-null listener must be a PrinterStateListenerImpl. Any other type throws
        // ClassCastException here, after the callback has already been notified.
        val listener = printer.listener
        if (listener != null) {
            (listener as PrinterStateListenerImpl).onConnectStateChange(false)
        }
    }


    /**
     * Only logs and forwards to the optional callback. Unlike onDisconnected, it leaves the
     * printer's state unchanged.
     */
    override fun onConnectFailed() {
        android.util.Log.i("InstructionPrinter", "连接失败")
        val callback = updateAdapter as NoteDaoImpl?
        if (callback != null) callback.onConnectFailed()
    }

    /**
     * Reads every WebUrlRoom row in whatever order SQLite yields them, since the query has no
     * ORDER BY. An empty table gives an empty list, never null.
     */
    override fun getAllBeans(): List<WebUrlRoom> {
        val statement =
            RoomSQLiteQuery.acquire("SELECT * FROM WebUrlRoom", 0)
        val database = database as RoomDatabase
        // Room throws if this is called from inside a suspending transaction. Every DAO method
        // here makes this check before it touches the database.
        database.assertNotSuspendingTransaction()
        // The cursor is opened without copying and without a cancellation signal. It reads
        // straight from the database, so the finally block must close it.
        val cursor =
            query(database, statement, false, null)
        try {
            // Column positions are resolved by name once, before the loop. A missing column throws
            // IllegalArgumentException instead of reading the wrong index.
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val urlIndex =
                getColumnIndexOrThrow(cursor, "url")
            val nameIndex =
                getColumnIndexOrThrow(cursor, "name")
            // Presized to the row count, so the list does not grow while it is being filled.
            val arrayList =
                ArrayList<WebUrlRoom>(cursor.count)
            while (cursor.moveToNext()) {
                val item = WebUrlRoom()
                item.id = cursor.getInt(idIndex)
                item.url = cursor.getString(urlIndex)
                item.name = cursor.getString(nameIndex)
                arrayList.add(item)
            }
            return arrayList
        } finally {
            // The cursor is closed and the query released on both return and exception. release
            // hands the RoomSQLiteQuery back to Room's pool, so it must not be used afterwards.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Returns the DocFileRoom rows whose type equals the argument, newest createTimeMillis first.
     * It never returns null; no match gives an empty list.
     */
    override fun getDocFilesByType(type: Int): List<DocFileRoom>? {
        val statement =
            RoomSQLiteQuery.acquire(
                "SELECT * FROM DocFileRoom WHERE type = ? order by createTimeMillis desc",
                1
            )
        // SQLite parameters are 1-based, so the single ? is index 1.
        statement.bindLong(1, type.toLong())
        val database = database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor =
            query(database, statement, false, null)
        try {
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val modelIndex =
                getColumnIndexOrThrow(cursor, "model")
            val typeIndex =
                getColumnIndexOrThrow(cursor, "type")
            val uriIndex =
                getColumnIndexOrThrow(cursor, "uri")
            val nameIndex =
                getColumnIndexOrThrow(cursor, "name")
            val createTimeMillisIndex =
                getColumnIndexOrThrow(cursor, "createTimeMillis")
            val sizeIndex =
                getColumnIndexOrThrow(cursor, "size")
            val arrayList =
                ArrayList<DocFileRoom>(cursor.count)
            while (cursor.moveToNext()) {
                val item = DocFileRoom()
                item.id = cursor.getInt(idIndex)
                item.model = cursor.getString(modelIndex)
                item.type = cursor.getInt(typeIndex)
                // uri and size must be non-NULL in every matching row. The !! throws
                // NullPointerException on a NULL column, and the finally block still closes the
                // cursor.
                item.uri =
                    (if (cursor.isNull(uriIndex)) null else cursor.getString(
                        uriIndex
                    ))!!
                item.name = cursor.getString(nameIndex)
                // createTimeMillis is read as a String for document files, while the scan-file
                // methods read a column of the same name as a Long.
                item.createTimeMillis = cursor.getString(createTimeMillisIndex)
                item.size =
                    (if (cursor.isNull(sizeIndex)) null else cursor.getString(
                        sizeIndex
                    ))!!
                arrayList.add(item)
            }
            return arrayList
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Returns rows of the same shape as getDocFilesByType, but matches any of several types
     * through an IN list built at run time.
     */
    override fun getDocFilesByTypes(type: List<Int>): List<DocFileRoom>? {
        val stringBuilder = newStringBuilder()
        stringBuilder.append("SELECT * FROM DocFileRoom WHERE type in (")
        // For example, type = [2, 5] builds "SELECT * FROM DocFileRoom WHERE type in (?,?) order
        // by createTimeMillis desc". The loop below then binds 2 at index 1 and 5 at index 2.
        appendPlaceholders(stringBuilder, type.size)
        stringBuilder.append(") order by createTimeMillis desc")
        val statement =
            RoomSQLiteQuery.acquire(stringBuilder.toString(), type.size + 0)
        // i starts at 1 because bind indices are 1-based, and it advances in list order so each
        // value lands on its own placeholder.
        var i = 1
        for (num in type) {
            statement.bindLong(i, num.toLong())
            i++
        }
        val database = database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor =
            query(database, statement, false, null)
        try {
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val modelIndex =
                getColumnIndexOrThrow(cursor, "model")
            val typeIndex =
                getColumnIndexOrThrow(cursor, "type")
            val uriIndex =
                getColumnIndexOrThrow(cursor, "uri")
            val nameIndex =
                getColumnIndexOrThrow(cursor, "name")
            val createTimeMillisIndex =
                getColumnIndexOrThrow(cursor, "createTimeMillis")
            val sizeIndex =
                getColumnIndexOrThrow(cursor, "size")
            val arrayList =
                ArrayList<DocFileRoom>(cursor.count)
            while (cursor.moveToNext()) {
                val item = DocFileRoom()
                item.id = cursor.getInt(idIndex)
                item.model = cursor.getString(modelIndex)
                item.type = cursor.getInt(typeIndex)
                // The same non-NULL rule for uri and size applies as in getDocFilesByType.
                item.uri =
                    (if (cursor.isNull(uriIndex)) null else cursor.getString(
                        uriIndex
                    ))!!
                item.name = cursor.getString(nameIndex)
                item.createTimeMillis = cursor.getString(createTimeMillisIndex)
                item.size =
                    (if (cursor.isNull(sizeIndex)) null else cursor.getString(
                        sizeIndex
                    ))!!
                arrayList.add(item)
            }
            return arrayList
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Returns the ScanFileRoom rows whose model equals the argument, newest createTimeMillis
     * first, as a list that may be empty.
     */
    override fun getScanFilesByType(model: String): List<ScanFileRoom>? {
        val statement =
            RoomSQLiteQuery.acquire(
                "SELECT * FROM ScanFileRoom WHERE model = ? order by createTimeMillis desc",
                1
            )
        if (model == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, model)
        }
        val database = database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor =
            query(database, statement, false, null)
        try {
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val modelIndex =
                getColumnIndexOrThrow(cursor, "model")
            val filePathIndex =
                getColumnIndexOrThrow(cursor, "filePath")
            val fileNameIndex =
                getColumnIndexOrThrow(cursor, "fileName")
            val contrastIndex =
                getColumnIndexOrThrow(cursor, "contrast")
            val brightnessIndex =
                getColumnIndexOrThrow(cursor, "brightness")
            val curvePathIndex =
                getColumnIndexOrThrow(cursor, "curvePath")
            val createTimeMillisIndex =
              getColumnIndexOrThrow(cursor, "createTimeMillis")
            val arrayList =
              ArrayList<ScanFileRoom>(cursor.count)
            while (cursor.moveToNext()) {
                val item = ScanFileRoom();
                item.id = cursor.getInt(idIndex)
                item.model = cursor.getString(modelIndex)
                item.filePath = cursor.getString(filePathIndex)
                item.fileName = cursor.getString(fileNameIndex)
                item.contrast = cursor.getInt(contrastIndex)
                item.brightness = cursor.getInt(brightnessIndex)
                // Unlike getScanFileById and getBeanByFileName, this method reads curvePath
                // without a !! check.
                item.curvePath = cursor.getString(curvePathIndex)
                item.createTimeMillis = cursor.getLong(createTimeMillisIndex)
                arrayList.add(item)
            }
            return arrayList
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Runs the same single-model query as getScanFilesByType and builds the same list. It takes
     * one model string, not a collection.
     */
    override fun getScanFilesByTypes(model: String): List<ScanFileRoom>? {
        val statement =
            RoomSQLiteQuery.acquire(
                "SELECT * FROM ScanFileRoom WHERE model = ? order by createTimeMillis desc",
                1
            )
        if (model == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, model)
        }
        val database = database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor =
            query(database, statement, false, null)
        try {
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val modelIndex =
                getColumnIndexOrThrow(cursor, "model")
            val filePathIndex =
                getColumnIndexOrThrow(cursor, "filePath")
            val fileNameIndex =
                getColumnIndexOrThrow(cursor, "fileName")
            val contrastIndex =
                getColumnIndexOrThrow(cursor, "contrast")
            val brightnessIndex =
                getColumnIndexOrThrow(cursor, "brightness")
            val curvePathIndex =
                getColumnIndexOrThrow(cursor, "curvePath")
            val createTimeMillisIndex =
              getColumnIndexOrThrow(cursor, "createTimeMillis")
            val arrayList =
              ArrayList<ScanFileRoom>(cursor.count)
            while (cursor.moveToNext()) {
                val item = ScanFileRoom();
                item.id = cursor.getInt(idIndex)
                item.model = cursor.getString(modelIndex)
                item.filePath = cursor.getString(filePathIndex)
                item.fileName = cursor.getString(fileNameIndex)
                item.contrast = cursor.getInt(contrastIndex)
                item.brightness = cursor.getInt(brightnessIndex)
                item.curvePath = cursor.getString(curvePathIndex)
                item.createTimeMillis = cursor.getLong(createTimeMillisIndex)
                arrayList.add(item)
            }
            return arrayList
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Looks up one DocFileRoom by id and returns null when no row matches. Only the first row is
     * read, through moveToFirst.
     */
    override fun getDocFileById(id: Long): DocFileRoom? {
        var result: DocFileRoom? = null
        val statement =
            RoomSQLiteQuery.acquire("SELECT * FROM DocFileRoom WHERE id = ?", 1)
        statement.bindLong(1, id)
        val database = database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor =
            query(database, statement, false, null)
        try {
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val modelIndex =
                getColumnIndexOrThrow(cursor, "model")
            val typeIndex =
                getColumnIndexOrThrow(cursor, "type")
            val uriIndex =
                getColumnIndexOrThrow(cursor, "uri")
            val nameIndex =
                getColumnIndexOrThrow(cursor, "name")
            val createTimeMillisIndex =
                getColumnIndexOrThrow(cursor, "createTimeMillis")
            val sizeIndex =
                getColumnIndexOrThrow(cursor, "size")
            if (cursor.moveToFirst()) {
                val item = DocFileRoom()
                item.id = cursor.getInt(idIndex)
                item.model = cursor.getString(modelIndex)
                item.type = cursor.getInt(typeIndex)
                // A matching row with a NULL uri or size throws NullPointerException instead of
                // returning a partly filled object.
                item.uri =
                    (if (cursor.isNull(uriIndex)) null else cursor.getString(
                        uriIndex
                    ))!!
                item.name = cursor.getString(nameIndex)
                item.createTimeMillis = cursor.getString(createTimeMillisIndex)
                item.size =
                    (if (cursor.isNull(sizeIndex)) null else cursor.getString(
                        sizeIndex
                    ))!!
                result = item
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Inserts inside an explicit transaction and returns the id reported by the insert adapter. If
     * insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * insert back.
     */
    override fun insert(item: DocFileRoom?): Long {
        val database = database as RoomDatabase
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        // The try block's value is returned only after the finally block has ended the
        // transaction.
        return try {
            val insertAdapter = insertAdapter as MultiEntityInsertAdapter?
            val insertionId: Long = insertAdapter!!.insertAndReturnId(item)
            database.setTransactionSuccessful()
            insertionId
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs the update adapter's handle inside a transaction. An exception skips
     * setTransactionSuccessful, so endTransaction discards the change.
     */
    override fun update(item: DocFileRoom?) {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (updateAdapter as MultiEntityDeleteUpdateAdapter).handle(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Uses the same transaction pattern with deleteAdapter. The constructor's kind decides which
     * adapter variant handles the item.
     */
    override fun delete(item: DocFileRoom) {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (deleteAdapter as MultiEntityDeleteUpdateAdapter).handle(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the scan file with this id, or null. curvePath must be non-NULL in that row, or the
     * !! throws NullPointerException.
     */
    override fun getScanFileById(id: Long): ScanFileRoom? {
        var result: ScanFileRoom? = null
        val statement =
            RoomSQLiteQuery.acquire("SELECT * FROM ScanFileRoom WHERE id = ?", 1)
        statement.bindLong(1, id)
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        val cursor =
            query(database, statement, false, null)
        try {
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val modelIndex =
                getColumnIndexOrThrow(cursor, "model")
            val filePathIndex =
                getColumnIndexOrThrow(cursor, "filePath")
            val fileNameIndex =
                getColumnIndexOrThrow(cursor, "fileName")
            val contrastIndex =
                getColumnIndexOrThrow(cursor, "contrast")
            val brightnessIndex =
                getColumnIndexOrThrow(cursor, "brightness")
            val curvePathIndex =
                getColumnIndexOrThrow(cursor, "curvePath")
            val createTimeMillisIndex =
                getColumnIndexOrThrow(cursor, "createTimeMillis")
            if (cursor.moveToFirst()) {
                val item = ScanFileRoom()
                item.id = cursor.getInt(idIndex)
                item.model = cursor.getString(modelIndex)
                item.filePath = cursor.getString(filePathIndex)
                item.fileName = cursor.getString(fileNameIndex)
                item.contrast = cursor.getInt(contrastIndex)
                item.brightness = cursor.getInt(brightnessIndex)
                item.curvePath = (if (cursor.isNull(curvePathIndex)) null else cursor.getString(
                    curvePathIndex
                ))!!
                item.createTimeMillis = cursor.getLong(createTimeMillisIndex)
                result = item
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Binds SQL NULL when `fileName` is null. `fileName = NULL` is never true in SQL, so a null name
     * always returns null.
     */
    override fun getBeanByFileName(fileName: String?): ScanFileRoom? {
        var result: ScanFileRoom? = null
        val statement =
            RoomSQLiteQuery.acquire("SELECT * FROM ScanFileRoom WHERE fileName = ?", 1)
        if (fileName == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, fileName)
        }
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        val cursor =
            query(database, statement, false, null)
        try {
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val modelIndex =
                getColumnIndexOrThrow(cursor, "model")
            val filePathIndex =
                getColumnIndexOrThrow(cursor, "filePath")
            val fileNameIndex =
                getColumnIndexOrThrow(cursor, "fileName")
            val contrastIndex =
                getColumnIndexOrThrow(cursor, "contrast")
            val brightnessIndex =
                getColumnIndexOrThrow(cursor, "brightness")
            val curvePathIndex =
                getColumnIndexOrThrow(cursor, "curvePath")
            val createTimeMillisIndex =
                getColumnIndexOrThrow(cursor, "createTimeMillis")
            // When several rows share the fileName, only the first one the cursor yields is
            // returned.
            if (cursor.moveToFirst()) {
                val item = ScanFileRoom()
                item.id = cursor.getInt(idIndex)
                item.model = cursor.getString(modelIndex)
                item.filePath = cursor.getString(filePathIndex)
                item.fileName = cursor.getString(fileNameIndex)
                item.contrast = cursor.getInt(contrastIndex)
                item.brightness = cursor.getInt(brightnessIndex)
                item.curvePath = (if (cursor.isNull(curvePathIndex)) null else cursor.getString(
                    curvePathIndex
                ))!!
                item.createTimeMillis = cursor.getLong(createTimeMillisIndex)
                result = item
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Runs deleteStatement, the shared statement built by the constructor, without binding any
     * arguments. acquire hands out a reusable compiled statement. release in finally returns it
     * even when executeUpdateDelete throws, so later calls can acquire it again.
     */
    override fun deleteAllBeans() {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        val sharedStatement = deleteStatement as SharedSQLiteStatement?
        val statement: SupportSQLiteStatement = sharedStatement!!.acquire()
        // The statement is acquired before the transaction begins and released only after it ends.
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            sharedStatement.release(statement)
        }
    }

    /**
     * Binds fileName, or SQL NULL, as parameter 1 of the same shared deleteStatement that
     * deleteAllBeans uses, then runs it in a transaction.
     */
    override fun deleteByName(fileName: String?) {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        val sharedStatement = deleteStatement as SharedSQLiteStatement?
        val statement: SupportSQLiteStatement = sharedStatement!!.acquire()
        if (fileName == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, fileName)
        }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            sharedStatement.release(statement)
        }
    }

    /**
     * Passes the item unchanged to the insertAdapter that the DocFileRoom and ScanFileRoom
     * overloads also use, so the constructor's kind decides which insert variant handles it.
     */
    override fun insert(item: WebUrlRoom?): Long {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        database.beginTransaction()
        return try {
            val insertAdapter = insertAdapter as MultiEntityInsertAdapter?
            val insertionId: Long = insertAdapter!!.insertAndReturnId(item)
            database.setTransactionSuccessful()
            insertionId
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Uses the same updateAdapter field as the DocFileRoom and ScanFileRoom update overloads.
     */
    override fun update(item: WebUrlRoom?) {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (updateAdapter as MultiEntityDeleteUpdateAdapter).handle(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Uses the same deleteAdapter field as the other delete overloads, inside its own transaction.
     */
    override fun delete(item: WebUrlRoom) {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (deleteAdapter as MultiEntityDeleteUpdateAdapter).handle(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the WebUrlRoom with this id, or null. name must be non-NULL in that row, or the !!
     * throws NullPointerException; url is read as it is.
     */
    override fun getBeanById(id: Long): WebUrlRoom? {
        var result: WebUrlRoom? = null
        val statement =
            RoomSQLiteQuery.acquire("SELECT * FROM WebUrlRoom WHERE id = ?", 1)
        statement.bindLong(1, id)
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        val cursor =
            query(database, statement, false, null)
        try {
            val idIndex =
                getColumnIndexOrThrow(cursor, "id")
            val urlIndex =
                getColumnIndexOrThrow(cursor, "url")
            val nameIndex =
                getColumnIndexOrThrow(cursor, "name")
            if (cursor.moveToFirst()) {
                val webUrlRoom = WebUrlRoom()
                webUrlRoom.id = cursor.getInt(idIndex)
                webUrlRoom.url = cursor.getString(urlIndex)
                webUrlRoom.name = (if (cursor.isNull(nameIndex)) null else cursor.getString(
                    nameIndex
                ))!!
                result = webUrlRoom
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Passes the nullable item straight to the delete adapter's handle inside a transaction.
     */
    override fun delete(item: ScanFileRoom?) {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (deleteAdapter as MultiEntityDeleteUpdateAdapter).handle(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the insert adapter's id. The transaction is committed only if insertAndReturnId
     * returns normally.
     */
    override fun insert(item: ScanFileRoom?): Long {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        database.beginTransaction()
        return try {
            val insertAdapter = insertAdapter as MultiEntityInsertAdapter?
            val insertionId: Long = insertAdapter!!.insertAndReturnId(item)
            database.setTransactionSuccessful()
            insertionId
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs the shared updateAdapter inside a transaction. The change is kept only if handle
     * returns without throwing.
     */
    override fun update(item: ScanFileRoom?) {
        val database = database as RoomDatabase?
        database!!.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (updateAdapter as MultiEntityDeleteUpdateAdapter).handle(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

}
