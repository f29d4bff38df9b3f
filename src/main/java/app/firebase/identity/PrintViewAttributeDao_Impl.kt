/*
 * Maps rows of the PrintDetailsRoom and ViewAttributeRoom tables to beans and back, implementing
 * both DAO interfaces in one class whose Any? fields are filled by the constructor according to
 * its kind. Read methods take a pooled query, bind arguments, copy each cursor row into a new
 * bean, and close the cursor and release the query in finally. Write methods first run Room's
 * suspending-transaction check. Each then makes one adapter call or runs one shared statement
 * inside a transaction that commits only if that call returns. Each write method casts one field,
 * so it works only on an instance whose kind put a matching object in that field; the query
 * methods read only __db, which both kinds set.
 */
package app.firebase.identity

import app.room.dao.MultiEntityDeleteUpdateAdapter
import app.room.dao.MultiEntityInsertAdapter
import app.room.dao.MultiSharedQueryStatement
import app.room.dao.ViewAttributeInsertAdapter
import app.room.dao.ViewAttributeUpdateAdapter
import android.database.Cursor
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.brabenia.room.bean.PrintDetailsRoom
import com.brabenia.room.bean.ViewAttributeRoom
import com.brabenia.room.dao.PrintDetailsDao
import com.brabenia.room.dao.ViewAttributeDao
import com.pelrinia.printer.print.ui.MultiDelegate

/**
 * Room DAO implementation for [PrintDetailsDao] and [ViewAttributeDao].
 * The fields hold different objects depending on the kind the instance was built with.
 */
class PrintViewAttributeDao_Impl : PrintDetailsDao, ViewAttributeDao {
  /**
   * The fields are typed Any? because their contents depend on the kind. Each method
   * casts a field to the type it needs.
   */
  @JvmField val __deletionAdapterOrConverter: Any?
  @JvmField val __updateOrDeletionAdapter: Any?
  @JvmField val __preparedStmtOfUpdate: Any?
  @JvmField val __db: Any?
  @JvmField val __insertionAdapter: Any?
  @JvmField val __preparedStmtOfDelete: Any?
  @JvmField val __updateAdapterOrStatement: Any?
  @JvmField var upsertOrDeleteAllStatement: Any? = null

  /**
   * Kind 3 fills the fields with ViewAttributeRoom-side objects: insert and update adapters, plus
   * an upsertion adapter. Any other kind fills them with multi-entity adapters and shared
   * statements. From the casts below: insert, update and upsert of ViewAttributeRoom need kind 3.
   * updateSnByMac, deleteAllBeans, and insert and delete of PrintDetailsRoom need another kind.
   * The remaining writes find a castable object in either kind, and all queries work in both.
   */
  constructor(database: RoomDatabase, kind: Int) {
    // Kotlin requires every branch to assign each val exactly once, so a new field must be
    // assigned in both branches or the class will not compile.
    when (kind) {
      3 -> {
        __deletionAdapterOrConverter = MultiDelegate()
        __db = database
        // These adapters receive this DAO while the constructor is still running, before the
        // fields assigned after this line are set.
        __insertionAdapter = ViewAttributeInsertAdapter(this, database, 0)
        __updateOrDeletionAdapter = MultiEntityDeleteUpdateAdapter(database, 7)
        __updateAdapterOrStatement = ViewAttributeUpdateAdapter(this, database, 0)
        __preparedStmtOfUpdate = MultiSharedQueryStatement(database, 7)
        __preparedStmtOfDelete = MultiSharedQueryStatement(database, 8)
        // The upsertion adapter pairs its own insert and update adapter instances, built with 1.
        // They are separate from the ones stored in __insertionAdapter and
        // __updateAdapterOrStatement, and only upsert uses this pair.
        upsertOrDeleteAllStatement = EntityUpsertionAdapter<Any?>(
          ViewAttributeInsertAdapter(this, database, 1),
          ViewAttributeUpdateAdapter(this, database, 1)
        )
      }
      else -> {
        // Every kind other than 3 lands here, including 0 and negative values.
        __db = database
        __insertionAdapter = MultiEntityInsertAdapter(database, 2)
        __deletionAdapterOrConverter = MultiEntityDeleteUpdateAdapter(database, 3)
        __updateOrDeletionAdapter = MultiEntityDeleteUpdateAdapter(database, 4)
        __updateAdapterOrStatement = MultiSharedQueryStatement(database, 2)
        __preparedStmtOfUpdate = MultiSharedQueryStatement(database, 3)
        __preparedStmtOfDelete = MultiSharedQueryStatement(database, 4)
        // In this kind the var holds a shared statement, which deleteAllBeans casts to; upsert
        // casts the same field to EntityUpsertionAdapter and so throws ClassCastException on this
        // kind.
        upsertOrDeleteAllStatement = MultiSharedQueryStatement(database, 5)
      }
    }
  }

  // === 打印明细 ===
  override fun getAllBeans(): List<PrintDetailsRoom> {
    // Rows come back highest id first: ids 1, 2 and 5 are returned as 5, 2, 1.
    val _sql: String = "SELECT * FROM PrintDetailsRoom ORDER BY id DESC"
    // The second argument is the number of placeholders, here none; the query object comes from
    // Room's pool and is returned by release in finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _db: RoomDatabase = __db as RoomDatabase
    // Room's check that this blocking call is not made while a suspending transaction is open; it
    // throws before any SQL runs.
    _db.assertNotSuspendingTransaction()
    // maybeCopy is false and no cancellation signal is passed, so the cursor is read directly and
    // the query cannot be cancelled midway.
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      // Indexes are looked up once by column name, so the table's column order does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfNickName: Int = getColumnIndexOrThrow(_cursor, "nickName")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfMac: Int = getColumnIndexOrThrow(_cursor, "mac")
      val _cursorIndexOfSn: Int = getColumnIndexOrThrow(_cursor, "sn")
      val _cursorIndexOfFirmwareVersion: Int =
        getColumnIndexOrThrow(_cursor, "firmwareVersion")
      // Capacity is preset to the row count; an empty table yields an empty list, never null.
      val _result: MutableList<PrintDetailsRoom> = ArrayList<PrintDetailsRoom>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: PrintDetailsRoom = PrintDetailsRoom()
        val _tmpValue: Long
        _tmpValue = _cursor.getLong(_cursorIndexOfId)
        _item.id = _tmpValue
        _item.nickName = _cursor.getString(_cursorIndexOfNickName)
        _item.name = _cursor.getString(_cursorIndexOfName)
        _item.mac = _cursor.getString(_cursorIndexOfMac)
        _item.sn = _cursor.getString(_cursorIndexOfSn)
        _item.firmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing and releasing in finally also runs when a getter throws, so neither the cursor nor
      // the pooled query leaks.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns a bean built from the first row matching id, or null when no row matches.
   */
  override fun getBeanById(id: Long): PrintDetailsRoom? {
    val _sql: String = "SELECT * FROM PrintDetailsRoom WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Placeholder indexes are 1-based: the single ? in the WHERE clause is index 1.
    _statement.bindLong(_argIndex, id)
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfNickName: Int = getColumnIndexOrThrow(_cursor, "nickName")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfMac: Int = getColumnIndexOrThrow(_cursor, "mac")
      val _cursorIndexOfSn: Int = getColumnIndexOrThrow(_cursor, "sn")
      val _cursorIndexOfFirmwareVersion: Int =
        getColumnIndexOrThrow(_cursor, "firmwareVersion")
      val _result: PrintDetailsRoom?
      if (_cursor.moveToFirst()) {
        _result = PrintDetailsRoom()
        val _tmpValue: Long
        _tmpValue = _cursor.getLong(_cursorIndexOfId)
        _result.id = _tmpValue
        _result.nickName = _cursor.getString(_cursorIndexOfNickName)
        _result.name = _cursor.getString(_cursorIndexOfName)
        _result.mac = _cursor.getString(_cursorIndexOfMac)
        _result.sn = _cursor.getString(_cursorIndexOfSn)
        _result.firmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Binds name to placeholder 1 and id to placeholder 2, so the shared statement's SQL must use
   * that order.
   */
  override fun updateNameById(id: Long, name: String?) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _stmt: SharedSQLiteStatement = __preparedStmtOfUpdate as MultiSharedQueryStatement
    val _sharedStmt: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    // A null name is bound as SQL NULL rather than throwing.
    if (name == null) {
      _sharedStmt.bindNull(_argIndex)
    } else {
      _sharedStmt.bindString(_argIndex, name)
    }
    _argIndex = 2
    _sharedStmt.bindLong(_argIndex, id)
    // The transaction starts after binding. The row count from executeUpdateDelete is discarded,
    // so the caller cannot tell whether any row matched.
    _db.beginTransaction()
    try {
      _sharedStmt.executeUpdateDelete()
      _db.setTransactionSuccessful()
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, otherwise it rolls
      // back. The statement is released afterwards so the next acquire can reuse it.
      _db.endTransaction()
      _stmt.release(_sharedStmt)
    }
  }

  /**
   * Binds sn to placeholder 1 and mac to placeholder 2, the reverse of the parameter order. Only a
   * non-3 kind stores a shared statement in __updateAdapterOrStatement.
   */
  override fun updateSnByMac(mac: String?, sn: String?) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _stmt: SharedSQLiteStatement = __updateAdapterOrStatement as MultiSharedQueryStatement
    val _sharedStmt: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    if (sn == null) {
      _sharedStmt.bindNull(_argIndex)
    } else {
      _sharedStmt.bindString(_argIndex, sn)
    }
    _argIndex = 2
    // As with sn, a null mac is bound as SQL NULL instead of being rejected.
    if (mac == null) {
      _sharedStmt.bindNull(_argIndex)
    } else {
      _sharedStmt.bindString(_argIndex, mac)
    }
    _db.beginTransaction()
    try {
      _sharedStmt.executeUpdateDelete()
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
      _stmt.release(_sharedStmt)
    }
  }

  /**
   * Binds firmwareVersion to placeholder 1 and mac to placeholder 2, each as NULL when the
   * argument is null, then executes inside a transaction.
   */
  override fun updateFirmwareVersion(mac: String?, firmwareVersion: String?) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _stmt: SharedSQLiteStatement = __preparedStmtOfUpdate as MultiSharedQueryStatement
    val _sharedStmt: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    if (firmwareVersion == null) {
      _sharedStmt.bindNull(_argIndex)
    } else {
      _sharedStmt.bindString(_argIndex, firmwareVersion)
    }
    _argIndex = 2
    if (mac == null) {
      _sharedStmt.bindNull(_argIndex)
    } else {
      _sharedStmt.bindString(_argIndex, mac)
    }
    _db.beginTransaction()
    try {
      _sharedStmt.executeUpdateDelete()
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
      _stmt.release(_sharedStmt)
    }
  }

  /**
   * Runs the shared statement with no bound arguments; the cast succeeds only on a non-3 kind,
   * where this field holds a MultiSharedQueryStatement.
   */
  override fun deleteAllBeans() {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _stmt: SharedSQLiteStatement = upsertOrDeleteAllStatement as MultiSharedQueryStatement
    val _sharedStmt: SupportSQLiteStatement = _stmt.acquire()
    _db.beginTransaction()
    try {
      _sharedStmt.executeUpdateDelete()
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
      _stmt.release(_sharedStmt)
    }
  }

  /**
   * Binds mac, or NULL when it is null, to the single placeholder and executes it in its own
   * transaction.
   */
  override fun deleteByMac(mac: String?) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _stmt: SharedSQLiteStatement = __preparedStmtOfDelete as MultiSharedQueryStatement
    val _sharedStmt: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    if (mac == null) {
      _sharedStmt.bindNull(_argIndex)
    } else {
      _sharedStmt.bindString(_argIndex, mac)
    }
    _db.beginTransaction()
    try {
      _sharedStmt.executeUpdateDelete()
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
      _stmt.release(_sharedStmt)
    }
  }

  /**
   * The value from insertAndReturnId is kept and returned inside try. The finally block's
   * endTransaction still runs before the caller receives it, so the commit is complete by then.
   */
  override fun insert(bean: PrintDetailsRoom): Long {
    val _result: Long
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      // On kind 3 this field holds a ViewAttributeInsertAdapter, so this cast throws
      // ClassCastException there.
      _result = (this.__insertionAdapter as MultiEntityInsertAdapter).insertAndReturnId(bean)
      _db.setTransactionSuccessful()
      return _result
    } finally {
      _db.endTransaction()
    }
  }

  /**
   * Needs a non-3 kind: kind 3 stores a MultiDelegate in __deletionAdapterOrConverter, which fails
   * this cast.
   */
  override fun delete(bean: PrintDetailsRoom) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      (__deletionAdapterOrConverter as MultiEntityDeleteUpdateAdapter).handle(bean)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }

  /**
   * Both kinds store a MultiEntityDeleteUpdateAdapter in __updateOrDeletionAdapter, so the cast
   * succeeds whichever kind was used.
   */
  override fun update(bean: PrintDetailsRoom) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      (__updateOrDeletionAdapter as MultiEntityDeleteUpdateAdapter).handle(bean)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }

  // === 打印预览属性 ===
  override fun getAllViewAttributeRooms(): List<ViewAttributeRoom> {
    // Same cursor walk as getAllBeans, mapping nine columns instead of six.
    val _sql: String = "SELECT * FROM ViewAttributeRoom ORDER BY id DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSaveName: Int = getColumnIndexOrThrow(_cursor, "saveName")
      val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
      val _cursorIndexOfSpecification: Int = getColumnIndexOrThrow(_cursor, "specification")
      val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "filePath")
      val _cursorIndexOfPaperType: Int = getColumnIndexOrThrow(_cursor, "paperType")
      // isHorizontal is stored as an integer and turned into a Boolean per row below.
      val _cursorIndexOfIsHorizontal: Int = getColumnIndexOrThrow(_cursor, "isHorizontal")
      val _cursorIndexOfList: Int = getColumnIndexOrThrow(_cursor, "list")
      val _cursorIndexOfPrintTemplate: Int = getColumnIndexOrThrow(_cursor, "printTemplate")
      val _result: MutableList<ViewAttributeRoom> = ArrayList<ViewAttributeRoom>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ViewAttributeRoom = ViewAttributeRoom()
        val _tmpValue: Long
        _tmpValue = _cursor.getLong(_cursorIndexOfId)
        _item.id = _tmpValue
        _item.saveName = _cursor.getString(_cursorIndexOfSaveName)
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime)
        _item.specification = _cursor.getString(_cursorIndexOfSpecification)
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath)
        val _tmpPaperType: Int
        _tmpPaperType = _cursor.getInt(_cursorIndexOfPaperType)
        _item.paperType = _tmpPaperType
        val _tmpIsHorizontal: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsHorizontal)
        // Any nonzero value counts as true: 1 or 2 give true, 0 gives false.
        _tmpIsHorizontal = _tmp != 0
        _item.isHorizontal = _tmpIsHorizontal
        val _tmpList: String?
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmpList = null
        } else {
          _tmpList = _cursor.getString(_cursorIndexOfList)
        }
        // parseList is the converter's static half, so no kind-3 field is read here. The list
        // column is NOT NULL, so _tmpList is never null.
        _item.list = MultiDelegate.parseList(_tmpList!!)
        _item.printTemplate = _cursor.getString(_cursorIndexOfPrintTemplate)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Maps the first row whose id matches, using the same column handling as
   * getAllViewAttributeRooms, or returns null when none matches.
   */
  override fun getViewAttributeRoomById(id: Long): ViewAttributeRoom? {
    val _sql: String = "SELECT * FROM ViewAttributeRoom WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSaveName: Int = getColumnIndexOrThrow(_cursor, "saveName")
      val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
      val _cursorIndexOfSpecification: Int = getColumnIndexOrThrow(_cursor, "specification")
      val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "filePath")
      val _cursorIndexOfPaperType: Int = getColumnIndexOrThrow(_cursor, "paperType")
      val _cursorIndexOfIsHorizontal: Int = getColumnIndexOrThrow(_cursor, "isHorizontal")
      val _cursorIndexOfList: Int = getColumnIndexOrThrow(_cursor, "list")
      val _cursorIndexOfPrintTemplate: Int = getColumnIndexOrThrow(_cursor, "printTemplate")
      val _result: ViewAttributeRoom?
      if (_cursor.moveToFirst()) {
        _result = ViewAttributeRoom()
        val _tmpValue: Long
        _tmpValue = _cursor.getLong(_cursorIndexOfId)
        _result.id = _tmpValue
        _result.saveName = _cursor.getString(_cursorIndexOfSaveName)
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime)
        _result.specification = _cursor.getString(_cursorIndexOfSpecification)
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath)
        _result.paperType = _cursor.getInt(_cursorIndexOfPaperType)
        _result.isHorizontal = _cursor.getInt(_cursorIndexOfIsHorizontal) != 0
        val _tmpList: String? = if (_cursor.isNull(_cursorIndexOfList)) null else _cursor.getString(_cursorIndexOfList)
        // If the list column were NULL, the !! would throw NullPointerException before parseList
        // runs, so the method would fail rather than return a bean.
        _result.list = MultiDelegate.parseList(_tmpList!!)
        _result.printTemplate = _cursor.getString(_cursorIndexOfPrintTemplate)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * LIMIT 1 returns a single row even when several share the same saveName. A null name binds
   * NULL, and saveName = NULL is never true in SQL, so that call returns null.
   */
  override fun findByName(name: String?): ViewAttributeRoom? {
    val _sql: String = "SELECT * FROM ViewAttributeRoom WHERE saveName = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (name == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, name)
    }
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSaveName: Int = getColumnIndexOrThrow(_cursor, "saveName")
      val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
      val _cursorIndexOfSpecification: Int = getColumnIndexOrThrow(_cursor, "specification")
      val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "filePath")
      val _cursorIndexOfPaperType: Int = getColumnIndexOrThrow(_cursor, "paperType")
      val _cursorIndexOfIsHorizontal: Int = getColumnIndexOrThrow(_cursor, "isHorizontal")
      val _cursorIndexOfList: Int = getColumnIndexOrThrow(_cursor, "list")
      val _cursorIndexOfPrintTemplate: Int = getColumnIndexOrThrow(_cursor, "printTemplate")
      val _result: ViewAttributeRoom?
      if (_cursor.moveToFirst()) {
        _result = ViewAttributeRoom()
        val _tmpValue: Long
        _tmpValue = _cursor.getLong(_cursorIndexOfId)
        _result.id = _tmpValue
        _result.saveName = _cursor.getString(_cursorIndexOfSaveName)
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime)
        _result.specification = _cursor.getString(_cursorIndexOfSpecification)
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath)
        _result.paperType = _cursor.getInt(_cursorIndexOfPaperType)
        _result.isHorizontal = _cursor.getInt(_cursorIndexOfIsHorizontal) != 0
        val _tmpList: String? = if (_cursor.isNull(_cursorIndexOfList)) null else _cursor.getString(_cursorIndexOfList)
        _result.list = MultiDelegate.parseList(_tmpList!!)
        _result.printTemplate = _cursor.getString(_cursorIndexOfPrintTemplate)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * As with findByName, LIMIT 1 keeps one row among duplicates, and a null createTime binds NULL,
   * which matches no row.
   */
  override fun findByCreateTime(createTime: String?): ViewAttributeRoom? {
    val _sql: String = "SELECT * FROM ViewAttributeRoom WHERE createTime = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (createTime == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, createTime)
    }
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSaveName: Int = getColumnIndexOrThrow(_cursor, "saveName")
      val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
      val _cursorIndexOfSpecification: Int = getColumnIndexOrThrow(_cursor, "specification")
      val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "filePath")
      val _cursorIndexOfPaperType: Int = getColumnIndexOrThrow(_cursor, "paperType")
      val _cursorIndexOfIsHorizontal: Int = getColumnIndexOrThrow(_cursor, "isHorizontal")
      val _cursorIndexOfList: Int = getColumnIndexOrThrow(_cursor, "list")
      val _cursorIndexOfPrintTemplate: Int = getColumnIndexOrThrow(_cursor, "printTemplate")
      val _result: ViewAttributeRoom?
      if (_cursor.moveToFirst()) {
        _result = ViewAttributeRoom()
        val _tmpValue: Long
        _tmpValue = _cursor.getLong(_cursorIndexOfId)
        _result.id = _tmpValue
        _result.saveName = _cursor.getString(_cursorIndexOfSaveName)
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime)
        _result.specification = _cursor.getString(_cursorIndexOfSpecification)
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath)
        _result.paperType = _cursor.getInt(_cursorIndexOfPaperType)
        _result.isHorizontal = _cursor.getInt(_cursorIndexOfIsHorizontal) != 0
        val _tmpList: String? = if (_cursor.isNull(_cursorIndexOfList)) null else _cursor.getString(_cursorIndexOfList)
        _result.list = MultiDelegate.parseList(_tmpList!!)
        _result.printTemplate = _cursor.getString(_cursorIndexOfPrintTemplate)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Binds id as a long to the single placeholder and executes the statement held in
   * __preparedStmtOfDelete inside its own transaction.
   */
  override fun deleteById(id: Long) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    val _stmt: SharedSQLiteStatement = __preparedStmtOfDelete as MultiSharedQueryStatement
    val _sharedStmt: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    _sharedStmt.bindLong(_argIndex, id)
    _db.beginTransaction()
    try {
      _sharedStmt.executeUpdateDelete()
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
      _stmt.release(_sharedStmt)
    }
  }

  /**
   * Returns nothing, unlike the PrintDetailsRoom insert. The cast succeeds only on kind 3, where
   * __insertionAdapter holds a ViewAttributeInsertAdapter.
   */
  override fun insert(bean: ViewAttributeRoom) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      (__insertionAdapter as ViewAttributeInsertAdapter).insert(bean)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }

  /**
   * Both kinds store a MultiEntityDeleteUpdateAdapter in __updateOrDeletionAdapter, so this cast
   * succeeds on either kind.
   */
  override fun delete(bean: ViewAttributeRoom) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      (__updateOrDeletionAdapter as MultiEntityDeleteUpdateAdapter).handle(bean)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }

  /**
   * Needs kind 3, where __updateAdapterOrStatement holds a ViewAttributeUpdateAdapter; on other
   * kinds it holds a shared statement and the cast throws.
   */
  override fun update(bean: ViewAttributeRoom) {
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      (__updateAdapterOrStatement as ViewAttributeUpdateAdapter).handle(bean)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }

  /**
   * The type argument is erased at runtime, so only the EntityUpsertionAdapter class is checked. A
   * non-3 kind, whose field holds a shared statement, throws ClassCastException here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun upsert(bean: ViewAttributeRoom): Long {
    val _result: Long
    val _db: RoomDatabase = __db as RoomDatabase
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      // Room's upsert first tries an insert and, on a uniqueness conflict, updates instead. The
      // insert path returns the new row id; the update path returns -1.
      _result = (upsertOrDeleteAllStatement as EntityUpsertionAdapter<ViewAttributeRoom>).upsertAndReturnId(bean)
      _db.setTransactionSuccessful()
      return _result
    } finally {
      _db.endTransaction()
    }
  }
}
