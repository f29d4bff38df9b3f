/*
 * Groups general helpers used across the app, plus one piece of shared state: a Toast and a
 * TextView that must be assigned before showToast runs. The helpers cover opening an app-store
 * page chosen by device brand, saving and reshaping bitmaps, barcode rendering, unit conversion
 * from system display metrics, slide animations, location-settings and Bluetooth enable requests,
 * and file copy, delete and size queries. The market helpers form a chain, openAppMarket →
 * getMarketPackageName → tryOpenMarket → openMarket, and each level falls back to openUrl when a
 * store cannot be opened. Every log helper prefixes its tag with the same fixed string.
 */
package com.brabenia.common.util

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.icu.text.SimpleDateFormat
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.WorkSource
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.callback.ActionCallback
import app.callback.UnaryFunction
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.util.EnumMap
import java.util.Locale

/**
 * Converts a dp value to pixels through dpToPxFloat, so 8f.dp on a screen with density 2.0 yields
 * 16f; it reads the system display metrics, not an Activity's.
 */
val Float.dp: Float
    get() = CommonUtils.dpToPxFloat(this)

object CommonUtils {
    // Both fields are lateinit and are read only by showToast; calling it before both are assigned
    // throws UninitializedPropertyAccessException.
    lateinit var toast: Toast
    lateinit var textView: TextView

    // Reuses the single shared Toast, writing the text into textView instead of building a new
    // Toast per call; a null text leaves the view empty.
    fun showToast(text: String?, isLong: Boolean = false) {
        textView.text = text
        toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        toast.show()
    }

    /**
     * 保存 Bitmap 到系统相册
     *
     * @param bitmap   要保存的 Bitmap
     * @param fileName 文件名（不带扩展名）
     * @param desc     描述
     */
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        desc: String?
    ) {
        // Inserts a MediaStore row first and then streams the PNG into the Uri it returns;
        // DISPLAY_NAME receives fileName as given, with no extension appended here.
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.DESCRIPTION, desc)
        }

        // When the insert yields a null Uri, the write is skipped and nothing is reported to the
        // caller.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            try {
                val outputStream: OutputStream? = resolver.openOutputStream(it)
                // use closes the stream after compress, also when compress throws; the quality
                // value 100 has no effect for the lossless PNG format.
                outputStream?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Removes the row that was just inserted so a failed write does not leave an empty
                // entry in the gallery.
                resolver.delete(it, null, null)
            }
        }
    }


    fun setLightStatusBar(activity: Activity) {
        val window = activity.window
        // ORs the light-status-bar flag into the current value so flags already set on the decor
        // view are kept.
        var flags = window.decorView.systemUiVisibility

        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 设置浅色主题，让系统状态栏字体黑色

        window.decorView.systemUiVisibility = flags
    }


    /**
     * 打开应用商店
     *
     * @param context   上下文
     * @param appId     应用id
     * @param appUrl    应用url
     */
    fun openAppMarket(context: Context, appId: String?, appUrl: String) {
        try {
            // 根据手机品牌打开手机应用商店
            val brand = Build.BRAND.uppercase(Locale.getDefault())
            if (TextUtils.isEmpty(brand)) {
                logError("没有读取到手机厂商~~")
                return
            }
            // 获取手机对应的应用市场包名
            val marketPackageName = getMarketPackageName(brand)
            // An empty result means the brand is not in the table, so the browser URL is opened
            // directly.
            if (marketPackageName == "") {
                openUrl(context, appUrl)
                return
            }
            // Samsung bypasses openMarket and targets an explicit activity in its store with a web
            // detail URL; if that activity is missing, the exception is caught and the method
            // returns without opening anything else.
            if (marketPackageName == "com.sec.android.app.samsungapps") {
                // 打开三星应用市场
                val uri = "http://www.samsungapps.com/appquery/appDetail.as?appId=$appId".toUri()
                val intent = Intent()
                intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
                intent.setData(uri)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return
            }
            // 尝试打开应用商店
            tryOpenMarket(context, appId, marketPackageName, appUrl)
        } catch (e: ActivityNotFoundException) {
            // Exceptions thrown by the brand lookup or the Samsung intent setup end up in these
            // catches and fall back to the browser URL.
            openUrl(context, appUrl)
        } catch (e: Exception) {
            openUrl(context, appUrl)
            logError("startMarket e：" + e.message)
        }
    }

    // Compares exactly and case-sensitively, so callers must pass an upper-case brand; null or any
    // unlisted brand returns an empty string, which openAppMarket treats as no known store.
    // Several brands share a package: OPPO, REALME and ONEPLUS all map to com.heytap.market.
    fun getMarketPackageName(brand: String?): String {
        return if ("HUAWEI" == brand) {
            "com.huawei.appmarket" //==华为
        } else if ("OPPO" == brand) {
            "com.heytap.market" //==OPPO
        } else if ("REALME" == brand) {
            "com.heytap.market" //==REALME
        } else if ("VIVO" == brand) {
            "com.bbk.appstore" //==VIVO
        } else if ("XIAOMI" == brand) {
            "com.xiaomi.market" // ==小米
        } else if ("REDMI" == brand) {
            "com.xiaomi.market" // ==小米REDMI
        } else if ("LENOVO" == brand) {
            "com.lenovo.leos.appstore" // ==联想
        } else if ("MEIZU" == brand) {
            "com.meizu.mstore" // ==魅族
        } else if ("HONOR" == brand) {
            "com.hihonor.appmarket" // ==荣耀
        } else if ("ZTE" == brand) {
            "zte.com.market" // ==中兴
        } else if ("NUBIA" == brand) {
            "com.nubia.neostore" // ==努比亚
        } else if ("ONEPLUS" == brand) {
            "com.heytap.market" // ==一加
        } else if ("SONY" == brand) {
            "com.android.vending" // ==索尼
        } else if ("SAMSUNG" == brand) {
            "com.sec.android.app.samsungapps" // ==三星
        } else if ("GOOGLE" == brand) {
            "com.android.vending" // ==谷歌
        } else {
            "" // 其他手机
        }
    }

    // Returns true whenever openMarket returns normally, which includes the case where openMarket
    // caught a failure itself and already fell back to the browser; false only when an exception
    // escapes openMarket, after which the browser URL is tried here.
    fun tryOpenMarket(context: Context, appId: String?, marketPackageName: String, appUrl: String): Boolean {
        try {
            openMarket(context, appId, marketPackageName, appUrl)
            return true
        } catch (e: ActivityNotFoundException) {
            logError("startMarket!" + e.message)
            // 打开默认浏览器
            openUrl(context, appUrl)
        } catch (e: Exception) {
            openUrl(context, appUrl)
            logError("startMarket e：" + e.message)
        }
        return false
    }

    fun openMarket(context: Context, appId: String?, marketPackageName: String, appUrl: String) {
        try {
            // 打开应用商店
            val uri = "market://details?id=$appId".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // setPackage limits resolution to the chosen store, so a device without that store
            // throws ActivityNotFoundException instead of showing a chooser.
            intent.setPackage(marketPackageName)
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // store activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logError("openMarket!" + e.message)
            openUrl(context, appUrl)
        } catch (e: Exception) {
            openUrl(context, appUrl)
            logError("openMarket：" + e.message)
        }
    }

    // Opens appUrl with whatever app handles ACTION_VIEW for it, normally a browser; only
    // ActivityNotFoundException is caught, so other failures propagate to the caller.
    fun openUrl(context: Context, appUrl: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, appUrl.toUri())
        // When nothing can handle the URL, the failure is logged and nothing is opened.
        try {
            context.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            logError("openUrl：" + e.message)
        }
    }

    /**
     * 将日期字符串（格式：yyyy-MM-dd）转换为毫秒数
     */
    fun parseDateToMillis(dateStr: String): Long {
        // Parses in the default time zone, so "1970-01-02" gives 86400000 only when that zone is
        // UTC; any input that cannot be parsed returns 0L.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return try {
            sdf.parse(dateStr).time
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * 将时间字符串（格式：HH:mm:ss）转换为毫秒数，日期部分默认为 1970-01-01
     */
    fun parseTimeToMillis(timeStr: String): Long {
        // The result is shifted by the default time zone: "00:00:10" gives 10000 in UTC, but 10000
        // minus 28800000 in UTC+8; failures return 0L.
        val sdf = SimpleDateFormat("HH:mm:ss")
        return try {
            sdf.parse(timeStr).time
        } catch (e: Exception) {
            0L
        }
    }


    // Chooses the direction from the current visibility: a visible view slides out by its layout
    // height, and a hidden one is made VISIBLE first and then slides in from that offset. The
    // distance is layoutParams.height, so a fixed pixel height is expected; MATCH_PARENT (-1) or
    // WRAP_CONTENT (-2) would move the view by only one or two pixels.
    fun toggleSlideAnimation(view: View, edge: Int, animationEndListener: AnimationEndListener?) {
        val layoutHeight = view.layoutParams.height
        val isVisible = view.visibility == View.VISIBLE
        val animation = if (isVisible) {
            // 收起动画，edge 为 0 时向下滑出，否则向上滑出
            if (edge == 0) {
                TranslateAnimation(0f, 0f, 0f, layoutHeight.toFloat())
            } else {
                TranslateAnimation(0f, 0f, 0f, -layoutHeight.toFloat())
            }
        } else {
            // 展开动画
            view.visibility = View.VISIBLE
            // The view was made VISIBLE just above, before startAnimation, because a view that is
            // invisible or gone does not draw the animation.
            if (edge == 0) {
                TranslateAnimation(0f, 0f, layoutHeight.toFloat(), 0f)
            } else {
                TranslateAnimation(0f, 0f, -layoutHeight.toFloat(), 0f)
            }
        }
        animation.duration = 200L
        // The listener receives the visibility captured before any change, so it can tell whether
        // this run hides or shows the view.
        animation.setAnimationListener(VisibilityAnimationListener(isVisible, view, animationEndListener))
        view.startAnimation(animation)
    }


    fun toggleSlideAnimationWithTrigger(trigger: View, targetView: View) {
        // The trigger is made non-clickable before the animation starts so a repeated tap cannot
        // start a second, overlapping animation; the listener is given the trigger as well.
        trigger.isClickable = false
        val layoutHeight = targetView.layoutParams.height
        val isVisible = targetView.visibility == View.VISIBLE
        val animation = if (isVisible) {
            // 收起动画
            TranslateAnimation(0f, 0f, 0f, layoutHeight.toFloat())
        } else {
            // 展开动画
            targetView.visibility = View.VISIBLE
            // There is no edge choice here: the view always enters from below and leaves downward,
            // along positive y.
            TranslateAnimation(0f, 0f, layoutHeight.toFloat(), 0f)
        }

        animation.duration = 200L
        animation.setAnimationListener(ViewAnimationListener(isVisible, targetView, trigger, null, 0))
        targetView.startAnimation(animation)
    }

    /**
     * 缩放bitmap到合适尺寸并居中绘制
     */
    fun scaleBitmapToCenter(maxWidth: Int, bitmap: Bitmap, maxHeight: Int): Bitmap {
        // 1. 计算缩放比例
        val scaleX = maxWidth.toFloat() / bitmap.width
        // Taking the smaller ratio makes the whole bitmap fit: a 600x200 source in a 300x200 box
        // gives scaleX 0.5 and scaleY 1.0, so 0.5 and a 300x100 drawing; a source smaller than the
        // box is enlarged, since the factor can exceed 1.
        val scaleY = maxHeight.toFloat() / bitmap.height
        val scaleFactor = kotlin.math.min(scaleX, scaleY)


        // 2. 计算绘制位置（水平/垂直居中）
        val drawX = (maxWidth - bitmap.width * scaleFactor) / 2f
        // Centers the scaled image: in the example above drawX is (300 - 300) / 2 = 0 and drawY is
        // (200 - 100) / 2 = 50, which leaves white bands at the top and bottom.
        val drawY = (maxHeight - bitmap.height * scaleFactor) / 2f

        // 3. 设置Matrix
        val matrix = Matrix().apply {
            // setScale followed by postTranslate applies the scale first and the shift second, so
            // the offsets are in destination pixels and are not scaled.
            setScale(scaleFactor, scaleFactor) // 缩放步骤
            postTranslate(drawX, drawY) // 平移步骤
        }
        // 4. 创建画布（白底）
        val resultBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE) // 设置白色背景
        }

        // 5. 执行绘制
        Canvas(resultBitmap).drawBitmap(bitmap, matrix, null)
        return resultBitmap
    }

    fun enableLocationService(context: FragmentActivity, failureCallback: UnaryFunction<Any?>) {
        // 检查 Google Play 服务是否可用
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(context)
        // The location-settings check is used only when Google Play services report SUCCESS; any
        // other status opens the system location settings screen directly.
        if (status == ConnectionResult.SUCCESS) {
            // The interval is 10000 ms, which gives a minimum update interval of 5000 ms and a
            // maximum delay of 30000 ms; the coerce calls keep each derived value on the correct
            // side of the interval.
            val updateIntervalMillis: Long = 1000 * 10

            // 定义LocationRequest
            val locationRequest = LocationRequest.Builder(
                LocationRequest.PRIORITY_HIGH_ACCURACY,  // 高精度
                updateIntervalMillis)     // 设置明确的normalIntervalMillis
                // 设置fastestIntervalMillis为normalIntervalMillis的一半
                .setMinUpdateIntervalMillis((updateIntervalMillis / 2).coerceAtMost(updateIntervalMillis))  // 不超过normalIntervalMillis
                // 设置maxIntervalMillis为normalIntervalMillis的3倍
                .setMaxUpdateDelayMillis((updateIntervalMillis * 3).coerceAtLeast(updateIntervalMillis)) // 不低于normalIntervalMillis
                .setDurationMillis(1 * 60 * 1000L) // 1分钟（60000毫秒）
                .setWaitForAccurateLocation(true)
                .setMaxUpdateAgeMillis(10000L)
                .build()

            val locationRequests: MutableList<LocationRequest?> = ArrayList()
            locationRequests.add(locationRequest)

            val settingsRequest =
                LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests)
                    .setAlwaysShow(true).build()

            val settingsClient = LocationServices.getSettingsClient(context)

            // A complete listener runs for success and for failure alike, so on failure both
            // LocationServiceEnabledListener and the private overload below are called.
            val task = settingsClient.checkLocationSettings(settingsRequest)
            task.addOnCompleteListener(LocationServiceEnabledListener)
            // A Task hands its failure listeners a non-null exception, which the !! relies on.
            task.addOnFailureListener { exception: Exception? ->
                enableLocationService(
                    exception!!,
                    context,
                    failureCallback
                )
            }
        } else {
            // 设置 Intent 以启动设置界面的 GPS 选项
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // On this path failureCallback is never invoked. NEW_TASK allows a non-Activity context
            // to start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** A settings failure the user can fix opens the system dialog; any other reaches the callback. */
    private fun enableLocationService(exception: Exception, context: FragmentActivity, failureCallback: UnaryFunction<Any?>) {
        try {
            // Request code 1001 tags the resolution, whose result arrives in the activity's
            // onActivityResult rather than in failureCallback.
            if (exception is ResolvableApiException) exception.startResolutionForResult(context, 1001) else failureCallback.invoke(exception)
        } catch (e: IntentSender.SendIntentException) {
            // If the resolution intent cannot be sent, the callback gets this send exception
            // instead of the original one.
            failureCallback.invoke(e)
        }
    }

    /**
     * 检查GPS是否可用
     *
     * @return true: GPS已开启/false: GPS未开启
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Returns true when either the GPS provider or the network provider is enabled, so a
        // device with only network location counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }


    /**
     * 将白色设置为透明
     */
    fun whiteToTransparent(bitmap: Bitmap): Bitmap {
        // Compares only RGB, ignoring alpha, and only against exactly 255, so a pixel of
        // 254,255,255 is kept; each pixel is read with getPixel, so the cost grows with width
        // times height.
        val width = bitmap.width
        val height = bitmap.height
        // The androidx createBitmap defaults to ARGB_8888, which has the alpha channel the
        // transparent pixels need.
        val result = createBitmap(width, height)

        for (x in 0 until width) {
            for (y in 0 until height) {
                val color = bitmap.getPixel(x, y)
                // 如果是纯白色，设为透明
                if (Color.red(color) == 255 && Color.green(color) == 255 && Color.blue(color) == 255) {
                    result[x, y] = Color.TRANSPARENT
                } else {
                    result[x, y] = color
                }
            }
        }
        return result
    }

    /**
     * 换算为打印点数：乘以 0.3528 * 8
     */
    fun toPrintDots(dp: Float): Float {
        // For dp 10 the result is 10 × 0.3528 × 8 = 28.224.
        return dp * 0.3528f * 8
    }

    // 单位:mm
    fun mmToPx(mm: Float): Float {
        // Uses the system display metrics, so on a screen whose xdpi is 160, 25.4 mm becomes 160
        // px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM,
            mm,
            Resources.getSystem().displayMetrics
        )
    }

    // 单位:dp
    fun dpToPx(value: Float): Int {
        // Truncates toward zero: at density 1.5, 10.5 dp is 15.75 px and the method returns 15.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value, Resources.getSystem().displayMetrics
        )
        return px.toInt()
    }

    // SP also reflects the system font scale as well as the density, unlike dpToPx.
    fun spToPx(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().displayMetrics)

    // 单位:dp
    @JvmStatic
    fun dpToPxFloat(value: Float): Float {
        // Same conversion as dpToPx but without truncation; the Float.dp extension delegates here.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value, Resources.getSystem().displayMetrics
        )
    }

    /**
     * 白色背景
     */
    @JvmStatic
    fun withWhiteBackground(transparentBitmap: Bitmap): Bitmap {
        // Keeps the source size; transparent areas come out white because the source is drawn at
        // the origin over a canvas filled with white, using default blending.
        val destination = createBitmap(
            transparentBitmap.width,
            transparentBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        destination.eraseColor(Color.WHITE)
        val canvas = Canvas(destination)
        canvas.drawBitmap(transparentBitmap, 0f, 0f, null)
        return destination
    }

    /**
     * 为 view 设置点击监听，间隔 700ms
     */
    fun setThrottleClickListener(listener: View.OnClickListener?, view: View) {
        // A null listener leaves whatever listener the view already has in place.
        if (listener != null) {
            view.setOnClickListener(DebouncedClickListener(700L, listener))
        }
    }

    /**
     * 复制文件
     */
    fun copyFile(from: File?, to: File): Boolean {
        // A null source returns false without touching the destination.
        if (from == null) {
            return false
        }
        try {
            // Creates missing parent directories; if mkdirs fails, false is returned before any
            // file is created.
            val toDir = to.getParent()
            if (toDir != null) {
                val toDirFile = File(toDir)
                if (!toDirFile.exists()) {
                    val result = toDirFile.mkdirs() // 如果目标目录不存在, 生成新的目录
                    if (!result) {
                        return false
                    }
                }
            }
            // A failure in createNewFile is only logged and the copy still proceeds, since
            // FileOutputStream creates the file itself.
            to.createNewFile()
        } catch (e: IOException) {
            logErrorWithTag("FileCopyException", "IOException e=" + e.message)
            e.printStackTrace()
        }

        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = FileInputStream(from).getChannel()
            outChannel = FileOutputStream(to).getChannel()
            // One transferTo call copies from position 0 for the full size of the source; opening
            // the FileOutputStream has already truncated any existing destination.
            inChannel.transferTo(0, inChannel.size(), outChannel) // 连接两个通道，并且从in通道读取，然后写入out通道
        } catch (e: FileNotFoundException) {
            logErrorWithTag("FileCopyException", "FileNotFoundException e=" + e.message)
            e.printStackTrace()
            // When opening or copying fails, the partial destination is deleted and false is
            // returned.
            to.delete()
            return false
        } catch (e: IOException) {
            logErrorWithTag("FileCopyException", "IOException e=" + e.message)
            e.printStackTrace()
            to.delete()
            return false
        } finally {
            // Runs on every path to close both channels; if a close fails, the destination is
            // deleted.
            try {
                if (inChannel != null) {
                    inChannel.close()
                }
                if (outChannel != null) {
                    outChannel.close()
                }
            } catch (e: IOException) {
                logErrorWithTag("FileCopyException", "IOException e=" + e.message)
                e.printStackTrace()
                to.delete()
            }
        }

        return true
    }

    fun logError(content: String) {
        // Every log helper prefixes the tag with MyAppLog_, so logErrorWithTag("Net", …) logs
        // under MyAppLog_Net and all app logs share one filterable prefix.
        Log.e("MyAppLog_", content)
    }

    @JvmStatic
    fun logErrorWithTag(tag: String, content: String) {
        Log.e("MyAppLog_$tag", content)
    }

    fun logDebug(tag: String, content: String) {
        Log.d("MyAppLog_$tag", content)
    }

    // Takes the same parameters as logDebug but writes nothing.
    fun logDisabled(tag: String, content: String) {
        // 不输出日志
    }

    /**
     * 根据内容生成二维码
     */
    fun generateBarcodeBitmap(
        content: String,
        barcodeFormat: BarcodeFormat,
        size: Int
    ): Bitmap? {
        // Any encoding failure, such as content the format cannot represent, is printed and null
        // is returned.
        var bitmap: Bitmap? = null
        try {
            val hints: MutableMap<EncodeHintType, Any?> = EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // MARGIN is set to 1 for a narrow quiet zone, and DATA_MATRIX symbols are forced
            // square so their width and height match.
            hints[EncodeHintType.MARGIN] = 1
            if (barcodeFormat === BarcodeFormat.DATA_MATRIX) {
                hints[EncodeHintType.DATA_MATRIX_SHAPE] = SymbolShapeHint.FORCE_SQUARE
            }
            val contentNew = when (barcodeFormat) {
                BarcodeFormat.QR_CODE -> content
                else -> content
            }
            val heightNew = when (barcodeFormat) {
                // CODE_128 uses a third of the width as its height, so size 300 gives a 300x100
                // image; every other format is square.
                BarcodeFormat.CODE_128 -> size / 3
                else -> size
            }
            // The requested size sets the bitmap size, but the writer's matrix can differ, so the
            // loop checks bounds and paints any pixel outside the matrix white.
            val bitMatrix = MultiFormatWriter().encode(contentNew, barcodeFormat, size, heightNew, hints)
            val pixels = IntArray(size * heightNew)
            for (y in 0..<heightNew) {
                for (x in 0..<size) {
                    if (x < bitMatrix.width && y < bitMatrix.height && bitMatrix.get(x, y)) {
                        // Pixels are stored row-major at index y * size + x, which matches the
                        // stride of size passed to setPixels.
                        pixels[y * size + x] = Color.BLACK
                    } else {
                        pixels[y * size + x] = Color.WHITE
                    }
                }
            }
            bitmap = createBitmap(size, heightNew, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, heightNew)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 根据内容生成二维码打印图片
     * 单位 dp
     */
    suspend fun generateQrcodePrintBitmap(
        qr_code_size: Int,
        paper_width: Int,
        content: String?,
        barcodeFormat: BarcodeFormat,
        imageCallback: UnaryFunction<Any?>
    ) {
        // The action object is passed as the block of coroutineScope, so this call suspends until
        // it and any children it launches finish; its constructor takes content, format, size,
        // width and callback, a different order from these parameters.
        coroutineScope(
            QrcodePrintBitmapAction(
                content,
                barcodeFormat,
                qr_code_size,
                paper_width,
                imageCallback
            )
        )
    }

    /**
     * 蓝牙状态回调处理
     */
    fun requestBluetoothEnable(context: Context, enableBluetoothLauncher: ActivityResultLauncher<Intent?>, callback: ActionCallback) {
        // 初始化蓝牙适配器
        val bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).getAdapter()
        // 检查蓝牙是否开启
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // Only a present but disabled adapter triggers the system enable request; the outcome
            // goes to the launcher's registered result callback, not to callback.
            enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            // Runs callback right away when Bluetooth is already on and also when the device has
            // no adapter at all.
            callback.invoke()
        }
    }

    /**
     * 拼接路径的函数
     *
     * @param paths 可变数量的路径段
     * @return 拼接后的路径
     */
    @JvmStatic
    fun joinPath(vararg paths: String?): String {
        val stringBuilder: StringBuilder = StringBuilder()
        // The first segment is appended without a separator and every later one is preceded by
        // File.separator, so ("a", "b") gives a/b and ("a/", "b") gives a//b; at least one
        // argument is required, and a null segment is appended as the text null.
        stringBuilder.append(paths.get(0))
        for (i in 1..<paths.size) {
            stringBuilder.append(File.separator).append(paths.get(i))
        }
        return stringBuilder.toString()
    }

    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName makes !! throw, and the catch turns that, like a missing package,
            // into an empty result.
            versionName = packageInfo.versionName!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    // 删除目录及其所有子文件和子目录
    @JvmStatic
    fun deleteRecursively(filePath: String?) {
        // Anything that is not a regular file is treated as a directory: its children are deleted
        // depth-first before the entry itself, and a null from listFiles skips straight to the
        // delete.
        val file = File(filePath)
        if (!file.isFile) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    deleteRecursively(f.getAbsolutePath())
                }
            }
        }
        // The result of delete is ignored, so a failure at any level is silent, and a directory
        // stays in place if any of its children could not be removed.
        file.delete()
    }

    /**
     * 获取文件大小
     */
    fun getFileSize(context: Context, fileUri: Uri): Long {
        val contentResolver = context.contentResolver
        try {
            // Opens the descriptor read-only, closes it through use and returns the size from its
            // stat; a null descriptor or any exception yields 0.
            val descriptor = contentResolver.openFileDescriptor(fileUri, "r")
            if (descriptor != null) {
                descriptor.use { descriptor -> return descriptor.statSize }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    // Finds the inclusive bounding box of pixels that are not near-white and returns that region;
    // dark pixels at (5, 7) and (20, 3) give left 5, right 20, top 3 and bottom 7, so the crop is
    // 16x5.
    fun cropToContent(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // 初始化边界值
        var left = width
        // left and top start at the far edge and right and bottom at 0, so they form a valid box
        // only after at least one content pixel has been seen.
        var right = 0
        var top = height
        var bottom = 0

        // 遍历每个像素
        for (x in 0..<width) {
            for (y in 0..<height) {
                val pixel = bitmap.getPixel(x, y)

                // 检查像素是否不是白色或接近白色
                val isWhitish = Color.red(pixel) > 245 &&
                        Color.green(pixel) > 245 &&
                        Color.blue(pixel) > 245

                // Near-white means every channel is above 245, so 246,246,246 counts as
                // background; alpha is ignored, so transparent pixels stored as black
                // (Color.TRANSPARENT is 0) count as content.
                if (!isWhitish) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }

        // If no pixel qualified, left is still width and exceeds right, so the 1x1 transparent
        // fallback is returned.
        if (left <= right && top <= bottom) {
            // Both sizes add 1 because the bounds are inclusive: left 5 and right 20 cover 16
            // columns.
            return Bitmap.createBitmap(
                bitmap,
                left,
                top,
                (right - left + 1),
                (bottom - top + 1)
            )
        }
        // 如果全是空白，返回1x1透明位图
        val transparentBitmap = createBitmap(1, 1)
        transparentBitmap.eraseColor(Color.TRANSPARENT)
        return transparentBitmap
    }


    // Scans exactly like cropToContent, with the same near-white threshold, and returns the
    // inclusive non-white region, or a 1x1 transparent bitmap when every pixel is near-white.
    fun cropToSquareContent(bitmap: Bitmap, barcodeFormat: BarcodeFormat): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // 初始化边界值
        var left = width
        var right = 0
        var top = height
        var bottom = 0

        // 遍历每个像素
        for (x in 0..<width) {
            for (y in 0..<height) {
                val pixel = bitmap.getPixel(x, y)

                // 检查像素是否不是白色或接近白色
                val isWhitish = Color.red(pixel) > 245 &&
                        Color.green(pixel) > 245 &&
                        Color.blue(pixel) > 245

                if (!isWhitish) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }

        if (left <= right && top <= bottom) {
            val croppedWidth = right - left + 1
            val croppedHeight = bottom - top + 1
            val cropped = Bitmap.createBitmap(
                bitmap,
                left,
                top,
                croppedWidth,
                croppedHeight
            )

            // 创建正方形画布
            val squareSize = (Math.max(croppedWidth, croppedHeight))
            val squareBitmap = createBitmap(
                squareSize,
                squareSize
            )
            val canvas = Canvas(squareBitmap)
            // 计算偏移量（居中）
            val offsetX = (squareSize - croppedWidth) / 2
            val offsetY = (squareSize - croppedHeight) / 2
            // 将裁剪后的内容绘制到正方形画布中心
            canvas.drawBitmap(
                cropped,
                offsetX.toFloat(),
                offsetY.toFloat(),
                null
            )
            return cropped
        }
        // 如果全是空白，返回1x1透明位图
        val transparentBitmap = createBitmap(1, 1)
        transparentBitmap.eraseColor(Color.TRANSPARENT)
        return transparentBitmap
    }

    /**
     * 确保目标文件所在的目录存在
     */
    fun ensureParentDirectory(file: File) {
        val parent = file.getParentFile()
        // Does nothing for a path with no parent part, such as a bare file name, or when the
        // directory already exists; otherwise mkdirs creates every missing ancestor.
        if (parent != null && !parent.exists()) {
            parent.mkdirs()
        }
    }
}
