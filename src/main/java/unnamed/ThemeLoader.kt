/*
 * Loads the editor theme from stored preferences and applies it to the session. doWork first tells
 * the router to navigate to 1, then reads use_custom_editor_theme. When that flag is set, the
 * custom_editor_theme string set is parsed into a fresh ThemeConfig. Otherwise preset_theme_mode
 * is mapped to a Biome. applyThemeSettings parses key:value entries, and enumOrDefault resolves
 * enum values from either an ordinal or a name.
 */
package unnamed

class ThemeLoader : SuspendHandler<Unit>() {

    override suspend fun doWork(input: Unit) {
        AppGraph.router.navigate(1)

        val sp = MmkvConfigStore.importValue.pref
        val use = Preferences.getBoolean(sp, "use_custom_editor_theme")
        val theme = if (use) {
            val index = StringSetPreferences.getStringSet(sp, "custom_editor_theme")
            // An absent or empty set ends doWork, so nothing is applied and the import flag stays
            // set.
            if (index.isNullOrEmpty()) {
                return
            }
            val config = ThemeConfig()
            applyThemeSettings(config, index)
            EditorThemeOption(null, config)
        } else {
            // A missing or unrecognised preset name makes themeFromName return null, and the elvis
            // return ends doWork the same way.
            EditorThemeOption(name = themeFromName(Preferences.getString(sp, "preset_theme_mode"))
                ?: return)
        }
        SessionStateFactory.applyTheme(theme)
        // Reached only after a theme was applied; every early return leaves the flag untouched.
        MmkvConfigStore.importValue.setFlag(false)
    }

    /**
     * Matching is exact and case-sensitive. The stored name MOUNTAINS_V2 maps to Biome.MOUNTAINS,
     * and null or any unlisted name gives null.
     */
    fun themeFromName(name: String?): Biome? {
        return when (name) {
            "DEFAULT" -> Biome.DEFAULT
            "MOUNTAINS_V2" -> Biome.MOUNTAINS
            "SEA" -> Biome.SEA
            "CITY" -> Biome.CITY
            "SNOW" -> Biome.SNOW
            "BLACK" -> Biome.BLACK
            "NIGHT" -> Biome.NIGHT
            "STARS" -> Biome.STARS
            "WHITE" -> Biome.WHITE
            "BONFIRE" -> Biome.BONFIRE
            "DESERT" -> Biome.DESERT
            else -> null
        }
    }

    // Each entry is stored as "key:value"
    fun applyThemeSettings(config: ThemeConfig, settings: Set<String>) {
        for (s in settings) {
            // Splits at the first colon only, so "bgImg:a:b" gives key bgImg and value "a:b"; an
            // entry without a colon is skipped.
            val i = s.indexOf(":", 0)
            if (i < 0) {
                continue
            }
            val key = s.substring(0, i)
            // A trailing colon, as in "textColor:", leaves no value, and the check below skips the
            // entry.
            val value = if (i + 1 < s.length) {
                s.substring(i + 1)
            } else {
                null
            }
            if (key.isEmpty() || value.isNullOrEmpty()) {
                continue
            }

            // Unknown keys are ignored. Integer and enum keys keep the config's current value when
            // parsing fails. previewCenter and aspectCenter instead reset to -1 and 0.5 on an
            // unparsable float.
            when (key) {
                "bgColor" -> config.bgColor = NumberParser2.parseInt(value) ?: config.bgColor
                "bgType" -> config.bgMode = enumOrDefault(value,
                    StyleKeys::class.java,
                    config.bgMode)

                "gradientBaseColor" -> config.gradientBaseColor =
                    NumberParser2.parseInt(value) ?: config.gradientBaseColor

                "gradientStartColor" -> config.gradientStartColor =
                    NumberParser2.parseInt(value) ?: config.gradientStartColor

                "gradientEndColor" -> config.gradientEndColor =
                    NumberParser2.parseInt(value) ?: config.gradientEndColor

                "bgRes" -> config.bgRes = enumOrDefault(value,
                    BgResource::class.java,
                    config.bgRes)

                "bgImg" -> if (!"null".equals(value, ignoreCase = true)) {
                    // Reached only when the value is not the text "null" in any letter case; that
                    // text leaves bgImg unchanged.
                    config.bgImg = value
                }

                "bgImgAlpha" -> config.bgImgAlpha =
                    NumberParser2.parseInt(value) ?: config.bgImgAlpha

                "bgImgBaseColor" -> config.bgImgBaseColor =
                    NumberParser2.parseInt(value) ?: config.bgImgBaseColor

                "previewCenter" -> config.previewCenter =
                    FloatParser.parseFloatOrNull(value) ?: -1f

                "aspectCenter" -> config.aspectCenter =
                    FloatParser.parseFloatOrNull(value) ?: 0.5f

                "lightStatusBar" -> config.lightStatusBar = value.toBoolean()

                "textColor" -> config.textColor = NumberParser2.parseInt(value) ?: config.textColor

                "topButtonStyle" -> config.topButtonStyle = enumOrDefault(value,
                    CardModel::class.java,
                    config.topButtonStyle)

                "topBarStyle" -> config.topBarStyle = enumOrDefault(value,
                    BackgroundColor::class.java,
                    config.topBarStyle)

                "bottomPanelStyle" -> config.bottomPanelStyle = enumOrDefault(value,
                    ColorValue::class.java,
                    config.bottomPanelStyle)
            }
        }
    }

    // Accepts either an ordinal or a constant's name / toString()
    fun <T : Enum<*>> enumOrDefault(name: String, str: Class<T>, default: T): T {
        // getEnumConstants returns null for a class that is not an enum, and that case gives the
        // default.
        val enumConstants = str.enumConstants ?: return default
        if (enumConstants.isEmpty()) {
            return default
        }

        // A value that parses as an integer is taken as an ordinal. With three constants, "1"
        // gives the second one, while "3" or "-1" give the default.
        val n = NumberParser2.parseInt(name)
        if (n == null) {
            var option: Enum<*>? = null
            for (i in enumConstants) {
                // The first constant in declaration order whose name or toString equals the value
                // wins; if none matches, the default is returned.
                if (i.name == name || i.toString() == name) {
                    option = i
                    break
                }
            }
            return (option ?: default) as T
        }
        val index = n
        if (index >= 0 && index < enumConstants.size) {
            return enumConstants[index]
        } else {
            return default
        }
    }

    companion object
}
