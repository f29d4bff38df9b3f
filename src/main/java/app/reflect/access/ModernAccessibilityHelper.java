package app.reflect.access;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;

/**
 * Chosen from Java 9 on, where the module system may refuse setAccessible: a refusal is reported as
 * gson's JsonIOException.
 */
public final class ModernAccessibilityHelper extends AccessibilityHelper {
    @Override
    public final void makeAccessible(AccessibleObject accessibleObject) {
        try {
            accessibleObject.setAccessible(true);
        } catch (RuntimeException e) {
            throw new JsonIOException("Gson couldn't modify fields for " + accessibleObject, e);
        }
    }
}
