/*
 * Routes callbacks from several unrelated interfaces to one object, target, which each method
 * casts to the type it needs. An instance must therefore be built with the target that matches the
 * callback it is registered for, or the first call throws ClassCastException. The no-arg
 * constructor stores a Gson for serializeList, while parseList sits in the companion and needs no
 * instance.
 */
package com.pelrinia.printer.print.ui

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import androidx.room.TypeConverter
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.pelrinia.printer.diy.view.OnProgressListener
import com.pelrinia.printer.print.window.AdjustmentPopupView
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment
import com.pelrinia.printer.tattoo.view.popwin.TattooSizeChangeListener
import com.pelrinia.printer.util.ConfirmCallback
import compress.CompressCallback
import telemetry.TelemetryClient
import telemetry.TelemetryServiceClient
import telemetry.TelemetryServiceProxy
import app.bluetooth.connection.DataReceiveListener
import app.bluetooth.connection.InstructionPrinter
import app.viewattr.ViewAttribute
import java.io.File

// One delegate for several callback interfaces; target holds the object each callback works on.
class MultiDelegate : ConfirmCallback, OnProgressListener, TattooSizeChangeListener, CompressCallback,
        RemoteCall<Any?, Any?>, DataReceiveListener {
    /**
     * Nullable: onError, onSuccess and accept handle a null target, while the other callbacks use
     * non-null casts that throw on null.
     */
    val target: Any?

    constructor() {
        target = Gson()
    }

    constructor(target: Any?) {
        this.target = target
    }

    companion object {
        @JvmStatic
        @TypeConverter
        fun parseList(data: String): List<ViewAttribute> {
            // The parameterized List<ViewAttribute> type makes Gson build ViewAttribute elements
            // instead of generic maps.
            val list: List<ViewAttribute> = GsonBuilder().create()
                .fromJson(data, TypeToken.getParameterized(List::class.java, ViewAttribute::class.java).type)
            return list
        }
    }

    @TypeConverter
    fun serializeList(list: List<ViewAttribute>): String {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson writes each
        // element as a ViewAttribute.
        val type = object : TypeToken<List<ViewAttribute>>() {}.type
        return (target as Gson).toJson(list, type)
    }

    @Throws(RemoteException::class)
    override fun accept(telemetryClient: Any, handle: Any) {
        val client = telemetryClient as TelemetryServiceClient
        val task = handle as TaskCompletionSource<Any?>
        val api = TelemetryClient.API
        val service = client.getService() as TelemetryServiceProxy
        val obtain: Parcel = Parcel.obtain()
        obtain.writeInterfaceToken(client.serviceDescriptor)
        val telemetryData = target as TelemetryData?
        if (telemetryData == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            telemetryData.writeToParcel(obtain, 0)
        }
        try {
            // No reply parcel is passed, so nothing is read back. The finally block recycles the
            // parcel even if transact throws, and in that case setResult is never reached.
            service.asBinder().transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        task.setResult(null)
    }

    override fun cancel() {
    }

    override fun changeSize(width: Int, height: Int) {
        val imgEditFragment = target as ImgEditFragment
        imgEditFragment.imageWidth = width
        imgEditFragment.imageHeight = height
        // Width and height are set first because the size text and the rebuilt layout both read
        // them.
        imgEditFragment.updateSizeText()
        imgEditFragment.createImgEditLayout()
    }

    override fun confirm() {
        (target as android.app.Activity).finish()
    }

    override fun onDataReceived(data: ByteArray) {
        val printer = target as InstructionPrinter
        var oldIndex = 0
        // parseInstruction returns the index after the instruction it read, and that index becomes
        // the next start. An array of 0 or 1 bytes parses nothing, and running past the end stops
        // the loop instead of failing the callback.
        while (oldIndex < data.size - 1) {
            try {
                oldIndex = com.bumptech.glide.PrinterUtil.parseInstruction(data, oldIndex, printer)
            } catch (e: ArrayIndexOutOfBoundsException) {
                break
            }
        }
    }

    /**
     * A failed compression reports its source with a null path; with a null target the safe call
     * does nothing.
     */
    override fun onError(source: String, e: Throwable) {
        (target as OnKeyValueResultCallbackListener?)?.onCallback(source, null)
    }

    override fun onProgressChanged(progress: Int) {
        val popupView = target as AdjustmentPopupView
        // The contrast is stored on the popup even when iAdjustmentPopupView is null and nothing
        // is forwarded.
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
