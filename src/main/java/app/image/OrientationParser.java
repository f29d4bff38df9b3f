/*
 * Reads an image's type and orientation from either an InputStream or a ByteBuffer; the
 * orientation methods also take a Glide ArrayPool alongside the source.
 */
package app.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 图片方向分析器
 */
public interface OrientationParser{

    /**
     * Negative sentinel for an orientation that cannot be determined.
     */
    int UNKNOWN_ORIENTATION = -1;

    @NonNull
    ImageType getType(@NonNull InputStream is) throws IOException;

    @NonNull
    ImageType getType(@NonNull ByteBuffer byteBuffer) throws IOException;

    int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException;

    int getOrientation(@NonNull InputStream is, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException;
}
