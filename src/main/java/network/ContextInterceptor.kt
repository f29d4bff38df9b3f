package network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server the app's language: the locale of the app's context, as Accept-Language.
 */
class ContextInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val language = context.resources.configuration.locales[0].toLanguageTag()
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", language).build())
    }
}
