/*
 * Runs one of two UI tasks chosen by type and casts its four untyped arguments differently in each
 * case, so callers must pass matching types in the right positions. Any other type value does
 * nothing. Type 2 fits a view to an image's aspect ratio and stores scaled coordinates in fragment
 * state. Type 3 places a QR code image on a label, selects it and records the change, and it
 * ignores arg3.
 */
package worker.tasks


import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView


import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.ui.ImportExcelActivity
import com.pelrinia.printer.label.ui.SelectColumnFragment
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.QrCodeContentView


class MultiTaskRunnable(
    private val arg1: Any,
    private val arg2: Any,
    private val arg3: Any,
    private val arg4: Any,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            2 -> {
                // Scale the preview to the measured view width and store the scaled bounds
                val view = arg1 as View
                val option = arg2 as BitmapFactory.Options
                val importExcelActivity = arg3 as ImportExcelActivity
                val fragment = arg4 as SelectColumnFragment
                // Maps targetX from image pixels to view pixels: measuredWidth 500, outWidth 1000
                // and targetX 200 give 100.
                val layoutParamsWidth = (view.measuredWidth.toFloat() / option.outWidth * importExcelActivity.targetX).toInt()
                val layoutParams = view.layoutParams
                layoutParams.height = (option.outHeight.toFloat() / option.outWidth * view.measuredWidth).toInt()
                view.requestLayout()
                // Reads the height assigned just above, so with outHeight 800 that height is 400,
                // and targetY 300 gives 150.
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
                // The pivot is centered only for rotated images and uses the view's current size.
                if (imageView.rotation != 0.0f) {
                    imageView.pivotX = imageView.width / 2.0f
                    imageView.pivotY = imageView.height / 2.0f
                }
                attribute.isSelect = true
                labelViewGroup.selectElement(imageView, attribute)
                // The shared list gets a copy of the attribute, not the live object.
                LabelViewGroup.sAttributes.add(UtilFunctions.copyAttribute(attribute))
                LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 7)
            }
        }
    }
}
