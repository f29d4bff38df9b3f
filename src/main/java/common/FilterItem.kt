/*
 * One filter choice: its type code, a preview bitmap and a name string resource.
 */
package common

import android.graphics.Bitmap

class FilterItem(val type: Int, @JvmField val preview: Bitmap, @JvmField val nameRes: Int)
