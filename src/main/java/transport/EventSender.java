package transport;

/**
 * Two delivery entry points; only schedule reports back through a callback.
 */
public interface EventSender
{
    void send(ResourceUtils renderer);

    void schedule(ResourceUtils renderer, SchedulingCallback callback);
}
