/*
 * Key that maps a Resource to a new one at the requested output size; its digest must capture
 * whatever changes that output.
 */
package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public interface Transformation extends Key{

    @NonNull
    Resource transform(@NonNull Context context, @NonNull Resource resource, int outWidth, int outHeight);

    @Override
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
