/*
 * Spreads text across an ordered array of cache savers and reads it back. createEntry keys an
 * entry by the file and the text's hashCode, then offers it to each saver in turn until one's fill
 * returns true. retrieve returns a converter that queries the savers lazily, only when it is
 * executed, and clearAll clears every saver.
 */
package unnamed

import java.io.File

class TextCacheSavor(val sources: Array<CacheSaver>) {
    fun createEntry(path: File, text: String): CacheEntry {
        val entry = CacheEntry(path, text.hashCode())
        for (provider in sources) {
            if (provider.fill(entry, text)) break
        }
        return entry
    }

    fun clearAll() {
        for (provider in sources) {
            provider.clear()
        }
    }

    fun retrieve(entry: CacheEntry): Converter4<Unit, String?> = object : Converter4<Unit, String?> {
        override suspend fun exec(unit: Unit): String? {
            // A saver that fails is skipped; the first non-null text wins
            for (provider in sources) {
                val result = try {
                    provider.read(entry)
                } catch (_: Throwable) {
                    null
                }
                if (result != null) return result
            }
            return null
        }
    }
}
