/*
 * Works in one of two modes that share the same four fields. As a PathSink it records each path
 * command as a byte in commands and its coordinates in the float buffer, then drawTo replays them
 * in the same order into another sink. Built from a CompressItem and a File instead, it reads the
 * image size at construction and compressToFile downsamples, rotates, re-encodes and writes the
 * image. setBit and setNeighborBits copy character bits into commands as a grid. Each method casts
 * the fields to the type its mode needs, so calling it in the other mode throws
 * ClassCastException.
 */
package com.caverock.androidsvg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import compress.CompressItem;
import compress.CompressItemAdapter;
import top.zibin.luban.Checker;

/**
 * 路径构建类
 */
public final class PathBuilder implements PathSink {

    public Object buffer;     // float[]、File或CharSequence
    /**
     * Path mode: the number of floats written to buffer. Image mode: the source height, later
     * rounded up to even; setBit also uses it as a grid dimension.
     */
    public int dataLength;
    /**
     * Path mode: the number of command bytes. Image mode: the source width; setBit also uses it as
     * a grid dimension.
     */
    public int commandLength;
    public Object commands;  // byte[]或CompressItem

    /**
     * Leaves buffer and commands null; they must hold a float[] and a byte[] before any path
     * method runs.
     */
    public PathBuilder() {

    }

    public PathBuilder(CompressItem compressItem, File outFile){
        buffer = outFile;
        commands = compressItem;

        // get the width and the height of the bitmap
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixels are allocated; outWidth and outHeight are
        // filled in.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeStream(((CompressItemAdapter)compressItem).open(), null, options);
        commandLength = options.outWidth;
        dataLength= options.outHeight;
    }

    @Override
    public void moveTo(float x, float y) {
        // Command codes: 0 move, 1 line, 2 cubic, 3 quad, 4 to 7 arc, 8 close; drawTo reads back
        // the same codes.
        appendCommand((byte)0);
        ensureCapacity(2);
        ((float[]) buffer)[dataLength++] = x;
        ((float[]) buffer)[dataLength++] = y;
    }

    @Override
    public void lineTo(float x, float y) {
        appendCommand((byte)1);
        ensureCapacity(2);
        ((float[]) buffer)[dataLength++] = x;
        ((float[]) buffer)[dataLength++] = y;
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        appendCommand((byte)2);
        ensureCapacity(6);
        ((float[]) buffer)[dataLength++] = x1;
        ((float[]) buffer)[dataLength++] = y1;
        ((float[]) buffer)[dataLength++] = x2;
        ((float[]) buffer)[dataLength++] = y2;
        ((float[]) buffer)[dataLength++] = x3;
        ((float[]) buffer)[dataLength++] = y3;
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        appendCommand((byte)3);
        ensureCapacity(4);
        ((float[]) buffer)[dataLength++] = x1;
        ((float[]) buffer)[dataLength++] = y1;
        ((float[]) buffer)[dataLength++] = x2;
        ((float[]) buffer)[dataLength++] = y2;
    }

    @Override
    public void arcTo(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y) {
        // Arc flags go in the low two bits: large-arc adds 2 and sweep adds 1, so both set gives 7
        // and only large-arc gives 6.
        byte type = (byte)4;
        if (largeArcFlag)
            type |= (byte)0x02;
        if (sweepFlag)
            type |= (byte)0x01;
        appendCommand(type);
        // Five floats, in the order drawTo reads them back.
        ensureCapacity(5);
        ((float[]) buffer)[dataLength++] = rx;
        ((float[]) buffer)[dataLength++] = ry;
        ((float[]) buffer)[dataLength++] = xAxisRotation;
        ((float[]) buffer)[dataLength++] = x;
        ((float[]) buffer)[dataLength++] = y;
    }

    @Override
    public void close() {
        // Close stores no floats, so drawTo does not advance its float index for it.
        byte type = (byte)8;  // 1000
        appendCommand(type);
    }

    /**
     * Copies one bit of the character at index b in buffer into commands at x*dataLength+y, as 1
     * or 0. maskPos 1 picks the highest of eight bits (mask 0x80) and 8 the lowest (0x01). A
     * negative x wraps by adding commandLength and shifts y by 4 - (commandLength + 4) % 8; a
     * negative y wraps the same way using dataLength. For commandLength 10 and x = -1, x becomes 9
     * and y moves by 4 - 14 % 8 = -2.
     */
    void setBit(int xOffset, int yOffset, int b, int maskPos) {
        int x = xOffset;
        int y = yOffset;
        if (x < 0) {
            x += commandLength;
            y += 4 - (commandLength + 4) % 8;
        }
        if (y < 0) {
            y += dataLength;
            x += 4 - (dataLength + 4) % 8;
        }
        int mask = (1 << (8 - maskPos));
        int value = ((CharSequence) buffer).charAt(b);
        boolean isMarked = (value & mask) != 0;
        ((byte[]) commands)[x * dataLength + y] = (byte) (isMarked ? 1 : 0);
    }

    /**
     * Check the value of a bit of a module.
     *
     * @param x the x coordinate of the module
     * @param y the y coordinate of the module
     */
    boolean isSet(int x, int y) {
        return ((byte[]) commands)[y * dataLength + x] >= 0;
    }

    /**
     * Set the eight bits up to (x,y) from the bits of the given character
     *
     * @param x            the x coordinate of the data bit
     * @param y            the y coordinate of the data bit
     * @param maskPosition the position of the character whose bits are used
     */
    void setNeighborBits(int x, int y, int maskPosition) {
        // The eight cells run from (x-2, y-2) up to (x, y), taking the character's bits from most
        // to least significant, so (x, y) gets the lowest bit.
        setBit(x - 2, y - 2, maskPosition, 1);
        setBit(x - 2, y - 1, maskPosition, 2);
        setBit(x - 1, y - 2, maskPosition, 3);
        setBit(x - 1, y - 1, maskPosition, 4);
        setBit(x - 1, y, maskPosition, 5);
        setBit(x, y - 2, maskPosition, 6);
        setBit(x, y - 1, maskPosition, 7);
        setBit(x, y, maskPosition, 8);
    }


    /**
     * Replays the first commandLength commands into sink, moving f through buffer by the number of
     * floats each command stored. Java evaluates the f++ arguments left to right, so coordinates
     * arrive in the recorded order.
     */
    void drawTo(PathSink sink) {
        int f = 0;
        for (int i = 0; i < commandLength; i++) {
            byte cmd = ((byte[]) commands)[i];
            switch (cmd) {
                case 0:
                    sink.moveTo(((float[]) buffer)[f++], ((float[]) buffer)[f++]);
                    break;
                case 1:
                    sink.lineTo(((float[]) buffer)[f++], ((float[]) buffer)[f++]);
                    break;
                case 2:
                    sink.cubicTo(((float[]) buffer)[f++], ((float[]) buffer)[f++], ((float[]) buffer)[f++], ((float[]) buffer)[f++], ((float[]) buffer)[f++], ((float[]) buffer)[f++]);
                    break;
                case 3:
                    sink.quadTo(((float[]) buffer)[f++], ((float[]) buffer)[f++], ((float[]) buffer)[f++], ((float[]) buffer)[f++]);
                    break;
                case 8:
                    sink.close();
                    break;
                // Codes 4 to 7 land here; 5, for example, gives sweep true and large-arc false.
                default:
                    boolean largeArc = (cmd & (byte)0x02) != 0;
                    boolean sweep = (cmd & (byte)0x01) != 0;
                    float rx = ((float[]) buffer)[f++];
                    float ry = ((float[]) buffer)[f++];
                    float angle = ((float[]) buffer)[f++];
                    float arcX = ((float[]) buffer)[f++];
                    float arcY = ((float[]) buffer)[f++];
                    sink.arcTo(rx, ry, angle, largeArc, sweep, arcX, arcY);
            }
        }
    }

    /**
     * Doubles the command array when it is full and keeps the old bytes; a full 16-byte array
     * becomes 32.
     */
    private void appendCommand(byte cmd)
    {
        if (commandLength == ((byte[])commands).length)
        {
            byte[] newArray = new byte[((byte[])commands).length * 2];
            System.arraycopy(commands, 0, newArray, 0, ((byte[])commands).length);
            commands = newArray;
        }
        ((byte[])commands)[commandLength++] = cmd;
    }

    /**
     * Doubles the float buffer once when fewer than newPoints slots remain; a length-8 buffer
     * holding 7 floats that needs 2 more becomes 16.
     */
    private void ensureCapacity(int newPoints)
    {
        if (((float[])buffer).length < dataLength + newPoints)
        {
            // Need to make the buffer bigger
            float[] newArray = new float[((float[])buffer).length * 2];
            System.arraycopy(buffer, 0, newArray, 0, ((float[])buffer).length);
            buffer = newArray;
        }
    }

    /**
     * 压缩文件并返回文件
     */
    public File compressToFile() throws IOException {
        // Uses the dimensions read by the constructor, so the file-mode constructor must have run
        // first.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Rounds width and height up to even, so 3001 becomes 3002. This rewrites the fields, so a
        // second call sees the rounded values.
        commandLength = commandLength % 2 == 1 ? commandLength +1 : commandLength;
        dataLength = dataLength % 2 == 1 ? dataLength +1 : dataLength;
        int max =  Math.max(commandLength, dataLength);
        int min =  Math.min(commandLength, dataLength);
        float ratio = (float)min / max;
        int sampleSize = 1;
        final int LONGEST_SIDE_LENGTH = 1280;
        // Near-square images with a ratio above 9/16: 3000x4000 gives ratio 0.75, and with max
        // under 4990 the sample size is 2.
        if (ratio <= 1f && ratio > 9f / 16) {
            if (max < 1664)
                sampleSize = 1;
            else if (max < 4990) {
                sampleSize = 2;
            } else if (max > 4990 && max < 10240) {
                sampleSize = 4;
            } else  {
                sampleSize = max/ LONGEST_SIDE_LENGTH;
            }
        } else if (ratio <= 9f / 16 && ratio > 1f / 2) {
            sampleSize = max / LONGEST_SIDE_LENGTH;
            if (sampleSize == 0) sampleSize = 1;
        } else {
            sampleSize = (int) Math.ceil(max / (LONGEST_SIDE_LENGTH / (double) ratio));
        }
        options.inSampleSize = sampleSize;
        CompressItem compressItem = (CompressItem)commands;
        Bitmap bitmap = BitmapFactory.decodeStream(((CompressItemAdapter)compressItem).open(), null, options);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Checker checker = Checker.SINGLE;
        byte[] head = new byte[3];
        // The leading bytes FF D8 FF mark a JPEG; only then is the EXIF rotation read, from a
        // further open() stream, and applied.
        if (((CompressItemAdapter)compressItem).open().read(head) == 3 && head[0] == (byte) 0xFF && head[1] == (byte) 0xD8 && head[2] == (byte) 0xFF) {
            // check the rotation of the image and rotate it if necessary
            int orientation = new ExifInterface(((CompressItemAdapter)compressItem).open()).getRotationDegrees();
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        }
        // Images with alpha become PNG and all others JPEG at quality 60. The bitmap is recycled
        // right after and must not be used again.
        bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        bitmap.recycle();
        // The finally block closes the file even when the write fails; the method returns the same
        // File held in buffer.
        FileOutputStream fos = new FileOutputStream((File)buffer);
        try {
            fos.write(byteArrayOutputStream.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        byteArrayOutputStream.close();
        return (File) buffer;
    }
}
