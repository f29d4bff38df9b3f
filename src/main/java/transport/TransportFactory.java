package transport;

public interface TransportFactory
{

    <T> EventSender getTransport(String s, Class<T> class1, Encoding encoding, DataEncoder dataencoder);

    /**
     * Older overload without an Encoding; prefer the four-argument form.
     */
    @Deprecated
    <T> EventSender getTransport(String s, Class<T> class1, DataEncoder dataencoder);
}
