package printer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import java.io.IOException;
import java.io.PipedOutputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/** Joins a StandInPrinter to the app through Robolectric's Bluetooth shadows (test and start-command helper). */
public final class StandInPrinterLink {
    private StandInPrinterLink() {}

    private static StandInPrinter linked;

    /** Bluetooth on, a remote device with the printer's name and address; each socket to it is wired to the printer. */
    public static BluetoothDevice attach(StandInPrinter printer) throws IOException {
        ShadowBluetoothDevice.reset();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(printer.mac);
        shadowOf(device).setName(printer.name);
        linked = printer;
        return device;
    }

    /** A new RFCOMM socket (ShadowStandInDevice) joined to the printer; its replies go to this link from now on. */
    static BluetoothSocket wire(BluetoothSocket socket) {
        StandInPrinter printer = linked;
        ShadowBluetoothSocket link = shadowOf(socket);
        link.setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                printer.receive(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                printer.receive(b, off, len);
            }
        });
        printer.answerTo(link.getInputStreamFeeder());
        return socket;
    }

    /** What a Bluetooth scan reports: the printer found, then the scan finished. */
    public static void discover(Context context, BluetoothDevice device) {
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -40));
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    }
}
