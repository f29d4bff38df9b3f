package transport;

public interface TransportFactory
{

    <T> EventSender getTransport(String s, Class<T> class1, Encoding encoding, com.google.android.datatransport.Transformer<T, byte[]> dataencoder);

    /**
     * Older overload without an Encoding; prefer the four-argument form.
     */
    @Deprecated
    <T> EventSender getTransport(String s, Class<T> class1, com.google.android.datatransport.Transformer<T, byte[]> dataencoder);
}
