package com.pelrinia.printer.print.ui

import android.content.Context
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import binder.ParcelUtil
import cache.DiskCacheBuilder
import cache.ImageCacheV2
import cache.KeyGenerator
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.measurement.internal.a0_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.pelrinia.printer.diy.view.OnProgressListener
import com.pelrinia.printer.print.window.AdjustmentPopupView
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment
import com.pelrinia.printer.tattoo.view.popwin.TattooSizeChangeListener
import com.pelrinia.printer.util.ConfirmCallback
import compress.CompressCallback
import encoding.ObjectEncoder
import filestore.CrashFileStore
import inject.InstanceFactory
import ioutil.StreamUtils
import jsonenc.JsonEncoderContext
import jsonenc.JsonEncoderSettings
import org.json.JSONObject
import provider.ValueProvider
import task.TaskSource
import telemetry.TelemetryClient
import telemetry.TelemetryServiceClient
import telemetry.TelemetryServiceProxy
import app.bluetooth.connection.DataReceiveListener
import app.bluetooth.connection.InstructionPrinter
import app.viewattr.ViewAttribute
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.io.Writer

// One delegate for several callback interfaces; target holds the object each callback works on.
class MultiDelegate : ConfirmCallback, OnProgressListener, TattooSizeChangeListener, CompressCallback, ObjectEncoder,
        InstanceFactory, RemoteCall<Any?, Any?>, DiskCacheBuilder, DataReceiveListener {
    /**
     * Each constructor stores a different type here, and each override casts target to the type it
     * needs. Calling a method meant for another target throws ClassCastException.
     */
    val target: Any?

    constructor() {
        // The no-argument form is for serializeList, which casts target to Gson.
        target = Gson()
    }

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * The Context form is for build().
     */
    constructor(context: Context) {
        target = x_2(context)
    }

    constructor(fileStore: CrashFileStore) {
        // The file-store form points at a fixed settings file that readCachedSettings reads.
        target = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
    }

    @Throws(IOException::class)
    override fun encode(o: Any?, writer: Writer) {
        val settings = target as JsonEncoderSettings
        val encoderContext = JsonEncoderContext(
            writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNulls
        )
        encoderContext.add(o, false)
        // finishNesting closes open structures. Without the flush, output buffered in jsonWriter
        // may never reach writer.
        encoderContext.finishNesting()
        encoderContext.jsonWriter.flush()
    }

    override fun encode(o: Any?): String {
        val string = StringWriter()
        // An IOException is swallowed, so the result is whatever was written before the failure,
        // possibly empty.
        try {
            encode(o, string)
        } catch (e: IOException) {
        }

        return string.toString()
    }

    companion object {
        @JvmStatic
        fun parseList(data: String): List<ViewAttribute> {
            // getParameterized builds List<ViewAttribute> at runtime, so Gson creates
            // ViewAttribute objects rather than maps.
            val list: List<ViewAttribute> = GsonBuilder().create()
                .fromJson(data, TypeToken.getParameterized(List::class.java, ViewAttribute::class.java).type)
            return list
        }
    }

    fun serializeList(list: List<ViewAttribute>): String {
        // The anonymous subclass keeps the generic element type for toJson.
        val type = object : TypeToken<List<ViewAttribute>>() {}.type
        return (target as Gson).toJson(list, type)
    }

    @Throws(RemoteException::class)
    override fun accept(z: Any?, handle: Any?) {
        val client = z as TelemetryServiceClient
        val task = handle as TaskSource
        val api = TelemetryClient.API
        val service = client.getService() as TelemetryServiceProxy
        val obtain: Parcel = Parcel.obtain()
        // Parcel layout is the interface token, then 0 for no TelemetryData, or 1 followed by its
        // fields. The reader of transaction 1 must use this order.
        obtain.writeInterfaceToken(service.descriptor)
        val flags = ParcelUtil.flags
        val telemetryData = target as TelemetryData?
        if (telemetryData == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            telemetryData.writeToParcel(obtain, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait.
            service.remote.transact(1, obtain, null, 1)
        } finally {
            // Recycling in finally returns the pooled Parcel even if transact throws.
            obtain.recycle()
        }
        // The task completes only if transact returns; a RemoteException propagates and leaves the
        // task unset.
        task.setResult(null)
    }

    fun readCachedSettings(): JSONObject? {
        var fileInputStream: FileInputStream? = null
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as Throwable?)
        }
        try {
            val file: File = target as File
            // A missing file returns null without an error log; a read or parse failure also
            // returns null but is logged.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v(
                        "FirebaseCrashlytics",
                        "Settings file does not exist.",
                        null as Throwable?
                    )
                }
                return null
            }
            fileInputStream = FileInputStream(file)
            val readFully: String = StreamUtils.readFully(fileInputStream)
            return JSONObject(readFully)
        } catch (e: Exception) {
            Log.e(
                "FirebaseCrashlytics",
                "Failed to fetch cached settings",
                e
            )
            return null
        } finally {
            // Runs on every path, including the early return for a missing file, when the stream
            // was never opened.
            StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
    }

    override fun build(): ImageCacheV2? {
        val cacheDirectory: File? = (target as x_2).getCacheDirectory()
        if (cacheDirectory == null) {
            return null
        }
        // The cache needs an existing directory, so null is returned when none is given or it
        // cannot be created.
        if (!cacheDirectory.isDirectory && !cacheDirectory.mkdirs()) {
            return null
        }
        val cache = a0_2()
        cache.d_2 = x_2()
        cache.c = cacheDirectory
        cache.a = 262144000L
        cache.b = KeyGenerator()
        return cache
    }

    override fun cancel() {
    }

    override fun changeSize(width: Int, height: Int) {
        val imgEditFragment = target as ImgEditFragment
        imgEditFragment.imageWidth = width
        imgEditFragment.imageHeight = height
        imgEditFragment.updateSizeText()
        imgEditFragment.showHint()
    }

    override fun confirm() {
        (target as PictureActivity).finish()
    }

    /**
     * Throws NullPointerException rather than returning a null package name.
     */
    override fun get(): Any {
        return ((target as ValueProvider).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun onDataReceived(data: ByteArray) {
        val printer = target as InstructionPrinter
        var oldIndex = 0
        // Each call returns the index where the next parse starts. The loop stops when fewer than
        // two bytes remain or the parser runs past the end.
        while (oldIndex < data.size - 1) {
            try {
                oldIndex = com.bumptech.glide.PrinterUtil.parseInstruction(data, oldIndex, printer)
            } catch (e: ArrayIndexOutOfBoundsException) {
                break
            }
        }
    }

    /**
     * On a compression error the callback still fires, with a null path.
     */
    override fun onError(source: String, e: Throwable) {
        (target as OnKeyValueResultCallbackListener?)?.onCallback(source, null)
    }

    override fun onProgressChanged(progress: Int) {
        val popupView = target as AdjustmentPopupView
        // Progress is stored as contrast, then pushed to the adjustment listener if one is set.
        popupView.mContrast = progress
        popupView.iAdjustmentPopupView?.setContrast(popupView.mContrast)
    }

    override fun onStart() {
    }

    override fun onStopTrackingTouch(progress: Int) {
    }

    override fun onSuccess(source: String, compressFile: File) {
        (target as OnKeyValueResultCallbackListener?)?.onCallback(source, compressFile.absolutePath)
    }
}
