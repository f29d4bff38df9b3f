package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.viewpager.widget.ViewPager
import arrays.BoundsMath
import app.callback.Unregisterable
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.pelrinia.printer.diy.view.BitmapLoadListener
import crypto.Params
import drawing.DotDrawer
import drawing.Measurement
import drawing.SolidDrawer
import drawing.ViewDelegate
import drawing.ViewDrawer
import gesture.GestureListener
import indicator.IndicatorConfig
import loader.ContextLoader
import stream.Builder
import stream.DeviceConfig
import stream.Options
import app.room.dao.StringUtils

/**
 * What target holds depends on the constructor and mode, and each override casts it to the type it
 * needs.
 */
class TattooCallbackHolder : BitmapLoadListener, GestureListener, DeviceConfig, ViewDelegate, Unregisterable,
    ModelLoaderFactory<Any, Any> {
    val mode: Int
    var target: Any? = null

    /**
     * The null checks come before the size checks, so the size loop can use !! safely. keyCount
     * and keyLength must both match params.
     */
    constructor(params: Params?, publicKey: Array<ByteArray?>) {
        mode = 6
        if (params == null) {
            throw NullPointerException("params == null")
        }
        for (key in publicKey) {
            if (key == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.keyCount) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (key in publicKey) {
            if (key!!.size != params.keyLength) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        target = BoundsMath.copy(publicKey)
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * In mode 4, target is the drawer chosen for the indicator type.
     */
    constructor(indicatorOptions: IndicatorConfig) {
        mode = 4
        initIndicator(indicatorOptions)
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return ContextLoader(target as Context, 0) as ModelLoader<Any, Any>
    }

    override fun map(builder: Builder?): Builder {
        return builder!!.withOptions(target as Options);
    }

    override fun onDoubleTap(position: Int) {
        // Do nothing
    }

    override fun onDraw(canvas: Canvas) {
        (target as ViewDrawer?)!!.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Do nothing
    }

    /**
     * A null bitmap is ignored. The view is updated before the listener is told, so cropImg sees
     * the new state.
     */
    override fun onLoadCompleted(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        val imgEditView = target as ImgEditView
        imgEditView.mTattooImageView?.setCorp(true)
        imgEditView.mTattooImageView?.cropBitmap = bitmap
        imgEditView.mTattooImageView?.tattooBitmap = bitmap
        val tattooCallback = imgEditView.imgEditListener
        tattooCallback?.cropImg(bitmap)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): Measurement {
        return (target as ViewDrawer?)!!.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTabReselected(position: Int) {

    }

    /**
     * Passing false switches to the page without the smooth-scroll animation.
     */
    override fun onTabSelected(position: Int) {
        (target as ViewPager?)!!.setCurrentItem(position, false)
    }

    override fun onTabUnselected(position: Int) {
        // Do nothing
    }

    override fun teardown() {
        // Do nothing
    }

    /**
     * Only mode 3 prints target, wrapped in angle brackets, for example "<abc>".
     */
    override fun toString(): String {
        when (mode) {
            3 -> return StringUtils.concat(StringBuilder("<"), target as String?, '>')
            else -> return super.toString()
        }
    }

    override fun unregister() {
        // Removal happens while holding the target's own monitor.
        synchronized((target as com.google.firebase.installations.a_2)) {
            (target as com.google.firebase.installations.a_2).k.remove(null)
        }
    }

    fun initIndicator(indicatorOptions: IndicatorConfig) {
        // Types 4 and 2 both draw dots and differ only in the second argument. Every other type
        // uses a solid drawer.
        target = when (indicatorOptions.indicatorType) {
            4 -> {
                DotDrawer(indicatorOptions, 1)
            }
            2 -> {
                DotDrawer(indicatorOptions, 0)
            }
            else -> {
                SolidDrawer(indicatorOptions)
            }
        }
    }
}
