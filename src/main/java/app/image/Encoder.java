/*
 * Contract for writing data into a file under given options, returning a boolean.
 */
package app.image;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 编码器
 */
public interface Encoder{

    boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options);
}
