package globals

import android.content.Context
import android.content.res.Configuration
import retrofit2.Retrofit
import java.util.Locale

/**
 * Process-wide handles: the Retrofit built in MyApp, the application context, and the
 * context wrapper that applies the language chosen in the settings ("USER_LANGUAGE").
 */
object AppGlobals {
    lateinit var retrofit: Retrofit

    @JvmField
    var appContext: Context? = null

    /** "default" keeps the system language; "zh-rHK" style values carry a region. */
    @JvmStatic
    fun wrapContext(base: Context): Context {
        val lang = base.getSharedPreferences("my_app_sp", Context.MODE_PRIVATE).getString("USER_LANGUAGE", "default") ?: "default"
        if (lang == "default") return base
        val parts = lang.split("-r")
        val config = Configuration(base.resources.configuration)
        config.setLocale(if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(lang))
        return base.createConfigurationContext(config)
    }
}
