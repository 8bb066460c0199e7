/*
 * Wraps a path as raw bytes and answers path questions (name, drive letter, parent, root,
 * segments, relative and resolved forms) by scanning those bytes for '/' and '\\' directly.
 * Equality, hashing and ordering all compare the raw bytes, so spellings that differ only in
 * separator are distinct values. Conversions to Path or File go through the UTF-8 string form, and
 * Factory builds instances from strings, files or Paths.
 */
package unnamed

import java.io.File
import java.nio.file.Path
import java.nio.file.Paths

class FsPath(val path: ByteString) : Comparable<FsPath> {

    val name: String
        get() = nameBytes().utf8()

    fun toNioPath(): Path = Paths.get(toString())

    val isAbsolute: Boolean
        get() = rootEndIndex() != -1

    fun toFile(): File = File(toString())

    /**
     * When rootLength() is not -1, the name is every byte after index rootLen; otherwise the whole
     * path is the name, except a bare drive.
     */
    fun nameBytes(): ByteString {
        val rootLen = rootLength()
        if (rootLen != -1) {
            return path.substring(rootLen + 1)
        }
        // A bare drive such as "C:" has an empty name
        if (volumeLetter() != null && path.size == 2) {
            return ByteString.EMPTY
        }
        return path
    }

    // Drive letter of a Windows-style path like "C:", or null
    fun volumeLetter(): Char? {
        if (path.indexOf(BSLASH) != -1) {
            return null
        }
        if (path.size < 2) {
            return null
        }
        if (path.getByte(1).toInt() != ':'.code) {
            return null
        }
        val c = path.getByte(0).toInt().toChar()
        if (c in 'a'..'z' || c in 'A'..'Z') {
            return c
        }
        return null
    }

    fun parent(): FsPath? {
        if (path == DOT || path == BSLASH || path == SLASH) {
            return null
        } else if (isSpecialRoot()) {
            return null
        }
        val rootLen = rootLength()
        // Worked cases: "C:/x" gives "C:/" while "C:/" itself gives null, "C:x" gives "C:", a
        // root-less "x" gives ".", and a rootLen of 0 keeps just the first byte, so "/x" gives
        // "/".
        return when {
            rootLen == 2 && volumeLetter() != null -> {
                if (path.size == 3) {
                    null
                } else {
                    FsPath(path.substring(0, 3))
                }
            }
            // This branch returns null from parent() itself, not just from the when.
            rootLen == 1 && path.startsWith(SLASH) -> {
                return null
            }
            rootLen == -1 && volumeLetter() != null -> {
                if (path.size == 2) {
                    null
                } else {
                    FsPath(path.substring(0, 2))
                }
            }
            rootLen == -1 -> {
                FsPath(DOT)
            }
            rootLen == 0 -> {
                FsPath(path.substring(0, 1))
            }
            else -> {
                FsPath(path.substring(0, rootLen))
            }
        }
    }

    fun root(): FsPath? {
        val rootEnd = rootEndIndex()
        return if (rootEnd == -1) {
            null
        } else {
            FsPath(path.substring(0, rootEnd))
        }
    }

    fun relativeTo(other: FsPath): FsPath? {
        if (root() != other.root()) {
            FormatFailures.fail(
                "Paths of different roots cannot be relative to each other: ", this, " and ", other
            )
            return null
        }
        // Counts the shared leading segments; e.g. this "a/b/c" against "a/x" stops at i = 1.
        val segments1 = segments()
        val segments2 = other.segments()
        val segSize = minOf(segments1.size, segments2.size)
        var i = 0
        while (i < segSize) {
            if (segments1[i] != segments2[i]) {
                break
            }
            ++i
        }
        // Equal segments plus equal byte length means the same path, giving "."; equal segments
        // with different lengths, such as a trailing separator, fall through.
        if (i == segSize) {
            val differAtEnd = path.size != other.path.size
            if (!differAtEnd) {
                return FACTORY.get(".")
            }
        }
        // A ".." left in the other path cannot be undone by adding more "..", so this reports a
        // failure instead.
        if (segments2.subList(i, segments2.size).indexOf(dotDotSegment) != -1) {
            FormatFailures.fail("Impossible relative path to resolve: ", this, " and ", other)
            return null
        }
        if (other.path == DOT) {
            return this
        }
        val buf = Buffer2()
        // Prefers the other path's separator, then this one's, then the platform separator.
        val sep = separatorOf(other) ?: separatorOf(this) ?: SEPARATOR.toByteString()
        // One ".." per unmatched segment of other, then this path's unmatched segments, each
        // followed by the separator; the example above gives "../b/c/" before buildPath.
        for (ii in i until segments2.size) {
            buf.write(dotDotSegment)
            buf.write(sep)
        }
        for (ii in i until segments1.size) {
            buf.write(segments1[ii])
            buf.write(sep)
        }
        return buildPath(buf, false)
    }

    fun resolve(other: FsPath, normalize: Boolean = false): FsPath =
        resolveAgainst(this, other, normalize)

    fun resolveString(s: String): FsPath =
        resolveAgainst(this, buildPath(Buffer2().writeUtf8(s), false), false)

    fun segments(): List<ByteString> {
        val res: MutableList<ByteString> = mutableListOf()
        val rei = rootEndIndex()
        // Starts after the root, also skipping one backslash that sits right after it.
        var lastCut = if (rei == -1) {
            0
        } else {
            val hasExtraSep = rei < path.size && path.getByte(rei).toInt() == 0x5c /* \ */
            if (hasExtraSep) {
                rei + 1
            } else {
                rei
            }
        }
        // Both separators split, and repeated separators yield empty segments: "a//b" gives [a,
        // "", b]. A trailing separator adds no empty last segment.
        for (i in lastCut until path.size) {
            val byte = path.getByte(i).toInt()
            if (byte == '/'.code || byte == '\\'.code) {
                val seg = path.substring(lastCut, i)
                res.add(seg)
                lastCut = i + 1
            }
        }
        if (lastCut < path.size) {
            res.add(path.substring(lastCut, path.size))
        }
        return res
    }

    override fun toString(): String = path.utf8()

    override fun hashCode() = path.hashCode()

    override fun equals(other: Any?) = other is FsPath && other.path == path

    override fun compareTo(other: FsPath) = path.compareTo(other.path)

    /**
     * Every method funnels into String.toFsPath, passing normalize through; files and Paths are
     * converted via their toString().
     */
    class Factory {
        fun get(s: String, normalize: Boolean = false): FsPath =
            s.toFsPath(normalize)

        fun fromFile(file: File, normalize: Boolean = false): FsPath =
            get(file.toString(), normalize)

        fun fromPath(path: Path, normalize: Boolean = false): FsPath =
            get(path.toString(), normalize)

    }

    companion object {
        @JvmField
        val FACTORY = Factory()

        @JvmField
        val SEPARATOR: String = File.separator
    }

}
