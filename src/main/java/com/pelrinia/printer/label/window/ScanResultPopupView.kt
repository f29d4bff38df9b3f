/*
 * A bottom popup that shows scanned text and lets the user use it as plain text, a barcode or a 2D
 * code. The first choice follows the scanned format. No format means text; QR, PDF417, Data Matrix
 * or Aztec mean a 2D code; any other format means a barcode. onCreate binds the layout, draws both
 * previews and wires the click handlers. updateResultType then shows the marker and preview for
 * the current choice.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.view.View
import app.label.ClickHandler
import com.brabenia.common.util.CommonUtils
import com.google.zxing.BarcodeFormat
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.WindowScanResultBinding

class ScanResultPopupView(context: Context, val resultText: String, private val format: BarcodeFormat?) : BottomPopupView(context) {

    enum class ResultType { TEXT, BARCODE, QRCODE }

    lateinit var binding: WindowScanResultBinding
    var confirmListener: OnCodeConfirmListener? = null
    val content get() = resultText
    private val isQr = format == BarcodeFormat.QR_CODE || format == BarcodeFormat.PDF_417 || format == BarcodeFormat.DATA_MATRIX || format == BarcodeFormat.AZTEC
    var resultType = if (format == null) ResultType.TEXT else if (isQr) ResultType.QRCODE else ResultType.BARCODE

    fun setIScanResultPopupView(listener: OnCodeConfirmListener?) {
        confirmListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.window_scan_result

    override fun onCreate() {
        binding = WindowScanResultBinding.bind(popupImplView)
        binding.tvScanContent.text = resultText
        // The barcode preview keeps a 1D scanned format and otherwise uses CODE_128, so a QR scan
        // previews as CODE_128.
        val barFormat = if (format != null && !isQr) format else BarcodeFormat.CODE_128
        // The !! cannot fail, because isQr is true only for a non-null format.
        val qrFormat = if (isQr) format!! else BarcodeFormat.QR_CODE
        binding.tvText.setOnClickListener(ScanResultClickListener(this, ScanResultClickListener.ACTION_TEXT))
        binding.tvBarcode.setOnClickListener(ScanResultClickListener(this, ScanResultClickListener.ACTION_BARCODE))
        binding.tvQrCode.setOnClickListener(ScanResultClickListener(this, ScanResultClickListener.ACTION_QRCODE))
        binding.ivScanClose.setOnClickListener(ScanResultClickListener(this, -1))
        binding.btnConfirm.setOnClickListener(ClickHandler(this, barFormat, 1, qrFormat))
        // The barcode preview is filled only when every character is a letter, a digit or one of $
        // / % + . -, and other text leaves it empty.
        if (resultText.matches(Regex("^[a-zA-Z0-9\$/%+.\\-]+$"))) binding.vBarcode.setContentAndFormat(resultText, barFormat)
        binding.ivQrCode.setImageBitmap(CommonUtils.generateBarcodeBitmap(resultText, qrFormat, 300))
        updateResultType()
    }

    fun updateResultType() {
        // Markers use INVISIBLE so their rows keep their space, while the previews below use GONE.
        binding.ivText.visibility = if (resultType == ResultType.TEXT) View.VISIBLE else View.INVISIBLE
        binding.ivBarcode.visibility = if (resultType == ResultType.BARCODE) View.VISIBLE else View.INVISIBLE
        binding.ivQrcode.visibility = if (resultType == ResultType.QRCODE) View.VISIBLE else View.INVISIBLE
        binding.vBarcode.visibility = if (resultType == ResultType.BARCODE) View.VISIBLE else View.GONE
        binding.ivQrCode.visibility = if (resultType == ResultType.QRCODE) View.VISIBLE else View.GONE
    }
}
