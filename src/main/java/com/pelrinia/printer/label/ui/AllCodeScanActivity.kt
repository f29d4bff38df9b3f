/*
 * Camera screen for scanning barcodes with a multi-format analyzer on a default DecodeConfig, plus
 * a picker for decoding a saved image with the same kind of analyzer. Either way, a decoded code
 * goes through onScanResultCallback, which returns it with RESULT_OK and finishes.
 */
package com.pelrinia.printer.label.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.pelrinia.printer.R
import globals.AppGlobals

/**
 * 扫描一维码和二维码，结果以 SCAN_RESULT 和 SCAN_BARCODE_FORMAT 返回
 */
class AllCodeScanActivity : BarcodeCameraScanActivity() {

    /**
     * A cancelled pick gives a null Uri, and a pick that yields no bitmap also ends the callback
     * silently; an image without a readable code shows the no-data toast.
     */
    private val pictureLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val bitmap = uri?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) } ?: return@registerForActivityResult
        val result = createAnalyzer().analyze(bitmap)
        if (result != null) onScanResultCallback(result)
        else Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show()
    }

    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(AppGlobals.wrapContext(newBase))

    override fun initUI() {
        super.initUI()
        // The lookups are null-safe, so a layout without these views gets no listener. The
        // add-image view gets listener kind 0 and the back view kind 1.
        findViewById<android.view.View>(R.id.tv_add_image)?.setOnClickListener(AllCodeScanClickListener(this, 0))
        findViewById<android.view.View>(R.id.iv_back)?.setOnClickListener(AllCodeScanClickListener(this, 1))
    }

    override fun createAnalyzer() = MultiFormatAnalyzer(DecodeConfig())

    override fun getLayoutId() = R.layout.activity_all_scan

    /**
     * Restricts the picker to image MIME types.
     */
    fun selectPicture() = pictureLauncher.launch("image/*")

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT", result.result.text)
            .putExtra("SCAN_BARCODE_FORMAT", result.result.barcodeFormat))
        finish()
    }
}
