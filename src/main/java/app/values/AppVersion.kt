/*
 * Encodes the fixed version 1.9.23 into one Int, one byte per component, and derives ordering,
 * equality, hashing and text from that Int.
 */
package app.values

/**
 * @ClassName    AppVersion
 *
 */
class AppVersion : Comparable<AppVersion> {
    @JvmField
    val version: Int

    init {
        if (1 !in 0..ENCODING_LIMIT || 9 !in 0..ENCODING_LIMIT || 23 !in 0..ENCODING_LIMIT)
            throw IllegalArgumentException("Version components are out of range: 1.9.23")

        // For example, 1 shl 16 = 65536, 9 shl 8 = 2304, and adding 23 gives 67863.
        version = 1 shl 16 or (9 shl 8) or 23
    }

    override fun compareTo(other: AppVersion): Int {
        // Both values stay below 2^24, so the difference cannot overflow.
        return version - other.version
    }

    override fun equals(other: Any?): Boolean {
        return (other as? AppVersion)?.version == version
    }

    override fun hashCode(): Int {
        return version
    }

    override fun toString(): String {
        return "${(version shr 16) and 0xFF}.${(version shr 8) and 0xFF}.${version and 0xff}"
    }


    companion object {
        //表征版本号
        @JvmField
        val current: AppVersion = AppVersion()

        private const val ENCODING_LIMIT = 0xFF
    }
}
