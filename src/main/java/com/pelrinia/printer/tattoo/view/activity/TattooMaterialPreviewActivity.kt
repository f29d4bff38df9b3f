/*
 * Shows a tattoo material image loaded from the URL in the intent, and closes itself if the URL is
 * missing or the load gives no bitmap. Once the bitmap arrives, it creates the view model,
 * displays the image, creates the print preview fragment and wires the four buttons. Helper
 * classes read url, templateId and mViewModel from this activity, and the listeners are attached
 * only after mViewModel is assigned.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.graphics.Bitmap
import android.os.Bundle
import com.bumptech.glide.Glide
import app.binding.ViewBindingAdapters.setDebouncedClickListener
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityTattooMaterialPreviewBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.tattoo.vm.TattooMaterialPreview
import app.glide.CallbackTarget

class TattooMaterialPreviewActivity : ViewBindingActivity<ActivityTattooMaterialPreviewBinding>() {
    /**
     * The empty default is replaced in onCreate by the intent extra, which can be null.
     */
    var url: String? = ""
    /**
     * Stays -1 when the intent carries no template id.
     */
    var templateId: Int = -1
    var printPreviewFragment: PrintPreviewFragment? = null
    /**
     * Reading this before the load callback assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: TattooMaterialPreview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("args_url")
        templateId = intent.getIntExtra("args_template_id", -1)
        when (url) {
            // A missing extra and an empty string both finish the screen before any loading
            // starts.
            null, "" -> finish()
            else -> {
                val app = MyApp.instance
                // The request is made with the application instance, so it follows the
                // application's lifecycle and not this activity's.
                Glide.with(app).asBitmap().load(url!!).into(CallbackTarget { bitmap ->
                    bitmap as Bitmap?
                    if (bitmap == null) {
                        // A null result from the load closes the screen.
                        finish()
                    } else {
                        mViewModel = TattooMaterialPreview(bitmap)

                        mBinding.run {
                            val source = mViewModel.mOriBitmap
                            gbvMaterial.setBitmap(
                                if (source.hasAlpha()) {
                                    CommonUtils.withWhiteBackground(source)
                                } else {
                                    source
                                }
                            )

                            // The fragment is created with the TATTOO preview style and an adapter
                            // built from this activity.
                            printPreviewFragment = PrintPreviewFragmentFactory.create(
                                supportFragmentManager, PrintPreviewFragment.PreviewStyle.TATTOO, adapter = TattooActivityPrintBitmapAdapter(
                                    this@TattooMaterialPreviewActivity, 1
                                )
                            )

                            // 按钮点击防抖
                            setDebouncedClickListener(TattooMaterialPreviewClickListener(this@TattooMaterialPreviewActivity, 2), gbvMaterial)
                            // All four views share one listener class, told apart by kind: 2 on
                            // the material image, 0 edit, 1 download and 3 print.
                            setDebouncedClickListener(TattooMaterialPreviewClickListener(this@TattooMaterialPreviewActivity, 0), ivEdit)
                            setDebouncedClickListener(TattooMaterialPreviewClickListener(this@TattooMaterialPreviewActivity, 1), ivDownload)
                            setDebouncedClickListener(TattooMaterialPreviewClickListener(this@TattooMaterialPreviewActivity, 3), ivPrint)
                        }
                    }
                })
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
