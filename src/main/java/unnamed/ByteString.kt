/*
 * Wraps a byte array and offers text, hex and Base64 encodings, SHA digests, searching, prefix and
 * suffix checks, ordering and Java serialization over it. The companion factories build instances;
 * `ofBytes`, `ofRange` and `toByteArray` copy, so those callers never share the backing array.
 * Results of UTF-8 decoding and of hashing are cached lazily in two `@Transient` fields, so they
 * are not serialized and start empty after `readObject`. `equals`, `compareTo` and the
 * `ByteString` overload of `regionMatches` go through `size`, `getByte` and the other instance's
 * methods, so a subclass that overrides the open accessors still compares correctly.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.math.max

/**
 * The constructor stores the given array without copying it, so it is internal, and the companion
 * factories decide when a copy is made.
 */
open class ByteString internal constructor(
    internal val transient: ByteArray
) : Serializable, Comparable<ByteString> {
    /**
     * Zero means "not yet computed"; content whose array hash really is 0 is rehashed on every
     * call.
     */
    @Transient
    internal var hashCodeCache = 0

    /**
     * Filled either by the first `utf8()` call or up front by `encodeUtf8`.
     */
    @Transient
    internal var utf8Cache: String? = null

    open fun utf8(): String {
        // Decodes once and keeps the string, so later calls return the same instance without
        // decoding again.
        return utf8Cache ?: Utf8Strings.decode(internalArray()).also { utf8Cache = it }
    }

    open fun base64(): String {
        return Base64Encoding.encode(transient)
    }

    open fun hex(): String {
        // Each byte becomes two characters. For example, byte 0xA5 is -91 as an `Int`; `shr 4`
        // keeps the sign bits, and the `and 0xf` mask reduces the high half to 0xA. The low half
        // gives 5.
        val result = CharArray(transient.size * 2)
        var c = 0
        for (b in transient) {
            val bi = b.toInt()
            result[c++] = ByteStringSupport.hexDigitChars()[(bi shr 4) and 0xf]
            result[c++] = ByteStringSupport.hexDigitChars()[bi and 0xf]
        }
        return result.concatToString()
    }

    fun sha256(): ByteString {
        return hash(algorithm = "SHA-256")
    }

    fun sha1(): ByteString {
        return hash(algorithm = "SHA-1")
    }

    @Throws(IOException::class, IllegalAccessException::class, NoSuchFieldException::class)
    private fun readObject(`in`: ObjectInputStream) {
        val dataLength = `in`.readInt()
        val byteString: ByteString = read(`in`, dataLength)
        // The byte array field is final, so it is restored reflectively
        val field: Field =
            ByteString::class.java
                .getDeclaredField("transient")
        field.isAccessible = true
        field.set(this, byteString.transient)
    }

    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.writeInt(transient.size)
        out.write(transient)
    }

    fun getByte(pos: Int): Byte {
        return getByteAt(pos)
    }

    /**
     * Sets the JVM name so that Java callers see `size()` instead of `getSize()`.
     */
    @get:JvmName("size")
    val size: Int
        get() = getSize()

    open fun getSize(): Int {
        return transient.size
    }

    open fun toByteArray(): ByteArray {
        // Returns a copy, so changes the caller makes never reach this instance.
        return transient.copyOf()
    }

    /**
     * Returns the backing array without copying it; callers must not modify it.
     */
    internal open fun internalArray(): ByteArray {
        return transient
    }

    /**
     * For 6 bytes, `substring(2, 5)` copies 3 bytes. Asking for the full range returns `this`
     * rather than a copy.
     */
    open fun substring(beginIndex: Int = 0, endIndex: Int = size): ByteString {
        require(beginIndex >= 0) { "beginIndex < 0" }
        require(endIndex <= transient.size) { "endIndex > length(${transient.size})" }
        val subLen = endIndex - beginIndex
        require(subLen >= 0) { "endIndex < beginIndex" }
        if (beginIndex == 0 && endIndex == transient.size) {
            return this
        }
        return ByteString(transient.copyOfRange(beginIndex, endIndex))
    }

    open fun getByteAt(pos: Int): Byte {
        return transient[pos]
    }

    /**
     * Only bytes 65 to 90 (A to Z) are shifted by 32. Non-ASCII bytes are negative as signed
     * `Byte`, so they fail the range test and stay as they are.
     */
    open fun toAsciiLowercase(): ByteString {
        // Search for an uppercase character. If we don't find one, return this.
        for (i in transient.indices) {
            val c = transient[i]
            if (c < 'A'.code.toByte() || c > 'Z'.code.toByte()) continue

            // If we reach this point, this string is not lowercase. Create and
            // return a new byte string.
            val lowercase = transient.copyOf()
            // Bytes before `i` were already checked and contain no uppercase letter, so only this
            // byte and the ones after it need changing.
            lowercase[i] = (c + 32).toByte()
            for (j in i + 1 until lowercase.size) {
                val d = lowercase[j]
                if (d < 'A'.code.toByte() || d > 'Z'.code.toByte()) {
                    continue
                }
                lowercase[j] = (d + 32).toByte()
            }
            return ByteString(lowercase)
        }
        return this
    }

    fun indexOf(other: ByteString, fromIndex: Int = 0): Int {
        return indexOf(other.internalArray(), fromIndex)
    }

    /**
     * Gives the first match at or after `fromIndex`. A negative `fromIndex` is treated as 0. For 5
     * bytes and a 2-byte pattern, `limit` is 3 and positions 0 to 3 are tried. If the pattern is
     * longer, `limit` is negative, the loop never runs, and the result is -1.
     */
    open fun indexOf(other: ByteArray, fromIndex: Int): Int {
        var fromIndex = fromIndex
        val limit = transient.size - other.size
        fromIndex = max(fromIndex, 0)
        for (i in fromIndex..limit) {
            if (ByteUtils.rangeEquals(transient, i, other, 0, other.size)) return i
        }
        return -1
    }

    fun lastIndexOf(other: ByteString, fromIndex: Int = size): Int {
        return lastIndexOf(other.internalArray(), fromIndex)
    }

    /**
     * Scans downward from whichever is smaller: `fromIndex` or the last position where the pattern
     * still fits. The default `fromIndex` of `size` therefore starts at the last fitting position.
     */
    open fun lastIndexOf(other: ByteArray, fromIndex: Int): Int {
        val limit = minOf(fromIndex, transient.size - other.size)
        for (i in limit downTo 0) {
            if (ByteUtils.rangeEquals(transient, i, other, 0, other.size)) return i
        }
        return -1
    }

    fun startsWith(prefix: ByteString): Boolean {
        return regionMatches(0, prefix, 0, prefix.size)
    }

    fun endsWith(suffix: ByteString): Boolean {
        // A suffix longer than this string gives a negative offset, which `regionMatches` rejects
        // with `false`.
        return regionMatches(size - suffix.size, suffix, 0, suffix.size)
    }

    open fun regionMatches(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // The bounds are checked before `rangeEquals`, so out-of-range offsets or counts give
        // `false` instead of throwing.
        return (
            offset >= 0 && offset <= transient.size - byteCount &&
                otherOffset >= 0 &&
                otherOffset <= other.size - byteCount &&
                ByteUtils.rangeEquals(transient, offset, other, otherOffset, byteCount)
        )
    }

    open fun regionMatches(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        // Swaps the roles so that `other`'s own implementation reads its bytes; this also works
        // when `other` is a subclass.
        return other.regionMatches(otherOffset, transient, offset, byteCount)
    }

    open fun write(buffer: SegmentBuffer, offset: Int, byteCount: Int) {
        ByteStringSupport.write(this, buffer, offset, byteCount)
    }

    open fun hash(algorithm: String): ByteString {
        // `getInstance` throws `NoSuchAlgorithmException` for an algorithm name it does not know.
        val digest: MessageDigest =
            java.security
                .MessageDigest
                .getInstance(algorithm)
        digest.update(transient, 0, size)
        return ByteString(digest.digest())
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is ByteString) {
            val that: ByteString = other
            // The sizes are compared first, so `regionMatches` is called only when both sides have
            // the same length.
            if (that.size == transient.size &&
                that.regionMatches(0, transient, 0, transient.size)
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = hashCodeCache
        return if (result != 0) {
            result
        } else {
            // Computed from the content, which keeps it consistent with `equals`.
            result = java.util.Arrays.hashCode(transient)
            hashCodeCache = result
            result
        }
    }

    /**
     * Compares bytes as unsigned values. For example, 0x80 against 0x7F gives 128 > 127, so the
     * result is 1, although the signed values would be -128 < 127. When one side is a prefix of
     * the other, the shorter one sorts first.
     */
    override fun compareTo(other: ByteString): Int {
        val sizeA = size
        val sizeB = other.size
        var i = 0
        val size = minOf(sizeA, sizeB)
        while (i < size) {
            val byteA = this.getByte(i).toInt() and 0xff
            val byteB = other.getByte(i).toInt() and 0xff
            if (byteA == byteB) {
                i++
                continue
            }
            return if (byteA < byteB) -1 else 1
        }
        if (sizeA == sizeB) return 0
        return if (sizeA < sizeB) -1 else 1
    }

    override fun toString(): String {
        if (transient.isEmpty()) {
            return "[size=0]"
        }
        // When this gives -1, the output falls back to hex: the whole array if it has 64 bytes or
        // fewer, otherwise the first 64 bytes followed by an ellipsis.
        val i: Int = ByteStringSupport.utf8CharIndex(transient, 64)
        if (i != -1) {
            val text: String = utf8()
            // Backslashes are escaped first, so the backslashes added for `\n` and `\r` are not
            // doubled.
            val safeText: String = text.substring(0, i).replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r")
            // The size and the trailing ellipsis are shown only when the text was cut short before
            // its end.
            return if (i < text.length) {
                "[size=" + transient.size + " text=" + safeText + "\u2026]"
            } else {
                "[text=$safeText]"
            }
        } else if (transient.size <= 64) {
            return "[hex=" + hex() + "]"
        } else {
            return ("[size=" + transient.size + " hex=" + ByteString(transient.copyOfRange(0, 64)).hex()) + "\u2026]"
        }
    }

    companion object {
        private const val serialVersionUID = 1L
        @JvmField
        val EMPTY: ByteString = ByteString(ByteArray(0))
        @Throws(IOException::class)
        fun read(`in`: InputStream, byteCount: Int): ByteString {
            require(byteCount >= 0) { "byteCount < 0: $byteCount" }
            val result = ByteArray(byteCount)
            var offset = 0
            var read: Int
            while (offset < byteCount &&
                (`in`.read(result, offset, byteCount - offset).also { read = it }) != -1
            ) {
                offset += read
            }
            if (offset != byteCount) throw EOFException()
            return ByteString(result)
        }

        @JvmStatic
        fun ofBytes(vararg data: Byte): ByteString {
            // The vararg array is cloned, so a Java caller passing its own array cannot change the
            // result later.
            return ByteString(data.clone())
        }

        fun ofRange(data: ByteArray, offset: Int = 0, byteCount: Int = data.size): ByteString {
            // The arguments are widened to `Long` before the range check.
            ByteUtils.checkOffsetAndCount(
                data.size.toLong(),
                offset.toLong(),
                byteCount.toLong(),
            )
            return ByteString(data.copyOfRange(offset, offset + byteCount))
        }

        fun encodeString(s: String, charset: Charset): ByteString {
            return ByteString(s.toByteArray(charset))
        }

        fun decodeBase64(base64: String): ByteString? {
            val decoded: ByteArray? = Base64Encoding.decode(base64)
            // Returns `null` when the decoder rejects the input.
            return if (decoded != null) ByteString(decoded) else null
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // The length must be even because every byte takes two characters. For example, "7f"
            // gives 7 shl 4 = 112, plus 15, which is 127. "ff" gives 255, which `toByte()` stores
            // as -1.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decode(hex[i * 2]) shl 4
                val d2 = HexDigits.decode(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteString {
            val byteString = ByteString(Utf8Strings.encode(s))
            // Pre-filling the cache makes `utf8()` return `s` itself without decoding.
            byteString.utf8Cache = s
            return byteString
        }
    }
}
