/*
 * Shows a sticker image that Glide loads from a URL, with a default drawable shown while loading
 * and on error. A tap mirrors it horizontally by toggling flipped together with the image view's
 * scaleX. setFlip sets the same pair directly. Only the inner image view is mirrored, not the
 * element.
 */
package com.pelrinia.printer.diy.view.element

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.pelrinia.printer.R

import com.pelrinia.printer.MyApp

@SuppressLint("ViewConstructor")
class StickerElement(context: Context) : Element(context) {
    val imageView = ImageView(context)

    var stickerId: Long = 0
    var url: String? = null
    var path: String? = null
    var flipped = false


    init {
        setType(4)
        imageView.adjustViewBounds = true
        // Width matches the element and height wraps; adjustViewBounds lets the height follow the
        // image's aspect ratio.
        addView(imageView, FrameLayout.LayoutParams(-1, -2))
    }

    override fun setPrintMode(isPrintMode: Boolean) {
    }

    override fun onTapped() {
        // scaleX is computed from the old state before toggling, so it always agrees with the new
        // value of flipped.
        imageView.scaleX = if (flipped) 1f else -1f
        flipped = !flipped
    }


    fun load2(stickerId: Long, url: String?) {
        this.stickerId = stickerId
        this.url = url
        // url must be non-null. A null throws before Glide is called, after stickerId and url have
        // already been stored.
        val source = url!!
        Glide.with(MyApp.instance).load(source).dontAnimate().placeholder(R.drawable.default_empty).error(R.drawable.default_empty)
            .into(imageView)
    }

    fun getImg(): Int {
        return 0
    }

    fun setFlip(flip: Boolean) {
        flipped = flip
        imageView.scaleX = if (flip) -1f else 1f
    }
}
