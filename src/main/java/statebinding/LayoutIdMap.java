package statebinding;

import java.util.HashMap;

/**
 * Layout ids by root tag for the library's binding layouts; the library ships none.
 */
public final class LayoutIdMap {
    public static final HashMap<String, Integer> keys = new HashMap<>(0);
}
