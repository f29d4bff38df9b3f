/*
 * Folds an option's key bytes and value into a digest; Options calls it once per entry.
 */
package app.image;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 更新器
 */
public interface KeyUpdater{

    void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest);
}
