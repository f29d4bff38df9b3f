package app.database;

import android.app.Application;

import com.brabenia.room.impl.DatabaseImpl;

/**
 * Holds the one AppDataAccess; init hands the application context to the database.
 */
public final class AppDataAccessCompanion {
    public static final AppDataAccessCompanion INSTANCE = new AppDataAccessCompanion();

    private static final AppDataAccess dataAccess = new DatabaseImpl();

    public static AppDataAccess getInstance() {
        return dataAccess;
    }

    public void init(Application application) {
        GlobalContext.context = application;
    }
}
