package printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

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
}
