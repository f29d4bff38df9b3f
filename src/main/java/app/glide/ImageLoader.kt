/*
 * Loads a drawable resource id into an ImageView through Glide bound to the application instance,
 * so the request is not tied to an activity's lifecycle. A positive radius adds a centre crop plus
 * corners rounded by the radius converted from dp to pixels; zero or a negative radius gives a
 * plain load. Both paths share the empty-icon placeholder and error image, skip the disk cache and
 * disable animation.
 */
package app.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import android.util.LruCache

object ImageLoader {

    val cache = LruCache<String, Int>(10)
    @JvmStatic fun display(drawable: Int, imageView: ImageView, radius: Float) {
        val options =
            if (radius > 0)
                RequestOptions()
                    .placeholder(R.mipmap.icon_empty).error(R.mipmap.icon_empty)
                    .transform(
                        MultiTransformation(
                            CenterCrop(), RoundedCorners(
                                CommonUtils.dpToPxFloat(
                                    radius
                                ).toInt()
                            )
                        )
                    ).diskCacheStrategy(DiskCacheStrategy.NONE)
            else
                RequestOptions().placeholder(R.mipmap.icon_empty).error(R.mipmap.icon_empty).diskCacheStrategy(DiskCacheStrategy.NONE)

        val application = MyApp.instance
        Glide.with(application).`as`(Drawable::class.java).load(drawable).apply(options)
            .dontAnimate().into(
                imageView
            )
    }
}
