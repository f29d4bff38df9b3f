// Stands in for Luban's (Curzibn/Luban) Checker: tells a JPEG by its magic bytes and reads its EXIF rotation.
package top.zibin.luban;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public enum Checker {
    SINGLE;

    public boolean isJPG(InputStream is) {
        try (InputStream in = is) {
            return in.read() == 0xFF && in.read() == 0xD8;
        } catch (IOException e) {
            return false;
        }
    }

    public int getOrientation(InputStream is) {
        try (InputStream in = is) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
