/*
 * Adapts a Glide RequestListener to an ImageCallback. Success and failure both go to the callback,
 * and returning false leaves Glide to update the target as usual.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * ImageResource回调
 *
 */
public final class ResourceListener<R> implements RequestListener<R> {
    public final ImageCallback callback;
    // 0=Bitmap加载, 其他=GifDrawable加载
    public final int kind;

    public ResourceListener(ImageCallback callback, int kind){
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model,
                                         Target target, DataSource dataSource, boolean isFirstResource) {
        // kind 0 expects a Bitmap and any other value a GifDrawable; a resource of the other type
        // throws ClassCastException before the callback runs.
        if (kind == 0) {
            Bitmap bitmap = (Bitmap) resource;
            callback.onResourceReady();
        } else {
            GifDrawable gifDrawable = (GifDrawable) resource;
            callback.onResourceReady();
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model,
                                               Target target, boolean isFirstResource) {
        // Both branches report failure with a null drawable, whatever kind is.
        if (kind == 0) {
            callback.onLoadFailed(null);
        } else {
            callback.onLoadFailed(null);
        }
        return false;
    }

}
