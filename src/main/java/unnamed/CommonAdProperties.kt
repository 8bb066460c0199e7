/*
 * Serves ad settings, with source and unit lookups answering null whenever the settings are
 * disabled.
 */
package unnamed

data class CommonAdProperties(
    private val enabled: Boolean = true,
    private val tryTimes: Int = 1,
    private val sources: Map<String, SourceProperty> = emptyMap(),
    private val units: Map<String, List<UnitProperty>> = emptyMap()
) : AdProperties {
    override fun isEnabled(): Boolean = enabled

    override fun getTryTimes(): Int = tryTimes

    override fun getSource(id: String): SourceProperty? = if (!isEnabled()) null else sources[id]

    override fun getUnitsFor(key: String): List<AdUnit>? {
        if (!isEnabled()) {
            return null
        }
        // A missing key yields null, not an empty list; found units are converted afresh on each
        // call.
        return units[key]?.map { it.toProperty() }
    }
}
