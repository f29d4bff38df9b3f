package app.room.dao;

import java.util.Map;

/**
 * String helpers shared by generated code: message building and lookup-table filling.
 */
public final class StringUtils {
    private StringUtils() {}

    /** prefix followed by value, e.g. an error message followed by the offending tag. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** Puts two name-to-id entries into map. */
    public static void putPair(int id1, Map<String, Integer> map, String name1, int id2, String name2) {
        map.put(name1, id1);
        map.put(name2, id2);
    }
}
