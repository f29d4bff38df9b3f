/*
 * Sends a transport event now, or schedules it with a completion callback.
 */
package transport;

public interface EventSender
{
    void send(com.google.android.datatransport.Event<?> renderer);

    void schedule(com.google.android.datatransport.Event<?> renderer, SchedulingCallback callback);
}
