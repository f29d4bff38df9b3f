/*
 * Opens a named SharedPreferences file using the application context stored in
 * AppGlobals.appContext. If that context is still null, it finds the running Application by
 * reflection on android.app.ActivityThread, stores it in AppGlobals.appContext and uses it. Later
 * instances then take the stored context directly and skip the reflection.
 */
package app.prefs;

import globals.AppGlobals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class SharedPrefsHelper {
    public static final HashMap cache = new HashMap<>();
    public final SharedPreferences preferences;

    public SharedPrefsHelper(String fileName) {
        Context context = AppGlobals.appContext;
        if (context == null) {
            // Not initialised yet: fetch the running Application through ActivityThread
            Application application;
            // currentActivityThread is called statically (null receiver) and getApplication on its
            // result. A null Application and each listed reflection failure both end in a
            // NullPointerException with the same message; for a reflection failure the stack trace
            // is printed first.
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread", null).invoke(null, null);
                Object app = activityThreadClass.getMethod("getApplication", null).invoke(activityThread, null);
                if (app == null) {
                    throw new NullPointerException("u should init first");
                }
                application = (Application) app;
            } catch (NoSuchMethodException | IllegalAccessException | ClassNotFoundException | InvocationTargetException e) {
                e.printStackTrace();
                throw new NullPointerException("u should init first");
            }
            // Storing the Application globally means the reflective lookup runs at most until it
            // first succeeds.
            AppGlobals.appContext = application;
            context = application;
        }
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read or write the file.
        preferences = context.getSharedPreferences(fileName, 0);
    }
}
