/*
 * Immutable version whose three components must each be 0 to 255; they are packed into one int as
 * major shl 16, minor shl 8 and patch, and equality, hashing and ordering all use that value, so
 * 1.2.3 becomes 0x010203 (66051).
 */
package unnamed

class Version(private val major: Int, private val minor: Int, private val patch: Int) :
    Comparable<Version> {
    private val encoded: Int

    init {
        encoded = encode(major, minor, patch)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        val oversion = other as? Version ?: return false
        return encoded == oversion.encoded
    }

    override fun compareTo(other: Version): Int {
        // Packed values never exceed 0xFFFFFF, so this subtraction cannot overflow, and its sign
        // orders versions by major, then minor, then patch.
        return encoded - other.encoded
    }

    override fun hashCode(): Int {
        return encoded
    }

    override fun toString(): String {
        return major.toString() + "." + minor + "." + patch
    }

    private fun encode(major: Int, minor: Int, patch: Int): Int {
        require(
            !(major < 0 || major >= 0x100 || (
                minor < 0 || minor >=
                    0x100
                ) || (patch < 0 || patch >= 0x100))
        ) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Encode version components into a 32-bit word.
        return major shl 16 or (minor shl 8) or patch
    }

    companion object {
        val DEFAULT = version
    }
}
