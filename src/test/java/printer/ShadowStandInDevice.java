package printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * Test host (robolectric.properties): a remote device answers every new RFCOMM connection, as a printer over SPP
 * does; Robolectric's own shadow hands out one socket for good, so a reconnect got the closed one back.
 */
@Implements(BluetoothDevice.class)
public class ShadowStandInDevice extends ShadowBluetoothDevice {
    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        reset();
        return StandInPrinterLink.wire(super.createRfcommSocketToServiceRecord(uuid));
    }

    /**
     * Test host (robolectric.properties): closing a socket ends a read blocked on it at once with the IOException a
     * device's socket gives; Robolectric's own shadow left the read waiting until the printer's next link.
     */
    @Implements(BluetoothSocket.class)
    public static class Socket extends ShadowBluetoothSocket {
        private final InputStream input = new FilterInputStream(super.getInputStream()) {
            @Override
            public int read() throws IOException {
                byte[] b = new byte[1];
                read(b, 0, 1);
                return b[0] & 0xFF;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                if (n < 0) throw new IOException("bt socket closed, read return: " + n);
                return n;
            }
        };

        @Implementation
        @Override
        protected InputStream getInputStream() {
            return input;
        }

        /** The closed feeder wakes a blocked read, which ends as above. */
        @Implementation
        @Override
        protected void close() throws IOException {
            super.close();
            getInputStreamFeeder().close();
        }
    }
}
