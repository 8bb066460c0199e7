/*
 * Builds force options from the ExchangeTestMode metadata value, converted with toInt. Returns
 * null when that entry is absent, so callers receive options only when test mode is set.
 */
package unnamed

class TestModeProvider(private val settings: MetaDataCache) {
    fun getTestConfig(): ForceOptions? {
        val options = ForceOptionsWrapper.create(ForceOptions.newBuilder()).apply {
            settings.getMetaData(ExchangeTestMode)?.let { setForceExchangeTestMode(it.toInt()) }
        }.build()
        return options.takeIf { it.hasForceExchangeTestMode() }
    }

    companion object {
        private const val ExchangeTestMode: String = "ExchangeTestMode"
    }
}
