/*
 * Implements AppDatabase. It builds the SQLite open helper, tracks changes on the six tables,
 * wipes them all on request, and creates each DAO on first use. DAO accessors use double-checked
 * locking on volatile fields, so concurrent callers share one instance per DAO. Schema open
 * callbacks pass through SchemaOpenHelperCallback. That class uses callbacks() and onOpened() to
 * reach Room's protected callback list and open handling.
 */
package com.brabenia.room;

import app.note.room.NoteDaoImpl;

import app.room.dao.RoomDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.firebase.identity.PrintViewAttributeDao_Impl;

import com.brabenia.room.dao.DocFileDao;
import com.brabenia.room.dao.NoteDao;
import com.brabenia.room.dao.PrintDetailsDao;
import com.brabenia.room.dao.ScanFileDao;
import com.brabenia.room.dao.ViewAttributeDao;
import com.brabenia.room.dao.WebUrlDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.SchemaOpenHelperCallback;

import app.room.dao.MultiEntityInsertAdapter;
import app.room.dao.MultiEntityDeleteUpdateAdapter;
import app.room.dao.MultiSharedQueryStatement;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its accessor first runs. Volatile lets the unlocked read see a
   * fully built object.
   */
  private volatile NoteDao _noteDao;

  private volatile PrintDetailsDao _printDetailsDao;

  private volatile WebUrlDao _webUrlDao;

  private volatile DocFileDao _docFileDao;

  private volatile ViewAttributeDao _viewAttributeDao;

  private volatile ScanFileDao _scanFileDao;

  /**
   * Room's callback list and open hooks are protected; SchemaOpenHelperCallback reaches them here.
   */
  public List<? extends Callback> callbacks() {
    return mCallbacks;
  }

  /**
   * Stores the opened database and starts the invalidation tracker on it. Observers are not told
   * about table changes until this has run.
   */
  public void onOpened(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings are the identity and legacy hashes that RoomOpenHelper checks against the
    // schema recorded in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new SchemaOpenHelperCallback(this), "cf571ac460d219a165df8b9129b1d684", "46f14d026ff0aae512cd4e94da12f6a6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory carried by the configuration builds the real helper, so the SQLite
    // implementation comes from the builder, not this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so both maps are empty. Note is the table name set on NoteRoom;
    // the other tables take their class names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Note","PrintDetailsRoom","WebUrlRoom","DocFileRoom","ViewAttributeRoom","ScanFileRoom");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is blocking work, so a call on the main thread fails this assertion.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure partway rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Note`");
      _db.execSQL("DELETE FROM `PrintDetailsRoom`");
      _db.execSQL("DELETE FROM `WebUrlRoom`");
      _db.execSQL("DELETE FROM `DocFileRoom`");
      _db.execSQL("DELETE FROM `ViewAttributeRoom`");
      _db.execSQL("DELETE FROM `ScanFileRoom`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even after a failed delete. A full WAL checkpoint writes the log
      // into the main file, then VACUUM shrinks the file. VACUUM cannot run inside a transaction,
      // so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    // Fast path without locking once the DAO exists. The second null check under the lock stops
    // two threads from both building one.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          // All fields are set before the instance is published to the volatile field, so no
          // caller sees a half-wired DAO.
          NoteDaoImpl _impl = new NoteDaoImpl();
          _impl.target = this;
          _impl.helper = new MultiEntityInsertAdapter(this, 1);
          _impl.store = new MultiEntityDeleteUpdateAdapter(this, 2);
          _impl.session = new MultiSharedQueryStatement(this, 1);
          _noteDao = _impl;
        }
        return _noteDao;
      }
    }
  }

  @Override
  public PrintDetailsDao printDetailsDao() {
    if (_printDetailsDao != null) {
      return _printDetailsDao;
    } else {
      synchronized(this) {
        if(_printDetailsDao == null) {
          // PrintViewAttributeDao_Impl also backs viewAttributeDao, with 3 instead of 2; only this
          // argument differs.
          _printDetailsDao = new PrintViewAttributeDao_Impl(this, 2);
        }
        return _printDetailsDao;
      }
    }
  }

  @Override
  public WebUrlDao webUrlDao() {
    if (_webUrlDao != null) {
      return _webUrlDao;
    } else {
      synchronized(this) {
        if(_webUrlDao == null) {
          // RoomDaoImpl also backs docFileDao and scanFileDao. The three are told apart only by
          // the arguments 5, 3 and 4.
          _webUrlDao = new RoomDaoImpl(this, 5);
        }
        return _webUrlDao;
      }
    }
  }

  @Override
  public DocFileDao docFileDao() {
    if (_docFileDao != null) {
      return _docFileDao;
    } else {
      synchronized(this) {
        if(_docFileDao == null) {
          _docFileDao = new RoomDaoImpl(this, 3);
        }
        return _docFileDao;
      }
    }
  }

  @Override
  public ViewAttributeDao viewAttributeDao() {
    if (_viewAttributeDao != null) {
      return _viewAttributeDao;
    } else {
      synchronized(this) {
        if(_viewAttributeDao == null) {
          _viewAttributeDao = new PrintViewAttributeDao_Impl(this, 3);
        }
        return _viewAttributeDao;
      }
    }
  }

  @Override
  public ScanFileDao scanFileDao() {
    if (_scanFileDao != null) {
      return _scanFileDao;
    } else {
      synchronized(this) {
        if(_scanFileDao == null) {
          _scanFileDao = new RoomDaoImpl(this, 4);
        }
        return _scanFileDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so Room expects no converter instances to be supplied for
    // any of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WebUrlDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DocFileDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PrintDetailsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ViewAttributeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScanFileDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
