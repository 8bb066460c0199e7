package unnamed

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * Defaults to MD5 over UTF-8 unless other values are passed.
 */
class DigestConfig @JvmOverloads constructor(
    val keyProvider: Base64Encryptor,
    val sink: StringDecryptor,
    val algorithm: HashAlgorithm = HashAlgorithm.MD5,
    val charset: Charset = StandardCharsets.UTF_8
)
