package config

/**
 * The app's fixed pages and sizing rules.
 */
object AppConfig {
    @JvmStatic
    fun privacyPolicyUrl() = "https://faq.vendor.example/privacy"

    @JvmStatic
    fun getServiceUrl() = "https://faq.vendor.example/agreement"

    /**
     * Shrinks [width] x [height], keeping its ratio, until it fits inside [maxWidth] x [maxHeight];
     * a size that already fits stays as it is.
     */
    @JvmStatic
    fun fitSize(width: Float, height: Float, maxWidth: Float, maxHeight: Float): Pair<Float, Float> {
        val scale = minOf(1f, maxWidth / width, maxHeight / height)
        return Pair(width * scale, height * scale)
    }
}
