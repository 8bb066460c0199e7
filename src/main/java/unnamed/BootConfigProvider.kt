/*
 * Reads key=value lines from a bundled asset once, on first access to config, and answers lookups
 * from that map. A missing file, context or asset manager yields an empty map.
 */
package unnamed

import java.io.FileNotFoundException

class BootConfigProvider(
    private val contextProvider: ContextProvider2
) : ConfigValueSource {

    companion object

    /**
     * The lazy initializer locks on contextProvider.
     */
    val config: Map<String, String> by lazy(contextProvider) { loadConfig() }
    private fun loadConfig() = contextProvider.context?.assets?.run {
        try {
            open("bin/Data/boot.config").use {
                buildMap<String, String> {
                    it.bufferedReader().forEachLine { line ->
                        val index = line.indexOf('=')
                        // Splits at the first '=', so "a=b=c" maps "a" to "b=c". Lines without '='
                        // are skipped, and a later duplicate key overwrites the earlier one.
                        if (index >= 0) put(line.substring(0, index), line.substring(index + 1))
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            emptyMap<String, String>()
        }
    } ?: emptyMap()

    override fun getValue(key: String): String? = runCatching { config[key] }.getOrNull()
}
