/*
 * Picks one accessibility strategy once, at class load, and shares it through the static helper
 * field.
 */
package app.reflect.access;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityHelper {
    public static final AccessibilityHelper helper;

    static {
        // Runtimes below Java 9 get the legacy helper; newer ones get the modern helper.
        helper = com.google.gson.internal.JavaVersion.getMajorJavaVersion() < 9 ? new LegacyAccessibilityHelper() : new ModernAccessibilityHelper();
    }

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
