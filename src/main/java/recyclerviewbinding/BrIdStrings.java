package recyclerviewbinding;

import android.util.SparseArray;

/**
 * Variable names of the library's binding layouts by id; the library declares none but _all.
 */
public final class BrIdStrings {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }
}
