package worker.tasks

import events.BackendPopupHolder
import events.DecoratedRenameClickListener
import events.LoadingPopupHolder
import events.RenameClickListener

import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.widget.ImageView


import app.firebase.identity.CloseUtils
import app.viewattr.ViewAttribute
import com.bumptech.glide.e_2
import com.pelrinia.printer.label.ui.ImportExcelActivity
import com.pelrinia.printer.label.ui.SelectColumnFragment
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import decorators.DecoratingBackend
import metadata.UserMetadata
import scheduler.EventScheduler
import sections.CriticalSectionTask
import transport.SchedulingCallback

import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicMarkableReference

class MultiTaskRunnable(
    private val arg1: Any,
    private val arg2: Any,
    private val arg3: Any,
    private val arg4: Any,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Persist the user id, keys and list entries of a session
                val userMetadata = arg1 as UserMetadata
                val userId = (userMetadata.userIdRef as AtomicMarkableReference<*>).reference as String?
                val sessionIdentifier = arg2 as String
                val metaDataStore = userMetadata.metaDataStore as MetaDataStore
                if (userId != null) {
                    val userMetaDataFile = metaDataStore.fileStore.getSessionFile(sessionIdentifier, "user-data")
                    var fileOutputStream: FileOutputStream? = null
                    var outputStreamWriter: OutputStreamWriter? = null
                    var bufferedWriter: BufferedWriter? = null
                    try {
                        val userDataElements = UserDataJson()
                        userDataElements.put("userId", (userMetadata.userIdRef as AtomicMarkableReference<*>).reference as String?)
                        val userData = userDataElements.toString()
                        fileOutputStream = FileOutputStream(userMetaDataFile)
                        outputStreamWriter = OutputStreamWriter(fileOutputStream, MetaDataStore.CHARSET)
                        bufferedWriter = BufferedWriter(outputStreamWriter)
                        bufferedWriter.write(userData)
                        bufferedWriter.flush()
                    } catch (e: Exception) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        CloseUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.")
                    }
                }
                val map = arg3 as Map<String, String>
                if (map.isNotEmpty()) {
                    metaDataStore.writeKeyData(sessionIdentifier, map, false)
                }
                val list = arg4 as List<String>
                if (list.isNotEmpty()) {
                    metaDataStore.writeEntries(sessionIdentifier, list)
                    return
                }
            }
            2 -> {
                // Scale the preview to the measured view width and store the scaled bounds
                val view = arg1 as View
                val option = arg2 as BitmapFactory.Options
                val importExcelActivity = arg3 as ImportExcelActivity
                val fragment = arg4 as SelectColumnFragment
                val layoutParamsWidth = (view.measuredWidth.toFloat() / option.outWidth * importExcelActivity.targetX).toInt()
                val layoutParams = view.layoutParams
                layoutParams.height = (option.outHeight.toFloat() / option.outWidth * view.measuredWidth).toInt()
                view.requestLayout()
                val layoutParamsHeight = (layoutParams.height.toFloat() / option.outHeight * importExcelActivity.targetY).toInt()
                fragment.mStates.firstColumn.set(layoutParamsWidth)
                fragment.mStates.secondColumn.set(layoutParamsHeight)

            }
            3 -> {
                val imageView = arg1 as ImageView
                val attribute = arg2 as ViewAttribute
                val labelViewGroup = arg4 as LabelViewGroup
                imageView.x = attribute.xPosition
                imageView.y = attribute.yPosition
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                QrCodeContentView.updateCodeImage(attribute, imageView)
                if (imageView.rotation != 0.0f) {
                    imageView.pivotX = imageView.width / 2.0f
                    imageView.pivotY = imageView.height / 2.0f
                }
                attribute.isSelect = true
                labelViewGroup.selectElement(imageView, attribute)
                LabelViewGroup.sAttributes.add(e_2.f(attribute))
                LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 7)
            }
            else -> {
                // Hand the event to its registered backend and report the outcome
                val event = arg2 as LoadingPopupHolder
                val callback = arg3 as SchedulingCallback
                val builtEvent = arg4 as RenameClickListener
                val scheduler = arg1 as EventScheduler
                try {
                    val backend = scheduler.backendRegistry.get((event as BackendPopupHolder).backendName)
                    if (backend == null) {
                        val errorMsg = "Transport backend '" + (event as BackendPopupHolder).backendName + "' is not registered"
                        EventScheduler.LOGGER.warning(errorMsg)
                        callback.onSchedule(IllegalArgumentException(errorMsg))
                    } else {
                        val decorated = (backend as DecoratingBackend).decorate(builtEvent)
                        scheduler.guard.runCriticalSection(
                            CriticalSectionTask(scheduler, event, 2, decorated as DecoratedRenameClickListener)
                        )
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    EventScheduler.LOGGER.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }

        }
    }
}
