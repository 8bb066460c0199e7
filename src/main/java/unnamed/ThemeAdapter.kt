/*
 * Builds a list with one margin header item followed by one item per theme, registering a separate
 * adapter for each item class. Dark themes come before the others, and each group keeps the order
 * returned by getThemes.
 */
package unnamed

/**
 * Adapter that lists the app themes below a margin header item
 */
internal class ThemeAdapter(
    lifecycleProvider: LifecycleProvider,
    movePreference: Int
) : HostContainer() {

    companion object {
        /**
         * Returns the themes
         */
        fun getThemes() = arrayOf(
            Biome.DEFAULT,
            Biome.NIGHT,
            Biome.WHITE,
            Biome.BLACK,
            Biome.SEA,
            Biome.PEAK,
            Biome.CITY,
            Biome.MOUNTAINS,
            Biome.STARS,
            Biome.SNOW,
            Biome.DESERT,
            Biome.BONFIRE,
            Biome.NIGHT_SKY,
            Biome.BLACK_SAND,
        )
    }

    private val headerAdapter = MarginAdapter(
        margin = movePreference
    )

    val themeAdapter = ListItemDelegate(
        lifecycleProvider,
        movePreference
    )

    /**
     * True only for the Unit header entry, since every theme entry is a ConfigException.
     */
    fun isHeader(item: Any): Boolean {
        return item == MarginAdapter.UNIT
    }

    init {
        // Each item class is registered with its own adapter: Unit entries go to the header
        // adapter and ConfigException entries to the theme adapter.
        register(Unit::class.java, headerAdapter)
        register(ConfigException::class.java, themeAdapter)
        items.add(MarginAdapter.UNIT)

        // Dark themes are listed first, the others follow in their original order
        val rest = ArrayList<ConfigException>()
        for (theme in getThemes()) {
            val item = ConfigException(theme)
            if (theme.isDark) {
                items.add(item)
            } else {
                rest.add(item)
            }
        }
        // The non-dark items are appended last, so the order is the header, then the dark themes,
        // then the rest.
        items.addAll(rest)
    }
}
