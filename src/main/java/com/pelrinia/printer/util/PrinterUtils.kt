/*
 * Shared helpers: finding or making the preview fragment, asking the GPU for its largest texture
 * size, dimming disabled views, running code on the main or IO dispatcher, and rendering a view
 * into a bitmap scaled to the printer's width. PopupUtils and PrinterModelUtils reach the main
 * thread through uiThread.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.opengl.EGL14
import android.opengl.GLES10
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PrinterUtils {
    var appContext: Context? = null

    /**
     * 查找已存在的预览界面碎片，如果不存在则创建一个新的
     */
    fun findOrCreatePreviewFragment(fm: FragmentManager): Fragment {
        // orElse takes a value that is already built, so a new PrintPreviewFragment is constructed
        // on every call even when one is found. The new one is not added to fm here.
        return fm.fragments.stream()
            .filter { PrintPreviewFragment::class.java.isInstance(it) }
            .findFirst()
            .orElse(
                PrintPreviewFragment::class.java.getDeclaredConstructor().newInstance()
            ) as Fragment
    }

    val printerSpecProvider: PrinterNameFilter
        get() = PrinterNameFilter.instance

    /**
     * Each read sets up a throwaway EGL display, a 64×64 pbuffer surface and an OpenGL ES 1
     * context, and makes the context current so GLES10 can be queried. It then releases
     * everything, so callers should read the value once and keep it.
     */
    @JvmStatic val maxTextureSize: Int
        get() {
            val egl = EGLContext.getEGL() as EGL10

            // 获取显示设备
            val dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)

            // 版本信息
            val vers = IntArray(2)
            // 初始化
            egl.eglInitialize(dpy, vers)

            // 配置
            val configAttr = intArrayOf(
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfig = IntArray(1)

            egl.eglChooseConfig(dpy, configAttr, configs, 1, numConfig)

            val config = configs[0]

            // 配置surface
            val surfaceAttr = intArrayOf(
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
            )

            val eglSurface = egl.eglCreatePbufferSurface(dpy, config, surfaceAttr)

            val contextAttrs = intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION,
                1,
                EGL14.EGL_NONE
            )

            // 创建上下文
            val eglContext = egl.eglCreateContext(
                dpy, config, EGL10.EGL_NO_CONTEXT,
                contextAttrs
            )

            // 绑定上下文
            egl.eglMakeCurrent(dpy, eglSurface, eglSurface, eglContext)

            val maxSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)

            // 释放
            egl.eglMakeCurrent(
                dpy, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
            egl.eglDestroySurface(dpy, eglSurface)
            egl.eglDestroyContext(dpy, eglContext)
            egl.eglTerminate(dpy)
            // If no context became current and the array stayed 0, 4096 is returned.
            return if (maxSize[0] == 0) 4096 else maxSize[0]
        }

    @JvmStatic fun setViewEnabledWithAlpha(view: View, enable: Boolean) {
        if (enable) {
            view.alpha = 1f
        } else {
            // A disabled view is drawn at 40% opacity and also refuses input.
            view.alpha = 0.4f
        }
        view.isEnabled = enable
    }

    /**
     * Each call makes a new scope that nothing keeps or cancels, so the work is tied to no
     * lifecycle and the call returns at once; ioThread works the same way.
     */
    fun uiThread(method: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            method()
        }
    }

    fun ioThread(method: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            method()
        }
    }

    /**
     * The result is always printerWidth wide and keeps the view's aspect ratio: a 720×1080 view at
     * printerWidth 384 becomes 384×576, and a zero-size view becomes 384×384.
     */
    fun captureViewBitmap(view: View, printerWidth: Int): Bitmap {
        //获取view的宽高
        val width = view.width
        val height = view.height

        var bitmap: Bitmap
        // A view that has not been laid out has size 0. An unpainted 1×1 bitmap is used instead,
        // so the scaling below still has a non-zero width.
        if (width == 0 || height == 0) {
            //如果宽或者高为0那么就直接设置一个空的Bitmap
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            //创建一个宽高跟view相等的bitmap
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            //设置画布的颜色,这里设置为白色的
            canvas.drawColor(Color.WHITE)
            //将view渲染到bitmap中
            view.draw(canvas)
        }

        //最后返回截图,这里返回的是固定的宽和计算后的高
        return Bitmap.createScaledBitmap(
            bitmap,
            printerWidth,
            (printerWidth * (bitmap.height.toFloat() / bitmap.width)).toInt(),
            true
        )
    }
}
