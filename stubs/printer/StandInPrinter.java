package printer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import javax.imageio.ImageIO;

/**
 * Stands in for a real Bluetooth thermal printer (SPP) of the app's supported models. It reads the bytes the app
 * sends (device.PrinterCommands: 1F 11 mark asks, 1F 12 mark sets, 1F 11 10 a page, 1F 11 14 a firmware image)
 * and answers from its own state with 1A, the mark and the value, as a printer does. Each page it prints is written
 * as page-N.png into pageDir; a received firmware image is kept. The Robolectric Bluetooth shadows join it to the
 * app (test helper StandInPrinterLink).
 */
public class StandInPrinter {
    public String name = "N20";
    public String mac = "66:55:44:33:22:11";
    public int battery = 80;
    public boolean coverOpen;
    public boolean paperOut;
    public boolean overheated;
    public byte[] version = {1, 0, 2};
    public String serial = "SN2026000000001";
    public int powerOffTime = 6;
    /** Busy state digit the printer reports: 0, 6 and 7 are idle. */
    public int busyState;
    public File pageDir = new File("printed");
    public byte[] firmware;
    public volatile int pages;
    /** The density (print quality) byte of the last page received. */
    public volatile int density;

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final BlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    private Thread radio;

    /** Sends the replies to the app from one thread that lives as long as the link; a new link ends the old one. */
    public void answerTo(OutputStream app) {
        if (radio != null) radio.interrupt();
        radio = new Thread(() -> {
            try {
                while (true) {
                    byte[] reply = replies.take();
                    app.write(reply);
                    app.flush();
                }
            } catch (InterruptedException | IOException e) {
                // link closed
            }
        }, "StandInPrinter");
        radio.setDaemon(true);
        radio.start();
    }

    /** Bytes the app wrote to the socket. */
    public synchronized void receive(byte[] b, int off, int len) {
        received.write(b, off, len);
        byte[] data = received.toByteArray();
        int used = 0;
        int n;
        while ((n = command(data, used)) > 0) {
            used += n;
        }
        received.reset();
        received.write(data, used, data.length - used);
    }

    /** Runs the command at data[at] and returns its length, or 0 while it is incomplete. */
    private int command(byte[] data, int at) {
        int left = data.length - at;
        if (left < 1) return 0;
        if (data[at] != 0x1F) return 1;
        if (left < 3) return 0;
        int kind = data[at + 1];
        int mark = data[at + 2];
        if (kind == 0x12) {
            if (left < 5) return 0;
            if (mark == 9) {
                powerOffTime = data[at + 4];
                reply(9, powerOffTime);
            }
            return 5;
        }
        if (mark == 0x14) {
            if (left < 7) return 0;
            int len = (data[at + 3] & 0xFF) | (data[at + 4] & 0xFF) << 8 | (data[at + 5] & 0xFF) << 16 | (data[at + 6] & 0xFF) << 24;
            if (left < 7 + len) return 0;
            firmware = java.util.Arrays.copyOfRange(data, at + 7, at + 7 + len);
            reply(10, len > 0 ? 0x55 : 0);
            return 7 + len;
        }
        if (mark == 0x10) {
            if (left < 9) return 0;
            int row = (data[at + 5] & 0xFF) | (data[at + 6] & 0xFF) << 8;
            int height = (data[at + 7] & 0xFF) | (data[at + 8] & 0xFF) << 8;
            if (left < 9 + row * height) return 0;
            density = data[at + 3];
            page(data, at + 9, row, height);
            return 9 + row * height;
        }
        switch (mark) {
            case 1:
                reply(4, batteryCode());
                reply(3, overheated ? 0xA9 : 0xA8);
                reply(5, coverOpen ? 0x99 : 0);
                reply(6, paperOut ? 0x88 : 0);
                break;
            case 3: reply(3, overheated ? 0xA9 : 0xA8); break;
            case 4: reply(4, batteryCode()); break;
            case 5: reply(5, coverOpen ? 0x99 : 0); break;
            case 6: reply(6, paperOut ? 0x88 : 0); break;
            case 7: replies.add(new byte[]{0x1A, 7, version[0], version[1], version[2]}); break;
            case 8: {
                byte[] sn = new byte[17];
                sn[0] = 0x1A;
                sn[1] = 8;
                byte[] text = serial.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(text, 0, sn, 2, Math.min(15, text.length));
                replies.add(sn);
                break;
            }
            case 9: reply(9, powerOffTime); break;
            case 0x38: reply(0x38, '0' + busyState); break;
            default: break;
        }
        return 3;
    }

    /** A low level goes as the warning code a printer sends: 0xA1 at 10 %, 0xA2 at 5 %, 0xA3 below. */
    private int batteryCode() {
        return battery > 10 ? battery : battery > 5 ? 0xA1 : battery > 3 ? 0xA2 : 0xA3;
    }

    private void page(byte[] data, int at, int row, int height) {
        if (coverOpen || paperOut || overheated) {
            reply(15, 0);
            return;
        }
        BufferedImage image = new BufferedImage(row * 8, Math.max(height, 1), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < row * 8; x++) {
                boolean black = (data[at + y * row + x / 8] & (0x80 >> (x % 8))) != 0;
                image.setRGB(x, y, black ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try {
            pageDir.mkdirs();
            ImageIO.write(image, "png", new File(pageDir, "page-" + (pages + 1) + ".png"));
            pages++;
            reply(15, 0x0C);
        } catch (IOException e) {
            reply(15, 0);
        }
    }

    /** Sends one record unasked, e.g. the cover opening or the printer cancelling a print (0x0B, 0xB8). */
    public void reply(int mark, int value) {
        replies.add(new byte[]{0x1A, (byte) mark, (byte) value});
    }
}
