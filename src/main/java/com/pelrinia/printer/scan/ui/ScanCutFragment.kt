/*
 * Loads an image file into a crop view so the user can rotate and crop it, then saves the crop and
 * passes it on to the edit screen. onViewCreated reads the path and print type from the arguments,
 * decodes the image through loadBitmap on an IO thread, and hands the filtered bitmap to the crop
 * view on the main thread. ClickProxy is bound through data binding together with the state
 * holder. Its cutClick saves the crop to a temporary PNG off the main thread and navigates on with
 * the new path and the same print type. mBitmapDegree is shared by loading and rotation.
 */
package com.pelrinia.printer.scan.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding.BackClickListener
import com.bumptech.glide.FileBitmapFunctions
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanCutBinding
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.diy.view.crop.CropImageView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.bind.StateHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class ScanCutFragment : ViewBindingFragment<FragmentScanCutBinding>() {
    private lateinit var mCropView: CropImageView
    /**
     * Set only when loadBitmap gets a non-null rectangle, and onViewCreated passes null.
     */
    private var mRectF: FloatArray? = null
    /**
     * Starts from the file's EXIF rotation. rotationClick then steps it by 90 and wraps 360 back
     * to 0.
     */
    private var mBitmapDegree = 0
    /**
     * Size of the decoded bitmap, recorded on the IO thread in onViewCreated.
     */
    private var mWidth = 0
    private var mHeight = 0
    private lateinit var mStates: ScanCameraStates
    /**
     * Default print type, used when the argument is missing, and forwarded unchanged to the edit
     * screen.
     */
    private var mPrintType = 20

    /**
     * Decodes the part of the file given as fractions of its full size, or the whole image when
     * rectF is null. For example, [0.25, 0, 0.75, 0] on a 4000x3000 image keeps right at 0.75,
     * turns bottom 0 into 1, and decodes Rect(1000, 0, 3000, 3000). Returns null if the file can't
     * be opened or read.
     */
    private fun loadBitmap(filePathString: String, rectF: FloatArray?): Bitmap? {
        var regionDecoder: BitmapRegionDecoder?
        val bitmapOptions = BitmapFactory.Options()
        // RGB_565 uses two bytes per pixel instead of four and drops alpha.
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565
        var region: Rect?
        var left = 0f
        var top = 0f
        var right = 1f
        var bottom = 1f
        if (rectF != null) {
            mRectF = rectF
            left = rectF[0]
            top = rectF[1]
            right = rectF[2]
            // A zero right or bottom edge is read as the full extent.
            if (right == 0f) {
                right = 1f
            }
            bottom = rectF[3]
            if (bottom == 0f) {
                bottom = 1f
            }
        }
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // region can be scaled to the real size.
        bitmapOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePathString, bitmapOptions)
        mBitmapDegree = FileBitmapFunctions.getExifRotation(filePathString)
        region = Rect(
            Math.round(left * bitmapOptions.outWidth),
            Math.round(top * bitmapOptions.outHeight),
            Math.round(right * bitmapOptions.outWidth),
            Math.round(bottom * bitmapOptions.outHeight)
        )
        try {
            FileInputStream(filePathString).use { stream ->
                regionDecoder = BitmapRegionDecoder.newInstance(
                    stream, false
                )
                // This must be reset before decodeRegion, otherwise only bounds are returned.
                bitmapOptions.inJustDecodeBounds = false
                try {
                    return regionDecoder!!.decodeRegion(region, bitmapOptions)
                } finally {
                    // Recycling in finally frees the native decoder on both the return path and
                    // the exception path.
                    regionDecoder?.recycle()
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    override fun initDataBinding() {
        mBinding?.apply {
            this.setVm(mStates)
            this.setClick(ClickProxy())
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ScanCameraStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.title_cut))
        val imgPath: String?
        val args = arguments
        mCropView = mBinding!!.cropView
        imgPath = args?.getString("CUT_PATH")
        mPrintType = args?.getInt("print_type", 20)
            ?: 20
        if (!imgPath.isNullOrEmpty()) {
            // Decoding runs off the main thread. If loadBitmap returns null, nothing is emitted
            // and the crop view stays empty.
            Observable.create(ObservableOnSubscribe<Bitmap> { emitter ->
                val bitmap = loadBitmap(imgPath!!, null)
                if (bitmap != null) {
                    mWidth = bitmap.width
                    mHeight = bitmap.height
                    mBitmapDegree = FileBitmapFunctions.getExifRotation(imgPath)
                    val newBitmap =
                        ImageFilters.applyFilter(bitmap.width, bitmap, 0)
                    emitter.onNext(newBitmap)
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { bitmap ->
                    mCropView.setImageBitmap(bitmap)
                    // Rotation is applied after the bitmap is set, using the EXIF degree read
                    // during loading.
                    mCropView.setRotatedDegrees(mBitmapDegree)
                    val maxTextureSize = PrinterUtils.maxTextureSize
                    // Images larger than the texture limit cannot be drawn with hardware layers
                    if (bitmap.width > maxTextureSize || bitmap.height > maxTextureSize) {
                        mCropView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    } else {
                        mCropView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    }
                }.subscribe()
        }
    }

    inner class ClickProxy : BackClickListener() {
        override fun backClick() {
            nav().popBackStack()
        }

        /**
         * Rotation happens only in the crop view. The file is untouched until the crop is taken.
         */
        fun rotationClick() {
            mBitmapDegree += 90
            if (mBitmapDegree == 360) {
                mBitmapDegree = 0
            }
            mCropView.setRotatedDegrees(mBitmapDegree)
        }

        fun cutClick() {
            // The loading popup is dismissed in both doOnNext and doOnComplete, so every path that
            // emits or completes closes it.
            PopupUtils.showLoading(
                requireContext(),
                getString(R.string.ble_connecting)
            )
            Observable.create(ObservableOnSubscribe<String> { emitter ->
                val bitmap = mCropView.croppedImage
                // The current time in milliseconds is the input for the temporary file's name.
                val outputPath = bitmap?.let { FileBitmapFunctions.saveTempPng(System.currentTimeMillis(), it) }
                if (outputPath != null) {
                    emitter.onNext(outputPath)
                } else {
                    // Completing without a value still dismisses the popup when there is no crop
                    // to save.
                    emitter.onComplete()
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { outputPath ->
                    PopupUtils.dismissLoadingPopup()
                    val navController = NavHostFragment.findNavController(this@ScanCutFragment)
                    val destination = navController.currentDestination
                    // The navigation action is only valid from the crop screen. Checking the
                    // current destination avoids navigating from another one, for example after
                    // the user has already left.
                    if (destination != null && destination.id == R.id.fragment_scan_cut) {
                        val args = Bundle()
                        args.putString("CUT_PATH", outputPath)
                        args.putInt(
                            "print_type",
                            mPrintType
                        )
                        nav().navigate(
                            R.id.action_fragment_scan_cut_to_fragment_scan_img_edit,
                            args
                        )
                    } else {
                        CommonUtils.logErrorWithTag(
                            TAG,
                            "navigate to fragment_scan_img_edit failed"
                        )
                    }
                }.doOnComplete { PopupUtils.dismissLoadingPopup() }.subscribe()
        }
    }

    /**
     * Holds the toolbar title. It is created in fragment scope by initViewModel, so it must exist
     * before onViewCreated sets the title.
     */
    class ScanCameraStates : StateHolder()

    companion object {
        private const val TAG = "ScanCutFragment"
    }

}
