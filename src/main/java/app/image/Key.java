/*
 * Cache key contract: implementations write their identity into a MessageDigest and define
 * matching equals and hashCode; strings are encoded as UTF-8.
 */
package app.image;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图像Key
 */
public interface Key{

    String STRING_CHARSET_NAME = "UTF-8";

    Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
