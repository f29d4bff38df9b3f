/*
 * Room database over six entity tables at schema version 1, with no exported schema. MultiDelegate
 * supplies type conversion, and there is one abstract accessor per DAO. Callers get the database
 * through the static getDatabase, which goes through DatabaseProvider. Each accessor is
 * implemented by AppDatabase_Impl.
 */
package com.brabenia.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.brabenia.room.bean.DocFileRoom;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.bean.PrintDetailsRoom;
import com.brabenia.room.bean.ScanFileRoom;
import com.brabenia.room.bean.ViewAttributeRoom;
import com.brabenia.room.bean.WebUrlRoom;
import com.brabenia.room.dao.DocFileDao;
import com.brabenia.room.dao.NoteDao;
import com.brabenia.room.dao.PrintDetailsDao;
import com.brabenia.room.dao.ScanFileDao;
import com.brabenia.room.dao.ViewAttributeDao;
import com.brabenia.room.dao.WebUrlDao;
import com.pelrinia.printer.print.ui.MultiDelegate;

import app.database.DatabaseProvider;

/**
 * Any change to these entities or their columns changes the schema, so version must be raised with
 * it.
 */
@Database(entities =
 {NoteRoom.class,
         PrintDetailsRoom.class,
         WebUrlRoom.class,
         DocFileRoom.class,
         ViewAttributeRoom.class,
         ScanFileRoom.class
 }, version = 1, exportSchema = false)
@TypeConverters(MultiDelegate.class)
public abstract class AppDatabase extends RoomDatabase {

    /**
     * 存放Dao
     */
    public abstract NoteDao noteDao();

    public abstract PrintDetailsDao printDetailsDao();

    public abstract WebUrlDao webUrlDao();

    public abstract DocFileDao docFileDao();

    public abstract ViewAttributeDao viewAttributeDao();

    public abstract ScanFileDao scanFileDao();

    /**
     * 配置 DatabaseProvider
     */
    public static final DatabaseProvider Companion = new DatabaseProvider();

    public static AppDatabase INSTANCE = null;

    // Hands back whatever DatabaseProvider.getDatabase yields; this class builds nothing itself.
    public static AppDatabase getDatabase() {
        return DatabaseProvider.getDatabase();
    }

}
