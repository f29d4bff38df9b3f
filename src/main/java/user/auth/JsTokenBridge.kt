/*
 * Gives WebView JavaScript the stored USER_TOKEN preference, or an empty string when it is unset.
 */
package user.auth

import android.webkit.JavascriptInterface

import prefs.PrefsHolder

class JsTokenBridge {
    @JavascriptInterface
    fun getToken(): String {
        return PrefsHolder.mSp.getString("USER_TOKEN", "") ?: ""
    }
}
