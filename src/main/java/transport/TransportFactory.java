/*
 * Builds event senders from a name, a payload type and a byte transformer, with an optional
 * explicit encoding.
 */
package transport;

public interface TransportFactory
{

    <T> EventSender getTransport(String name, Class<T> payloadType, Encoding encoding, com.google.android.datatransport.Transformer<T, byte[]> dataencoder);

    @Deprecated
    <T> EventSender getTransport(String name, Class<T> payloadType, com.google.android.datatransport.Transformer<T, byte[]> dataencoder);
}
