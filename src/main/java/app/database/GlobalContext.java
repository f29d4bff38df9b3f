/*
 * Holds a process-wide Context, volatile so DatabaseProvider sees its latest value.
 */
package app.database;

import android.content.Context;

public final class GlobalContext {
    public static final GlobalContext instance = new GlobalContext();
    public static volatile Context context;
}
