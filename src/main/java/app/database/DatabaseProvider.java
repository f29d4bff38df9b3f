/*
 * Lazily builds the single Room database named AppDatabase from GlobalContext.context and keeps it
 * in AppDatabase.INSTANCE.
 */
package app.database;

import android.content.Context;

import androidx.room.Room;

import com.brabenia.room.AppDatabase;

public final class DatabaseProvider {
    /**
     * Synchronized, so concurrent first calls build only one instance; allowMainThreadQueries lets
     * callers query on the main thread.
     */
    public static synchronized AppDatabase getDatabase() {
        if (AppDatabase.INSTANCE == null) {
            Context context = GlobalContext.context;
            if (context != null) {
                AppDatabase.INSTANCE = Room.databaseBuilder(context,AppDatabase.class,"AppDatabase")
                        .allowMainThreadQueries()
                        .build();
            } else {
                throw new IllegalStateException("GlobalContext must be initialized first");
            }
        }
        return AppDatabase.INSTANCE;
    }
}
