/*
 * Top-level view helpers, plus a ViewUtils object that forwards to them under other names. Image
 * loading chooses by URL suffix between an SVG path through SvgUtil and a Glide raster path. The
 * other helpers cover date display, opening activities, the settings page and the store, hiding
 * the keyboard, capturing a view, scaling a bitmap, saving to the gallery, and RecyclerView setup.
 * The colour and screen-size helpers read resources through MyApp.instance rather than through a
 * passed Context.
 */
package com.pelrinia.printer.util

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.label.view.contentview.BitmapTarget
import java.io.FileNotFoundException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewattr.ViewAttribute

fun loadImage(imgUrl: String, imageView: ImageView, attribute: ViewAttribute,
              callback: (ViewAttribute) -> Unit,
              scale: Float = 0f,
              sizeByScale: Boolean = false) {
    // The suffix check ignores case, so both .svg and .SVG go to SvgUtil with SvgSizedCallback.
    // Every other URL is loaded by Glide into ScaledImageTarget. Both paths receive scale and
    // sizeByScale and report the attribute to callback.
    if (imgUrl.endsWith("svg", true)) {
        SvgUtil.loadSvgUrlToNinepatchDrawable(imgUrl,attribute.edgeInsets, attribute.isInverse,
            SvgSizedCallback(scale, sizeByScale, attribute, imageView, callback)
        )
    } else {
        Glide.with(imageView.context).asBitmap().load(imgUrl)
            .into(ScaledImageTarget(scale, sizeByScale, attribute, imageView, callback))
    }
}

fun loadImageWithAttribute(
    imgUrl: String,
    imageView: ImageView,
    attribute: ViewAttribute
) {
    // Same split as loadImage, but with no size callback: SVGs go to SvgLoadedCallback and raster
    // images go to BitmapTarget.
    if (imgUrl.endsWith("svg", true)) {
        SvgUtil.loadSvgUrlToNinepatchDrawable(
            imgUrl,
            attribute.edgeInsets,
            callBack = SvgLoadedCallback(null, imageView, attribute)
        )
    } else {
        Glide.with(imageView.context).asBitmap().load(imgUrl)
            .into(BitmapTarget(attribute, imageView, null, 1))
    }
}

/**
 * Reads a UTC timestamp with seconds and shows it in the device's zone to the minute. For example,
 * 08:30:45 UTC becomes 16:30 on a UTC+8 device, and the conversion can also move the day. Text
 * that does not match the pattern makes parse throw ParseException.
 */
fun formatDateTime(dateStr: String): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("UTC")
    val newFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    newFormat.timeZone = TimeZone.getDefault()
    val date = format.parse(dateStr)!!
    return newFormat.format(date)
}

fun openActivity(context: Context, cls: Class<*>) {
    context.startActivity(Intent(context, cls))
}

fun getColorById(@ColorRes colorRes: Int): Int = ContextCompat.getColor(MyApp.instance, colorRes)

fun getScreenWidth(): Int = MyApp.instance.resources.displayMetrics.widthPixels

fun openAppSettings(context: Context) {
    // Only ActivityNotFoundException is caught, so a device without this settings screen just
    // prints the stack trace.
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // 设置数据为应用程序的包名，以便打开对应应用的详细信息页面
            data = Uri.fromParts("package", context.packageName, null)
        }
        // 启动活动
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun FragmentActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = currentFocus
    // With a focused view, focus is cleared and the hide is launched in a new coroutine on
    // Dispatchers.Main, using that view's token. With no focused view, the window's decor view
    // token is used immediately instead.
    if (view != null) {
        //如果获取到焦点的控件存在，将它的焦点清理掉
        view.clearFocus()
        CoroutineScope(Dispatchers.Main).launch {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return
    } else {
        //强制隐藏键盘
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}

fun openMarketPage(context: Context, url: String) {
    // Takes the first query pair that contains id= and keeps its text after the first '='. A query
    // of hl=en&id=abc yields abc. A URL that fails to parse, or has no query, yields null.
    val androidId = runCatching {
        val uri = URI(url)
        val query = uri.query ?: return@runCatching null
        val pairs = query.split('&')
        pairs.firstOrNull { p -> p.contains("id=") }?.substringAfter('=')
    }.getOrNull()
    try {
        // With no id, nothing is opened. The browser fallback runs only when the Play Store
        // package cannot handle the intent.
        if (!androidId.isNullOrEmpty()) {
            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                // 直接打开 Play Store 指定应用
                data = "market://details?id=${androidId}".toUri()
                setPackage("com.android.vending")
            })
        }
    } catch (_: ActivityNotFoundException) {
        // 设备无 Play Store 时用浏览器访问原地址
        context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }
}

/**
 * 将视图转换为 Bitmap
 */
fun captureView(view: View): Bitmap {
    // The view must already have a non-zero width and height, because createBitmap rejects a size
    // of 0.
    val bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    return bitmap
}

/**
 * Stretches the whole source onto the target size without keeping the aspect ratio. The parameters
 * are in the order width, bitmap, height.
 */
fun scaleBitmap(dstWidth: Int,bitmap: Bitmap, dstHeight: Int): Bitmap {
    val targetBitmap = createBitmap(dstWidth,dstHeight)
    val canvas = Canvas(targetBitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    // Anti-aliasing is turned off again while FILTER_BITMAP_FLAG stays on, so scaling still
    // filters pixels.
    paint.isAntiAlias = false
    val src = Rect(0, 0, bitmap.width, bitmap.height)
    val dst = Rect(0, 0, dstWidth, dstHeight)
    canvas.drawBitmap(bitmap, src, dst, paint)
    return targetBitmap
}

@Throws(FileNotFoundException::class)
fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String) {
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }

    val resolver = context.contentResolver
    // If insert returns null, nothing is written and no error is raised. The use block closes the
    // stream after compressing.
    val uri = resolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues
    )

    uri?.let { resolver.openOutputStream(it) }?.use { outputStream ->
        // PNG 格式忽略 quality 参数
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    }
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, colorRes))
}

/**
 * 初始化 RecyclerView 状态
 */
fun setupGridList(
    rvView: RecyclerView,
    context: Context,
    adapter: RecyclerView.Adapter<*>,
    spanCount: Int) {
    // content view
    rvView.adapter = adapter
    // Setting itemAnimator to null turns off item change animations. Disabling motion event
    // splitting keeps a multi-touch gesture on one child.
    rvView.layoutManager = GridLayoutManager(context, spanCount)
    rvView.itemAnimator = null
    rvView.setMotionEventSplittingEnabled(false)
    // 使用固定大小优化性能
    rvView.setHasFixedSize(true)
}

/**
 * 初始化 RecyclerView 状态
 */
fun setupHorizontalList(
    rvView: RecyclerView,
    context: Context,
    adapter: RecyclerView.Adapter<*>) {
    // content view
    rvView.adapter = adapter
    // Same settings as setupGridList, but with a horizontal linear layout.
    rvView.layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }
    rvView.itemAnimator = null
    rvView.setMotionEventSplittingEnabled(false)
    // 使用固定大小优化性能
    rvView.setHasFixedSize(true)
}

/**
 * 初始化 RecyclerView 状态
 */
fun setupVerticalList(
    rvView: RecyclerView,
    context: Context,
    adapter: RecyclerView.Adapter<*>) {
    // content view
    rvView.adapter = adapter
    rvView.layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }
    rvView.itemAnimator = null
    rvView.setMotionEventSplittingEnabled(false)
    // 使用固定大小优化性能
    rvView.setHasFixedSize(true)
}
    /**
     * Any value other than VISIBLE, INVISIBLE or GONE falls back to VISIBLE; for example, 5 shows
     * the view.
     */
    fun View.setVisibilityFlag(visibilityStatus: Int){
        visibility = when (visibilityStatus) {
            View.VISIBLE -> View.VISIBLE
            View.INVISIBLE ->View.INVISIBLE
            View.GONE -> View.GONE
            else -> View.VISIBLE
        }
    }

/**
 * The view helpers above, under the names the screens call them by.
 */
object ViewUtils {
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) = view.setVisibilityFlag(visibility)

    @JvmStatic
    fun setTextColorRes(@ColorRes colorRes: Int, textView: TextView) = textView.setTextColorRes(colorRes)

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>) = openActivity(context, cls)

    @JvmStatic
    fun getColor(@ColorRes colorRes: Int) = getColorById(colorRes)

    /**
     * The call is fully qualified so it reaches the top-level function rather than this member,
     * which would call itself.
     */
    @JvmStatic
    fun getScreenWidth() = com.pelrinia.printer.util.getScreenWidth()

    /**
     * Height in pixels from the application's display metrics, the counterpart of getScreenWidth.
     */
    fun screenHeight() = MyApp.instance.resources.displayMetrics.heightPixels

    fun scaleBitmap(dstWidth: Int, bitmap: Bitmap, dstHeight: Int) = com.pelrinia.printer.util.scaleBitmap(dstWidth, bitmap, dstHeight)

    /** A span count gives a grid, none a vertical list. */
    fun setupRecyclerView(rvView: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>, spanCount: Int = 0) =
        if (spanCount > 0) setupGridList(rvView, context, adapter, spanCount) else setupVerticalList(rvView, context, adapter)

    fun setupHorizontalList(rvView: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>) =
        com.pelrinia.printer.util.setupHorizontalList(rvView, context, adapter)

    fun hideKeyboard(activity: FragmentActivity) = activity.hideKeyboard()

    /** A refused permission leads to the app's settings page. */
    fun onPermissionDenied(context: Context) = openAppSettings(context)

    /**
     * Both loadImage overloads share a name but load differently. This one goes through
     * loadImageWithAttribute with no size callback. The six-argument one below goes through the
     * top-level loadImage, which reports the size.
     */
    fun loadImage(imgUrl: String, imageView: ImageView, attribute: ViewAttribute) = loadImageWithAttribute(imgUrl, imageView, attribute)

    fun loadImage(imgUrl: String, imageView: ImageView, attribute: ViewAttribute, callback: (ViewAttribute) -> Unit, scale: Float, sizeByScale: Boolean) =
        com.pelrinia.printer.util.loadImage(imgUrl, imageView, attribute, callback, scale, sizeByScale)

    fun captureView(view: View) = com.pelrinia.printer.util.captureView(view)

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String) = com.pelrinia.printer.util.saveBitmapToGallery(context, bitmap, fileName)

    fun formatDateTime(dateStr: String) = com.pelrinia.printer.util.formatDateTime(dateStr)

    /** A note's QR code takes half the screen width. */
    fun getQrcodeSize() = getScreenWidth() / 2
}
