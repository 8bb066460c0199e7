package unnamed

import java.io.File

/**
 * Comparator that caches measured values and sorts by ascending value.
 */
abstract class CachedDistanceComparator(cache: Boolean = true) : FileComparator() {

    /**
     * Cache of measured values keyed by [File]. Entries persist for the
     * comparator's lifetime to avoid re-measuring. May be null if caching is
     * disabled.
     */
    var cache: MutableMap<File, Double>? = if (cache) mutableMapOf() else null

    /**
     * Measure the value for [file].
     */
    abstract fun measure(file: File): Double

    override fun compareFiles(o1: File, o2: File): Int {
        val a = getOrMeasure(o1)
        val b = getOrMeasure(o2)
        // Double.compareTo is a total order: NaN sorts after every other value, and -0.0 sorts
        // before 0.0.
        return a.compareTo(b)
    }

    /**
     * Each file is measured at most once while caching is on. Without a cache, every comparison
     * measures both files again.
     */
    fun getOrMeasure(file: File): Double =
        cache?.get(file) ?: measure(file).also { cache?.put(file, it) }
}
