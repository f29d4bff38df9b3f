/*
 * Sets up process-wide state once when the app starts. The Application publishes itself as a
 * static instance before its base context is attached. onCreate then fills shared singletons:
 * printer manager, database, file directories, preferences, Glide defaults, the Retrofit client, a
 * shared toast view, the printer model and paper rules, lifecycle tracking, OpenCV and Firebase.
 * Several steps depend on earlier ones. Preferences must exist before the equipment is read, the
 * model must be set before its width is looked up, and the holder must contain a
 * PrinterManagerImpl before it is cast to register the state listener.
 */
package com.pelrinia.printer

import globals.AppGlobals
import app.database.AppDataAccess
import app.locator.PrinterInstanceHolder
import firebase.Firebase_Util
import callbacks.IndexedCallback
import network.ContextInterceptor
import network.RequestInterceptor
import network.ServerUrls
import prefs.PrefsHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.FileBitmapFunctions
import com.bumptech.glide.PrinterUtil
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.sessions.HttpLogger
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.printer.CurrentActivityTracker
import com.pelrinia.printer.printer.PrinterStateListenerImpl
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterNameFilter
import com.pelrinia.printer.util.PrinterUtils
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import callbacks.GlobalCallbacks
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.opencv.algorithm.OpenCVUtils
import org.opencv.android.StaticHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class MyApp : Application() {
    override fun attachBaseContext(base: Context) {
        // Assigned before super runs, so instance is set before onCreate and before any code that
        // runs later in the process reads it.
        instance = this@MyApp
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        val im = PrinterNameFilter.instance
        val printerSpecProvider = PrinterUtils.printerSpecProvider
        PrinterUtils.appContext = this
        // The holder receives a PrinterManagerImpl here, and the cast when the state listener is
        // registered near the end of onCreate relies on that exact type.
        PrinterInstanceHolder.setInstance(PrinterManagerImpl(printerSpecProvider))
        AppDataAccess.init(this)
        // getExternalFilesDir and externalCacheDir return null when shared storage is unavailable,
        // so both directories fall back to an empty path instead of failing.
        FileBitmapFunctions.rootDir = getExternalFilesDir(null)?.absolutePath ?: ""
        FileBitmapFunctions.tempDir = externalCacheDir?.absolutePath ?: ""
        // Must run before the USER_EQUIPMENT read further down, which uses this same
        // SharedPreferences object.
        PrefsHolder.mSp = getSharedPreferences("my_app_sp", Context.MODE_PRIVATE)

        //初始化 Glide
        Glide.with(this).setDefaultRequestOptions(RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
        )

        GlobalCallbacks.handler = IndexedCallback(7)

        /**
         * 初始化 Retrofit
         */
        val url = String.format(ServerUrls.apiBaseUrl)
        // The builder stays open here and only gets its client and factories at the
        // retrofit.client call before being built into AppGlobals.retrofit.
        val retrofit = Retrofit.Builder().baseUrl(url)
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger(15))
        // BODY logs request and response headers and bodies for every call.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val timeout = 15L

        // Application interceptors run in the order added on the way out and in reverse on the way
        // back. The logger therefore sees the request after only the first RequestInterceptor has
        // changed it, and sees the response after ContextInterceptor and the second
        // RequestInterceptor have returned it. No HTTP cache is used, and connect, read and write
        // each time out after 15 seconds.
        val ok = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .cache(null)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(RequestInterceptor(this, 1))
                .addInterceptor(loggingInterceptor)
                .addInterceptor(ContextInterceptor(this))
                .addInterceptor(RequestInterceptor(this, 0))
                .build()
        retrofit.client(ok)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
        AppGlobals.retrofit = retrofit.build()
        // A single TextView and Toast are built here and shared through CommonUtils, so later
        // toasts reuse this styled view rather than the default layout.
        CommonUtils.textView = TextView(this)
        CommonUtils.toast = Toast(this)
        CommonUtils.toast.setGravity(Gravity.CENTER, 0, 0)
        CommonUtils.textView.setBackgroundResource(R.drawable.layout_radius_n)
        CommonUtils.textView.gravity = Gravity.CENTER
        // Padding is 15dp left and right and 5dp top and bottom, converted with system display
        // metrics and truncated to whole pixels. At density 2.625, for example, 15dp becomes
        // 39.375 and then 39 px, and 5dp becomes 13.125 and then 13 px.
        CommonUtils.textView.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        15f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        5f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        15f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        5f, Resources.getSystem().displayMetrics
                ).toInt())
        CommonUtils.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        CommonUtils.textView.setTextColor(Color.WHITE)
        CommonUtils.toast.setView(CommonUtils.textView)
        val equipment: String = PrefsHolder.mSp.getString("USER_EQUIPMENT", "") ?: "N20"
        // The stored equipment string drives three things: the model, the width lookup on the next
        // line, and the paper rules reset below.
        PrinterModelUtils.model = equipment
        // This reads the width of the model set just above, so the model must be set first.
        PrinterModelUtils.printerStatus = PrinterUtils.printerSpecProvider.getPrinterSpecification(PrinterModelUtils.model).width
        PrinterModelUtils.printDensity = 0.125f
        // Paper rules are reset from the same equipment string as the model, so the two start out
        // consistent.
        PaperRules.resetPaper(equipment)

        // 创建和注册 CurrentActivityTracker 实例
        val tracker = CurrentActivityTracker()
        // The tracker only receives callbacks for activities created after this registration.
        registerActivityLifecycleCallbacks(tracker)

        // 创建 PrinterStateListener 实例并注册
        val printerManagerStateListener = PrinterStateListenerImpl()
        (PrinterInstanceHolder.getInstance() as PrinterManagerImpl).setStateChangeListener(printerManagerStateListener)
        OpenCVUtils.getInstance().initialized = true
        StaticHelper.initOpenCV(false)
        // Firebase is initialised before the FirebaseAnalytics instance is fetched on the
        // following lines.
        Firebase_Util.init(this)
        // Obtain the FirebaseAnalytics instance.
        PrinterUtil.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    companion object {
        /**
         * Reading this before attachBaseContext has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApp
    }
}
