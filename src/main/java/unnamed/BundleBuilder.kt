/*
 * Collects keyed values for building a Bundle. putValue stores each value and mirrors it into any
 * live or bound holder registered under that key, and bundleProvider assembles the final Bundle
 * from the stored values.
 */
package unnamed

import android.os.Bundle

internal class BundleBuilder(values: Map<String, Any?> = emptyMap()) {
    fun <T> putValue(key: String, value: T) {
        values[key] = value
        liveValues[key]?.value = value
        boundValues[key]?.value = value
    }

    val values = values.toMutableMap()
    val providers = mutableMapOf<String, BundleProviders.Provider>()
    val liveValues = mutableMapOf<String, ValueHolder<Any?>>()
    val boundValues = mutableMapOf<String, ValueHolder<Any?>>()
    /**
     * On each call, bound holders are copied in first and providers second, so a provider wins
     * over a bound holder with the same key.
     */
    val bundleProvider = BundleProviders.Provider {
        boundValues.toMap().forEach { (k, v) ->
            putValue(k, v.value)
        }
        providers.toMap().forEach { (k, v) ->
            putValue(k, v.provide())
        }
        createBundle(*values.entries.map { (k, v) -> k to v }.toTypedArray())
            .also { it.check() }
    }
}
