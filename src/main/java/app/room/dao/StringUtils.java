package app.room.dao;

import java.util.Map;

/**
 * Small shared helpers for building strings, filling the layout-id table and rotation maths.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** The message comes first in the result, the offending value after it. */
    public static String concat(Object value, String message) {
        return message + value;
    }

    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }

    public static void putPair(int id1, Map<String, Integer> map, String name1, int id2, String name2) {
        map.put(name1, id1);
        map.put(name2, id2);
    }

    /** "material", "2024-01-02 10:00:00" gives "material_2024-01-02 10:00:00". */
    public static String fileName(String prefix, String time) {
        return prefix + "_" + time;
    }

    /** d - (a - b) * c: given the touch deltas, the cross product whose sign tells the turning direction. */
    public static float crossProduct(float a, float b, float c, float d) {
        return d - (a - b) * c;
    }
}
