package network

/**
 * The two server addresses: the base of the app's API (MyApp's Retrofit) and of the file host (FileDownloader).
 * The given hosts are the defaults; the system properties "api.base.url" and "download.base.url" point them
 * elsewhere, as the tests and the start command do for the stand-in server on localhost.
 */
object ServerUrls {
    val apiBaseUrl: String get() = System.getProperty("api.base.url") ?: "https://api.example"

    val downloadBaseUrl: String get() = System.getProperty("download.base.url") ?: "https://pms.service.example"
}
