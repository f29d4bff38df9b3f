/*
 * Supplies image streams for compression and closes the previously opened stream before each new
 * open, so one item keeps at most one stream open.
 */
package compress;

import java.io.IOException;
import java.io.InputStream;

public abstract class CompressItemAdapter implements CompressItem {
    private InputStream stream;

    public InputStream open() {
        try {
            if (stream != null) stream.close();
            return stream = openInternal();
        } catch (IOException e) {
            // An IOException from closing or from openInternal comes out unchecked, as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    protected abstract InputStream openInternal() throws IOException;
}
