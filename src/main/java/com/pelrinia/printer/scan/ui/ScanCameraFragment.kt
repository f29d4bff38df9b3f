/*
 * Shows a back-camera preview with CameraX and lets the user either capture a photo or pick one
 * from the album, then opens the image editor with that file's path and the print type.
 * onViewCreated reads the print type and requests the camera provider. When the provider is ready,
 * onCameraProviderAvailable binds the preview and the capture use case to the fragment's
 * lifecycle, and that binding is what sets `camera`. takePhoto and toggleFlash return early until
 * then, and both keep isFlashEnabled in step with the torch.
 */
package com.pelrinia.printer.scan.ui

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.binding.BackClickListener
import com.google.common.util.concurrent.ListenableFuture
import com.brabenia.common.util.CommonUtils
import com.kunminx.architecture.ui.state.State
import com.luck.picture.lib.entity.LocalMedia
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanCameraBinding
import com.pelrinia.printer.picture.util.PictureSelectorUtil.pictureImgSelectorSingle
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ScanCameraFragment : ViewBindingFragment<FragmentScanCameraBinding>() {

    /**
     * Holds 20 until onViewCreated reads the argument, and stays 20 when the argument is absent.
     */
    var mPrintType: Int = 20

    class ScanCameraStates : StateHolder() {
        val isFlashEnabled = State(false)
    }

    private lateinit var imageCapture: ImageCapture
    private lateinit var mStates: ScanCameraStates

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var camera: Camera

    private fun takePhoto() {
        // Both fields are lateinit and are set only in onCameraProviderAvailable, so a tap before
        // binding finishes, or after binding failed, does nothing.
        if (!::imageCapture.isInitialized || !::camera.isInitialized) return
        // The millisecond timestamp gives each capture its own file in the app-specific Pictures
        // directory.
        val photoFileName = "photo_${System.currentTimeMillis()}.png"
        val photoFile = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoFileName)

        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // The callbacks run on the main executor, so they can update the toast and navigate
        // directly.
        imageCapture.takePicture(
            outputFileOptions,
            androidx.core.content.ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    val message = "Error capturing photo: ${exception.message}"
                    if (message.isNotEmpty()) {
                        CommonUtils.textView.text = message
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                }

                // Turns the torch off before leaving and clears the state, so the lamp button
                // shows off when the user returns.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val cameraControl = camera.cameraControl
                    cameraControl.enableTorch(false)
                    mStates.isFlashEnabled.set(false)

                    // Uses the same keys as the album path, so the editor receives both sources
                    // the same way.
                    val bundle = Bundle()
                    bundle.putString("CUT_PATH", photoFile.absolutePath)
                    bundle.putInt("print_type", mPrintType)
                    nav().navigate(R.id.action_scanCameraFragment_to_imageEditorFragment, bundle)
                }
            }
        )
    }

    private fun toggleFlash() {
        if (!::camera.isInitialized) return
        val cameraControl = camera.cameraControl
        // A torch state that is not yet known counts as OFF, so the first press turns the torch
        // on.
        val currentTorchState = camera.cameraInfo.torchState.value ?: TorchState.OFF
        val isTorchOn = currentTorchState == TorchState.ON
        cameraControl.enableTorch(!isTorchOn)
        // Update state
        mStates.isFlashEnabled.set(!isTorchOn)
    }

    inner class ClickProxy : BackClickListener() {
        fun takePhotoClick() {
            takePhoto()
        }

        fun lampClick() {
            toggleFlash()
        }

        fun photoAlbumClick() {
            pictureImgSelectorSingle(
                requireContext(),
                1,
                { result: ArrayList<LocalMedia> ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // Waits half a second on an IO thread before switching to the main thread
                        // to navigate.
                        Thread.sleep(500)
                        withContext(Dispatchers.Main) {
                            // The fragment may be detached or its view destroyed during the wait,
                            // and in that case it does not navigate.
                            if (!isAdded || view == null) return@withContext
                            val bundle = Bundle()
                            // Only the first selected item's realPath is passed on.
                            bundle.putString("CUT_PATH", result.get(0).realPath)
                            bundle.putInt("print_type", mPrintType)
                            nav().navigate(R.id.action_scanCameraFragment_to_imageEditorFragment, bundle)
                        }
                    }
                }
            ) { }
        }

        fun imgClick() {
        }

        override fun backClick() {
            nav().popBackStack()
        }
    }

    override fun initViewModel() {
        // mStates is read in onViewCreated and in the click handlers, so it must be set before
        // either of them runs.
        mStates = getFragmentScopeViewModel(ScanCameraStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let { binding ->
            binding.vm = mStates
            binding.click = ClickProxy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.order_select_scan_photo))
        // Falls back to 20 both when the key is missing and when there are no arguments at all.
        mPrintType = arguments?.getInt("print_type", 20) ?: 20
        CommonUtils.logDisabled(TAG, "onViewCreated mPrintType=$mPrintType")
        val previewView = mBinding!!.previewView
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main thread once the provider future completes, so the binding
        // happens there.
        cameraProviderFuture.addListener(
            lambda@ {
                onCameraProviderAvailable(previewView)
            },
            androidx.core.content.ContextCompat.getMainExecutor(requireContext())
        )
    }

    fun onCameraProviderAvailable(previewView: PreviewView) {
        // The listener fires only after the future completes, so get() returns without waiting.
        val cameraProvider = cameraProviderFuture.get()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(previewView.surfaceProvider)
        }

        // imageCapture is assigned before binding, so it can be initialized while camera is not.
        // The guard in takePhoto checks both for this reason.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        try {
            // Clears any earlier bindings so that rebinding, for example after the view is
            // recreated, does not conflict with use cases that are still bound.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        } catch (exc: Exception) {
            // On failure the error is only printed, and camera stays uninitialized, so capture and
            // flash stay inactive.
            exc.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "ScanCameraFragment"
    }
}
