/*
 * handles reports whether a source is decodable under the options; decode builds a Resource at the
 * requested size, or may return null.
 */
package app.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * 资源获取
 */
public interface ResourceDecoder{

    boolean handles(@NonNull Object source, @NonNull Options options) throws IOException;

    @Nullable
    Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException;
}
