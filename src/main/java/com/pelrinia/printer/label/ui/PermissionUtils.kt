/*
 * Answers the storage check through the callback before returning. It is true on API 33 and above
 * without any check; below that it is whether READ_EXTERNAL_STORAGE is granted.
 */
package com.pelrinia.printer.label.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.pelrinia.printer.MyApp

object PermissionUtils {
    fun checkStoragePermission(callback: (Boolean) -> Unit) = callback(Build.VERSION.SDK_INT >= 33 ||
        ContextCompat.checkSelfPermission(MyApp.instance, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
}
