package app.crypto

/**
 * Key material for the sign-in cipher: encode writes a string's UTF-8 bytes as hex, toBytes reads hex back
 * into bytes.
 */
object CryptoHelper {
    fun encode(text: String): String = text.toByteArray(Charsets.UTF_8).joinToString("") { "%02x".format(it) }

    fun toBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
