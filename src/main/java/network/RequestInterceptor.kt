package network

import android.content.Context
import android.net.ConnectivityManager
import com.brabenia.common.retrofit.interceptor.NetworkInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's request interceptors (MyApp): kind 1, first in the chain, fails a call at once with
 * NoConnectivityException when the device has no network; kind 0, last, sends the signed-in user's token
 * (USER_TOKEN) in the "token" header when there is one.
 */
class RequestInterceptor(private val context: Context, private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (kind == 1) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (manager.activeNetwork == null) throw NetworkInterceptor.NoConnectivityException()
            return chain.proceed(chain.request())
        }
        val token = context.getSharedPreferences("my_app_sp", Context.MODE_PRIVATE).getString("USER_TOKEN", "")
        if (token.isNullOrEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }
}
