package com.pelrinia.printer.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import app.bluetooth.DiscoveryCache;
import app.bluetooth.connection.BluetoothService;
import app.bluetooth.connection.ConnectionListener;
import app.bluetooth.connection.ConnectionThread;
import app.bluetooth.connection.InstructionPrinter;
import callback.DiscoveryListener;
import com.pelrinia.printer.util.PrinterNameFilter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import printer.StandInPrinter;
import printer.StandInPrinterLink;
import printing.PrintParams;
import worker.WorkerThread;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterTest {
    private final StandInPrinter standIn = new StandInPrinter();
    private final ByteArrayOutputStream replies = new ByteArrayOutputStream();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private BluetoothService connect(BluetoothDevice device) throws Exception {
        BluetoothService service = new BluetoothService();
        service.setDataListener(data -> replies.write(data, 0, data.length));
        service.setConnectionListener(new ConnectionListener() {
            @Override public void onConnected() { events.add("connected"); }
            @Override public void onDisconnected() { events.add("disconnected"); }
            @Override public void onConnectFailed() { events.add("failed"); }
        });
        service.setConnectThread(new ConnectionThread(service, device));
        service.getConnectThread().start();
        await(() -> events.contains("connected"));
        return service;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void scanFindsTheStandInAndConnects() throws Exception {
        BluetoothDevice device = StandInPrinterLink.attach(standIn);
        DiscoveryCache cache = new DiscoveryCache(RuntimeEnvironment.getApplication());
        cache.startDiscovery(new DiscoveryListener() {
            @Override public void onStart() {}
            @Override public void onFound(BluetoothDevice found, int rssi, String model) { events.add(model + " " + found.getAddress() + " " + rssi); }
            @Override public void onFinished() {}
        }, new PrinterNameFilter(), () -> { events.add("finished"); return null; });
        StandInPrinterLink.discover(RuntimeEnvironment.getApplication(), device);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("N20 66:55:44:33:22:11 -40", "finished"), events);
        assertEquals("N20", cache.getDevicesByAddress(standIn.mac));

        BluetoothService service = connect(device);
        assertEquals(3, service.getState());
    }

    @Test
    public void aQueuedPageReachesThePrinterAsPng() throws Exception {
        standIn.pageDir = Files.createTempDirectory("pages").toFile();
        InstructionPrinter printer = new InstructionPrinter();
        printer.setBluetoothService(connect(StandInPrinterLink.attach(standIn)));
        printer.setPendingQueue(new LinkedBlockingDeque<>());
        WorkerThread worker = new WorkerThread(printer, 2);
        printer.setWakeThread(worker);
        worker.start();

        Bitmap page = Bitmap.createBitmap(384, 16, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        int[] black = new int[100 * 16];
        java.util.Arrays.fill(black, Color.BLACK);
        page.setPixels(black, 0, 100, 0, 0, 100, 16);
        PrintParams job = new PrintParams();
        job.setBitmaps(List.of(page));
        printer.getPendingQueue().add(job);

        await(() -> standIn.pages == 1);
        BufferedImage png = ImageIO.read(new File(standIn.pageDir, "page-1.png"));
        assertEquals(384, png.getWidth());
        assertEquals(0xFF000000, png.getRGB(10, 5));
        assertEquals(0xFFFFFFFF, png.getRGB(300, 5));
        await(() -> replies.size() >= 3);
        assertEquals("1a0f0c", String.format("%02x%02x%02x", (Object[]) new Byte[]{replies.toByteArray()[0], replies.toByteArray()[1], replies.toByteArray()[2]}));
        assertTrue(printer.hasPendingWork());
    }
}
