/*
 * Holds a comparable version number and resolves one for each package through a cached parse.
 * forPackage keys the cache on package name plus a configured symbol and parses on a miss. Failed
 * parses cache a shared unknown sentinel, so they are not retried, and callers get null instead.
 */
package unnamed

import android.util.LruCache

internal class Version3(
    private val major: Int,
    private val minor: Int,
    val patch: Int,
) : Comparable<Version3> {

    /**
     * Only major and minor are compared, so versions that differ only in patch compare equal.
     */
    override fun compareTo(other: Version3): Int {
        val majorCompare = Objects2.compare(major, other.major)
        if (majorCompare != 0) return majorCompare

        val minorCompare = Objects2.compare(minor, other.minor)
        if (minorCompare != 0) return minorCompare

        return 0
    }

    override fun toString(): String {
        // Version3(2, 0, 5) prints as "2".
        return if (minor > 0) {
            "$major.$minor"
        } else {
            "$major"
        }
    }

    companion object {
        private val unknownLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED) { Version3(-1, -1, -1) }

        private val cache = LruCache<String, Version3>(1024)

        fun forPackage(packageName: String): Version3? {
            val raw = MmkvConfigStore.getConstValue().chapterDividerMode.symbol
            val orderRaw = if (raw.isNullOrEmpty()) {
                null
            } else {
                raw
            } ?: return null

            val key: String = packageName + "\u001f" + orderRaw
            var result = cache.get(key)

            if (result == null) {
                // Reading again inside the lock stops two threads that miss at the same time from
                // both parsing the same key.
                synchronized(cache) {
                    result = cache.get(key)

                    if (result == null) {
                        result = ChineseNumerals.parseMixedNumber(Version3, packageName, orderRaw)
                            ?: getUnknown()

                        cache.put(key, result!!)
                    }
                }
            }

            // Identity comparison works because every failed parse stores the one lazily created
            // sentinel.
            return if (result === getUnknown()) null else result
        }

        fun getUnknown(): Version3 = unknownLazy.value
    }
}
