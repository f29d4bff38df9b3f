/*
 * Reports a load's outcome; failure may carry a null error drawable.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * 图片加载回调接口
 *
 */
public interface ImageCallback {

    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);

}
