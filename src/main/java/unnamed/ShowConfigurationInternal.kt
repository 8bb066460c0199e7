/*
 * Holds an optional custom reward string and string extras, empty by default.
 */
package unnamed

data class ShowConfigurationInternal(
    val customRewardString: String? = null,
    val extras: Map<String, String> = emptyMap(),
)
