/*
 * Previews one graphic for printing. start() passes a template id and an image URL as extras, and
 * onCreate copies them into a GraphicPreviewStates holder. It asks Glide for the image as a bitmap
 * delivered to GraphicSaveTarget with graphic_image1.png as its file, and attaches a print preview
 * fragment built with GraphicPreviewPrintAdapter. When that fragment reports completion, the
 * activity sets RESULT_OK with PRINT_SUCCESS = 1, and the back button just finishes it.
 */
package com.pelrinia.printer.material.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityGraphicPreviewBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.util.bind.StateHolder
import java.io.File
import java.io.OutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

class GraphicPreviewActivity : ViewBindingActivity<ActivityGraphicPreviewBinding>() {
    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Both extras are read back in onCreate under the same keys.
         */
        fun start(context: Context, goodsId: Int, url: String) {
            context.startActivity(Intent(context, GraphicPreviewActivity::class.java).putExtra("TEMPLATE_ID", goodsId).putExtra("GRAPHIC_IMG", url))
        }
    }

    lateinit var mStates: GraphicPreviewStates

    lateinit var previewFragment: PrintPreviewFragment

    override fun initDataBinding() {
        mBinding.let {
            it.vm = mStates
            it.click = PreviewClickListener(this)
        }
    }

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(GraphicPreviewStates::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing URL becomes an empty string, which is also imageUrl's initial value.
        val img = intent.getStringExtra("GRAPHIC_IMG") ?: ""
        mStates.imageUrl.set(img)

        // The file sits in the app's own external files directory under a fixed name, so each
        // preview reuses the same path.
        val path = File(getExternalFilesDir(null), "graphic_image1.png")
        // Shared with the save target, which opens the stream
        val outputStream = Ref.ObjectRef<OutputStream?>()

        // saved is true once the load request is handed to the target without an IOException,
        // while Glide delivers the bitmap to the target later.
        val saved = try {
            val requestBuilder = Glide.with(this).asBitmap()
            val bitmapTarget = requestBuilder.load(img)
            bitmapTarget.into(GraphicSaveTarget(outputStream, path, this))
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            outputStream.element?.close()
        }
        if (saved) {
            mStates.imagePath.set(path.absolutePath)
        }
        // -1 when the extra is missing, the same value templateId starts with.
        val templateId = intent.getIntExtra("TEMPLATE_ID",-1)
        mStates.templateId.set(templateId)

        // The fragment gets its print content through GraphicPreviewPrintAdapter, which is given
        // this activity.
        previewFragment = PrintPreviewFragmentFactory.create(supportFragmentManager, adapter = GraphicPreviewPrintAdapter(this))
        // A printed page answers the first run's sample print (TutorialPrintFragment's onForward).
        previewFragment.onCompleteListener = { setResult(RESULT_OK, Intent().putExtra("PRINT_SUCCESS", 1)) }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 处理返回按钮事件
                finish()
            }
        })

    }

    class GraphicPreviewStates : StateHolder() {
        /**
         * Starts as a blank 100x100 bitmap, so createPrintBitmap's get()!! finds a value before
         * any other is set.
         */
        val bitmap: State<Bitmap> =
            State<Bitmap>(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val imageUrl: State<String> = State("")
        val imagePath: State<String> = State("")
        val templateId: State<Int> = State(-1)
    }
}
