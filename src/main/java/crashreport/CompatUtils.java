/*
 * Static helpers for Android: casting and registering a back-invoked callback, and reading typed
 * extras from an intent.
 */
package crashreport;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.zxing.BarcodeFormat;

import java.io.Serializable;

public abstract class CompatUtils
{
    public static OnBackInvokedCallback toCallback(Object obj)
    {
        return (OnBackInvokedCallback) obj;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback b)
    {
        // Callbacks with higher priority run first, so 1000000 puts this one ahead of callbacks
        // registered with lower values.
        dispatcher.registerOnBackInvokedCallback(1000000, b);
    }

    public static Serializable getLabelBarcodeFormat(Intent intent)
    {
        // This class-typed getSerializableExtra overload exists only from API 33, so callers need
        // an SDK check. It returns null when the extra is missing.
        return intent.getSerializableExtra("LABEL_CODE_FORMAT", BarcodeFormat.class);
    }

    public static Serializable getScanBarcodeFormat(Intent intent)
    {
        return intent.getSerializableExtra("SCAN_BARCODE_FORMAT", BarcodeFormat.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // This class-typed getParcelableExtra overload also requires API 33.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
