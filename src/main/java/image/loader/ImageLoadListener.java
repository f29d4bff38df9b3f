/*
 * Glide request listener whose handling of both a failed and a finished load is picked by the kind
 * value fixed at construction. On success, kind 0 takes the resource as a plain Drawable and any
 * other kind takes it as an animated GifDrawable.
 */
package image.loader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {

    /**
     * Set once by the constructor and never changed afterwards; the code tells only 0 apart from
     * every other value.
     */
    public final int kind;


    public ImageLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean hasAlreadyFired) {
        switch (kind) {
            case 0: {
                throw null;
            }
            default:
                throw null;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean fromMemoryCache) {

        switch (kind) {
            case 0: {
                Drawable imageDrawable = (Drawable) resource;

                throw null;
            }
            default: {
                // A resource that is not a GifDrawable reaching a listener of nonzero kind makes
                // this cast throw ClassCastException.
                GifDrawable gifDrawable = (GifDrawable) resource;

                throw null;
            }
        }
    }
}
