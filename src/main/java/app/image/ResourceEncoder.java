/*
 * Encoder that also reports, for given options, which Glide EncodeStrategy its writes follow.
 */
package app.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

/**
 * 资源编码
 */
public interface ResourceEncoder extends Encoder{

    @Override
    boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options);

    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
