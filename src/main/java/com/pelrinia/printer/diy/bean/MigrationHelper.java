/*
 * Converts legacy note items into save states. toStates dispatches each item by its runtime class
 * to a create overload, which builds a text, QR code or image state, or returns null to drop the
 * item. Position, size and rotation are then copied onto each state that is kept. Image files and
 * previews are copied into the note's storage through a temporary file that is renamed into place.
 */
package com.pelrinia.printer.diy.bean;

import android.content.res.Resources;
import android.text.TextUtils;

import com.bumptech.glide.FileBitmapFunctions;
import com.brabenia.common.util.CommonUtils;
import com.pelrinia.printer.util.save.ImageState;
import com.pelrinia.printer.util.save.QrcodeState;
import com.pelrinia.printer.util.save.State;
import com.pelrinia.printer.util.save.TextState;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import legacy.CursorFields;
import legacy.FileRecordItem;
import legacy.QrcodeItem;
import legacy.TextItem;

public class MigrationHelper {
    /**
     * Text items with empty content yield null and are dropped; state type 0 marks text.
     */
    private static TextState create(TextItem item) {
        if (TextUtils.isEmpty(item.content)) {
            return null;
        }
        TextState out = new TextState();
        out.type = 0;
        out.content = item.content;
        out.alignment = item.alignment;
        // 按 scaledDensity 换算为像素
        out.textSize = (int) (item.textSize * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
        out.isBold = item.isBold;
        out.isItalic = item.isItalic;
        out.isUnderline = item.isUnderline;

        // A bubble id listed in the old table, or equal to Integer.MIN_VALUE, maps to 1048576;
        // every other id maps to 1048577.
        if (isResIdForBubbleType0(item.bubbleId)) {
            out.bubbleId = 1048576;
        } else if (item.bubbleId == Integer.MIN_VALUE) {
            out.bubbleId = 1048576;
        } else {
            out.bubbleId = 1048577;
        }
        return out;
    }

    private static ImageState create(FileRecordItem item) {
        String filePath = item.path;
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        // The id comes from the path string, not the file contents, so the same path always gives
        // the same id and the same destination file.
        String imageId = getMD5Result(filePath);
        if (TextUtils.isEmpty(imageId)) {
            return null;
        }

        File tempImgFile = new File(FileBitmapFunctions.Companion.getNoteResourcePath(item.noteId, imageId));
        if (!copyFile(file, tempImgFile, false)) {
            //拷贝文件失败
            return null;
        }

        ImageState out = new ImageState();
        out.type = 2;
        out.setImageId(imageId);
        out.setConstrast(item.contrast);
        out.setBrightness(item.brightness);
        return out;
    }

    /**
     * QR code items always produce a state of type 1, even when their content is empty.
     */
    private static QrcodeState create(QrcodeItem item) {
        QrcodeState out = new QrcodeState();
        out.type = 1;
        out.content = item.content;
        return out;
    }

    /**
     * With unique false, an existing destination is kept and reported as success; otherwise a
     * missing source fails.
     */
    private static boolean copyFile(File srcFile, File dstFile, boolean unique) {
        if (!unique && dstFile.exists()) {
            //入参设定目标为非唯一文件，并且目标已存在
            return true;
        } else if (!srcFile.exists()) {
            //源文件不存在
            return false;
        }

        if (dstFile.exists() && !unique) {
            return true;
        }

        File tempFile;
        try {
            dstFile.getParentFile().mkdirs();
            // The temporary file sits beside the destination, so the final rename stays within one
            // directory and the destination appears only once it is fully written.
            tempFile = File.createTempFile(dstFile.getName(), ".tmp", dstFile.getParentFile());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // If the rename below does not happen, the temporary file is still removed when the VM
        // exits.
        tempFile.deleteOnExit();
        CommonUtils.INSTANCE.copyFile(srcFile, tempFile);
        // A false result leaves the destination absent, so the image item is dropped.
        return tempFile.renameTo(dstFile);
    }

    /**
     * 生成路径字符串的md5
     */
    public static String getMD5Result(String path) {
        // Hashes the UTF-8 bytes of the path and returns 32 lowercase hex characters. It returns
        // an empty string if MD5 or UTF-8 is unavailable, which makes image creation return null.
        try {
            MessageDigest messageDisgest = MessageDigest.getInstance("MD5");
            messageDisgest.update(path.getBytes("UTF-8"));
            byte[] res;
            res = messageDisgest.digest();
            return getString(res);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return "";
        }
    }

    private static String getString(byte[] md5) {
        StringBuilder sb = new StringBuilder();
        for (byte aMd5 : md5) {
            // Masking with 0xFF stops sign extension, so byte -1 gives ff rather than ffffffff;
            // byte 10 gives a, which is padded to 0a.
            String hex = Integer.toHexString(0xFF & aMd5);
            if (hex.length() <= 1) {
                sb.append(0);
            }
            sb.append(hex);
        }
        String value = sb.toString();
        return value.toLowerCase();
    }

    /**
     * Runs only for states that were created, copying the shared geometry from the legacy item.
     */
    private static void initBaseParams(State out, CursorFields src) {
        out.x = src.x;
        out.y = src.y;
        out.width = src.width;
        out.height = src.height;
        out.rotation = src.rotation;
    }

    private static final long[] OLD_RES_ID_FOR_BUBBLE_TYPE_0 = {2131623969L};

    private static boolean isResIdForBubbleType0(long resId) {
        for (long i : OLD_RES_ID_FOR_BUBBLE_TYPE_0) {
            if (i == resId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when either the source or the destination path is empty; an existing preview is
     * kept, and the copy result is ignored.
     */
    public static void savePreview(long noteId, String previewPath) {
        if (TextUtils.isEmpty(previewPath)) {
            return;
        }
        String dstPath = FileBitmapFunctions.Companion.getNotePreviewPath(noteId);
        if (TextUtils.isEmpty(dstPath)) {
            return;
        }

        File srcFile = new File(previewPath);
        File dstFile = new File(dstPath);
        copyFile(srcFile, dstFile, false);
    }

    public static List<State> toStates(List<CursorFields> items) {
        // The output keeps input order but can be shorter, since unknown item types and items
        // whose create returns null are skipped.
        List<State> out = new ArrayList<>(items.size());
        for (CursorFields item : items) {
            State state;
            if (item instanceof TextItem) {
                state = MigrationHelper.create((TextItem) item);
            } else if (item instanceof FileRecordItem) {
                state = MigrationHelper.create((FileRecordItem) item);
            } else if (item instanceof QrcodeItem) {
                state = MigrationHelper.create((QrcodeItem) item);
            } else {
                state = null;
            }
            if (state != null) {
                MigrationHelper.initBaseParams(state, item);
                out.add(state);
            }
        }
        return out;
    }
}
