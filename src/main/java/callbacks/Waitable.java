/*
 * Accepts a non-null ResultHandler through its single method, whenAvailable.
 */
package callbacks;

import androidx.annotation.NonNull;

public interface Waitable {
    void whenAvailable(@NonNull ResultHandler consumer);
}
