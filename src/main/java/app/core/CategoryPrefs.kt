/*
 * Reads the saved category id, category name and template size for the current printer model. Each
 * key ends with PrinterModelUtils.model, so every model keeps its own selection. ItemClickHandler
 * writes these same keys when a size or category is chosen.
 */
package app.core

import com.google.gson.Gson
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.MyApp
import prefs.PrefsHolder

/**
 * 按当前打印机型号读取已保存的类别/尺寸偏好。
 */
object CategoryPrefs {

    fun getCategoryId(): Int {
        val key = "KEY_CATEGORY_ID_" + PrinterModelUtils.model
        return PrefsHolder.mSp.getInt(key, 0)
    }

    fun getCategoryName(): String? {
        val key = "KEY_CATEGORY_NAME_" + PrinterModelUtils.model
        // When no name has been saved, this returns the localized "all categories" label.
        return PrefsHolder.mSp.getString(key,
            MyApp.instance.resources.getString(R.string.label_home_product_category_all))
    }

    fun getCategorySize(): SizeResponse.SizeData? {
        val key = "KEY_CATEGORY_SIZE_" + PrinterModelUtils.model
        val size = PrefsHolder.mSp.getString(key, "")!!
        // When no size has been saved, the empty default string makes Gson return null.
        return Gson().fromJson(size, SizeResponse.SizeData::class.java)
    }
}
