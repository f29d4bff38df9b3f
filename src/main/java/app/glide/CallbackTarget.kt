/*
 * Adapts a Glide bitmap load to one callback: a ready bitmap is passed through, a failed load
 * passes null, and clearing the load calls nothing.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.callback.UnaryFunction
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CallbackTarget(val callback: UnaryFunction<Any?>) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.invoke(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }
}
