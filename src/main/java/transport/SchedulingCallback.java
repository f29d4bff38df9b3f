/*
 * Notified after scheduling with an exception that may be null.
 */
package transport;

import androidx.annotation.Nullable;

public interface SchedulingCallback
{
    void onSchedule(@Nullable Exception exception);
}
