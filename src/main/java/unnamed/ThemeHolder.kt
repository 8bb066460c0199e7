package unnamed

import androidx.lifecycle.LiveData

/**
 * The editor's theme part as the other parts reach it: the theme in force, which mode it came
 * from, and the calls that switch it.
 */
interface ThemeHolder {
    fun get(): ThemeConfig

    fun getThemeState(): LiveData<ThemeMode>

    /** Takes newTheme's settings into the theme in force; persist also stores it for the mode. */
    fun commitTheme(mode: ThemeMode, renderer: Biome?, newTheme: ThemeConfig, persist: Boolean)

    fun applyDefaultTheme(shouldUseProEditor: Boolean)
}
