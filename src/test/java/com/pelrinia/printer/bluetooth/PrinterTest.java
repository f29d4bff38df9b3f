/*
 * Drives PrinterManagerImpl against a StandInPrinter attached through StandInPrinterLink, and also
 * feeds raw byte records straight into PrinterUtil's parser. Before each test, connect() attaches
 * the standIn, connects by its mac and waits until the connected callback has fired and the
 * handshake has filled in the serial number. The link tests then wait in real time, since the
 * printer answers on its own thread, and check what the standIn recorded (pages, firmware,
 * auto-off time) or what PrinterInfo now holds. The parser tests build a fresh InstructionPrinter
 * with read() and need no link, though connect() still runs before them.
 */
package com.pelrinia.printer.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.bluetooth.PrinterInfo;
import app.bluetooth.connection.InstructionPrinter;
import app.locator.PrinterInstanceHolder;
import com.bumptech.glide.PrinterUtil;
import com.pelrinia.printer.MyApp;
import com.pelrinia.printer.R;
import com.pelrinia.printer.impl.PrinterManagerImpl;
import com.pelrinia.printer.printer.PrinterEventDispatcher;
import com.pelrinia.printer.printer.PrinterStateListenerImpl;
import com.pelrinia.printer.util.PrinterNameFilter;
import com.pelrinia.printer.util.PrinterUtils;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import printer.StandInPrinter;
import printer.StandInPrinterLink;
import printing.PrintParams;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterTest {
    /**
     * Shared by the link and the test: the test sets busyState, coverOpen and pageDir on it and
     * reads pages, firmware and powerOffTime back from it.
     */
    private final StandInPrinter standIn = new StandInPrinter();
    /**
     * Filled by the connected listener as "name mac". connect() waits for it to be non-empty, and
     * the handshake test expects exactly one entry.
     */
    private final List<String> connected = new ArrayList<>();
    private PrinterManagerImpl printer;

    /**
     * Polls the condition every 25 ms for up to 20 s of wall-clock time. Each round idles the main
     * looper so that callbacks posted to the main thread run. The final assert fails the test if
     * the time ran out first.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) { // in real time, up to 20 s
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each page is 384 by 16 pixels: white, with the left 100 columns filled black. So on a sent
     * page x=10 is black and x=300 is white. The list holds the same bitmap instance once per
     * page.
     */
    private PrintParams job(int pages) {
        Bitmap page = Bitmap.createBitmap(384, 16, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        int[] black = new int[100 * 16];
        Arrays.fill(black, Color.BLACK);
        page.setPixels(black, 0, 100, 0, 0, 100, 16);
        PrintParams job = new PrintParams();
        job.setBitmaps(new ArrayList<>(java.util.Collections.nCopies(pages, page)));
        return job;
    }

    @Before
    public void connect() throws Exception {
        // Set before the link is attached, so the standIn has a folder for the PNG pages it
        // receives.
        standIn.pageDir = Files.createTempDirectory("pages").toFile();
        PrinterUtils.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        printer = new PrinterManagerImpl(new PrinterNameFilter());
        // Registers this manager as the shared instance, then connects by the standIn's mac.
        PrinterInstanceHolder.setInstance(printer);
        printer.setStateChangeListener(new PrinterStateListenerImpl());
        printer.registerConnectedStateListeners(new callback.ConnectedStateListener() {
            @Override public void onConnected(String name, String mac) { connected.add(name + " " + mac); }
            @Override public void onDisconnected() {}
            @Override public void onConnectFailed() {}
        });
        StandInPrinterLink.attach(standIn);
        printer.connect(standIn.mac);
        // Waiting for the serial number as well as the connected callback makes sure the handshake
        // has been read before any test looks at PrinterInfo.
        await(() -> !connected.isEmpty() && printer.getPrinterInfo().getSerialNumber() != null);
    }

    @Test
    public void connectsAndReadsTheHandshake() {
        assertEquals(List.of("N20 66:55:44:33:22:11"), connected);
        PrinterInfo info = printer.getPrinterInfo();
        assertEquals("1.0.2", info.getFirmwareVersion());
        assertEquals("SN2026000000001", info.getSerialNumber());
        assertEquals(80, info.getBattery());
        assertEquals(6, info.getPowerOffTime());
    }

    @Test
    public void aPrintJobsPagesReachThePrinterAsPng() throws Exception {
        printer.print(job(2));
        // Waits for both pages to arrive and for printing to end. The second page's file,
        // page-2.png, is then read back with ImageIO.
        await(() -> standIn.pages == 2 && !printer.isPrinting());
        BufferedImage png = ImageIO.read(new File(standIn.pageDir, "page-2.png"));
        assertEquals(384, png.getWidth());
        assertEquals(0xFF000000, png.getRGB(10, 5));
        assertEquals(0xFFFFFFFF, png.getRGB(300, 5));
    }

    @Test
    public void anOpenCoverOrABusyPrinterStopsAPrint() throws Exception {
        // One holder is reused for every query. Each await waits for a different value from the
        // one already held, so a stale answer cannot satisfy it.
        AtomicReference<Boolean> answer = new AtomicReference<>();
        standIn.busyState = 3;
        printer.queryBusyState(answer::set);
        await(() -> Boolean.TRUE.equals(answer.get()));
        standIn.busyState = 0;
        printer.queryBusyState(answer::set);
        await(() -> Boolean.FALSE.equals(answer.get()));

        standIn.coverOpen = true;
        printer.queryCoverState(answer::set);
        await(() -> Boolean.TRUE.equals(answer.get()));
        // With the cover reported open, a three-page job ends without any page reaching the
        // standIn.
        printer.print(job(3));
        await(() -> !printer.isPrinting());
        assertEquals(0, standIn.pages);
    }

    @Test
    public void firmwareUpgradeSendsTheImage() throws Exception {
        // A 4096-byte image of all 7s, compared byte for byte with what the standIn received.
        File image = new File(Files.createTempDirectory("fw").toFile(), "firmware.bin");
        byte[] firmware = new byte[4096];
        Arrays.fill(firmware, (byte) 7);
        Files.write(image.toPath(), firmware);
        AtomicReference<Boolean> result = new AtomicReference<>();
        printer.firmwareUpgrade(image, result::set);
        // The upgrade answers through its callback. The await waits for any answer, and the next
        // line requires it to be true.
        await(() -> result.get() != null);
        assertTrue(result.get());
        assertArrayEquals(firmware, standIn.firmware);
    }

    @Test
    @Config(application = MyApp.class)
    public void statusChangesReachTheScreenAsHints() throws Exception {
        // A real activity is registered as the current screen so the dispatcher has somewhere to
        // show its hint dialogs. It is cleared once both dialogs are shown.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrinterEventDispatcher.INSTANCE.setCurrentActivity(new WeakReference<>(screen));
        standIn.reply(3, 0xA9);
        standIn.reply(4, 0xA2);
        await(() -> ShadowDialog.getShownDialogs().size() == 2);
        PrinterEventDispatcher.INSTANCE.setCurrentActivity(null);
        List<String> hints = new ArrayList<>();
        // The hints are read from each dialog's tvContent in the order shown, so the order of the
        // two replies matters.
        for (Dialog d : ShadowDialog.getShownDialogs()) hints.add(((TextView) d.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(List.of(screen.getString(R.string.printer_hint_head_hot), screen.getString(R.string.printer_hint_electric_quantity_not_enough)), hints);
        assertTrue(printer.getPrinterInfo().isOverheated());
        assertEquals(5, printer.getPrinterInfo().getBattery());
    }

    @Test
    public void theAutoOffTimeIsSetAndReadBack() throws Exception {
        // The set value must reach the standIn. The local value is then zeroed, so the second
        // await passes only once the queried answer has written 12 back.
        printer.setPowerOffTime(12);
        await(() -> standIn.powerOffTime == 12);
        printer.getPrinterInfo().setPowerOffTime(0);
        printer.queryShutdownTime();
        await(() -> printer.getPrinterInfo().getPowerOffTime() == 12);
    }

    /**
     * Runs parseInstruction from offset 0, using each return value as the next offset. The loop
     * stops once at most one byte is left. For an empty array the bound is -1, so it only builds
     * an InstructionPrinter with an N20 PrinterInfo.
     */
    private static InstructionPrinter read(byte[] records) {
        InstructionPrinter ins = new InstructionPrinter();
        PrinterInfo info = new PrinterInfo();
        info.setModel("N20");
        ins.setInstruction(info);
        for (int at = 0; at < records.length - 1; ) at = PrinterUtil.Companion.parseInstruction(records, at, ins);
        return ins;
    }

    @Test
    public void statusRecordsSetThePrinterInfo() {
        // Five 0x1A records parsed in one run together leave the info overheated, cover open, out
        // of paper, with battery 5 and auto-off time 12.
        PrinterInfo info = read(new byte[]{0x1A, 3, (byte) 0xA9, 0x1A, 4, (byte) 0xA2, 0x1A, 5, (byte) 0x99, 0x1A, 6, (byte) 0x88, 0x1A, 9, 12}).getInstruction();
        assertTrue(info.isOverheated() && info.isCoverOpen() && info.isPaperOut());
        assertEquals(5, info.getBattery());
        assertEquals(12, info.getPowerOffTime());

        // A single 0x1C record carrying several values clears the three flags and sets battery 55
        // and firmware "2.1.0".
        info = read(new byte[]{0x1C, 3, (byte) 0xA8, 4, 55, 5, 0, 6, 0, 7, 2, 1, 0}).getInstruction();
        assertFalse(info.isOverheated() || info.isCoverOpen() || info.isPaperOut());
        assertEquals(55, info.getBattery());
        assertEquals("2.1.0", info.getFirmwareVersion());
    }

    @Test
    public void answersReachTheirOneShotCallbacks() {
        InstructionPrinter ins = read(new byte[0]);
        AtomicReference<Object> got = new AtomicReference<>();
        ins.setConnectCallback(got::set);
        // The return value is the offset after the record (3 here). The connect callback gets true
        // and is then cleared to null, so it fires only once.
        assertEquals(3, PrinterUtil.Companion.parseInstruction(new byte[]{0x1A, 10, 0x55}, 0, ins));
        assertEquals(true, got.get());
        assertEquals(null, ins.getConnectCallback());
        ins.setDataCallback(got::set);
        // The data callback receives the whole record, head byte included.
        PrinterUtil.Companion.parseInstruction(new byte[]{0x38, '6'}, 0, ins);
        assertArrayEquals(new byte[]{0x38, '6'}, (byte[]) got.get());
        // A record starting 0x7F is passed over to its end: the returned offset is 4, the array's
        // length.
        assertEquals(4, PrinterUtil.Companion.parseInstruction(new byte[]{0x7F, 1, 2, 3}, 0, ins));
    }

    @Test
    public void aPageDoneCountsDownAndACancelStopsTheJob() {
        InstructionPrinter ins = read(new byte[0]);
        ins.setCurrentTask(new PrintParams());
        ins.setRemainingCount(2);
        // A page-done record lowers the remaining count from 2 to 1. The cancel record that
        // follows sets it to -1 and marks the current task stopped.
        PrinterUtil.Companion.parseInstruction(new byte[]{0x0F, 0x0C}, 0, ins);
        assertEquals(1, ins.getRemainingCount());
        PrinterUtil.Companion.parseInstruction(new byte[]{0x0B, (byte) 0xB8}, 0, ins);
        assertEquals(-1, ins.getRemainingCount());
        assertTrue(ins.getCurrentTask().getStopped());
    }
}
