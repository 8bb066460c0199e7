package unnamed

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * Defaults to MD5 over UTF-8 unless other values are passed. The algorithm is a
 * java.security.MessageDigest name, as DigestExtensions.digest takes it.
 */
class DigestConfig @JvmOverloads constructor(
    val keyProvider: Base64Encryptor,
    val sink: StringDecryptor,
    val algorithm: String = "MD5",
    val charset: Charset = StandardCharsets.UTF_8
)
