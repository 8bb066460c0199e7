/*
 * Pairs a light and a dark resource id with a mode flag and a night-mode predicate. The factories
 * set the mode: 1 for of, 2 for ofDark and 0 for create. resolveRes or resolveWithMode then pick
 * an id from an isDark flag that the caller supplies.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

class ThemeResource private constructor(
    val lightRes: Int,
    val darkRes: Int,
    val mode: Int,
    val condition: (Resources) -> Boolean
) {

    companion object Factory {
        @JvmStatic
        fun of(lightRes: Int, darkRes: Int): ThemeResource {
            return ThemeResource(lightRes, darkRes, 1, ::neverNight)
        }

        fun ofDark(darkRes: Int): ThemeResource {
            return ThemeResource(darkRes, darkRes, 2, ::alwaysNight)
        }

        fun create(lightRes: Int, darkRes: Int, condition: (Resources) -> Boolean = ::isNightMode): ThemeResource {
            return ThemeResource(lightRes, darkRes, 0, condition)
        }

        /**
         * Masks uiMode with UI_MODE_NIGHT_MASK, so only the night bits are compared with
         * UI_MODE_NIGHT_YES.
         */
        fun isNightMode(resources: Resources): Boolean {
            val mode = resources.configuration.uiMode
            return mode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

        fun neverNight(resources: Resources): Boolean = false

        fun alwaysNight(resources: Resources): Boolean = true
    }

    fun resolveRes(isDark: Boolean): Int = if (isDark) darkRes else lightRes

    /**
     * Mode 0, which comes from create, yields 0 whatever isDark is; modes 1 and 2 behave like
     * resolveRes.
     */
    fun resolveWithMode(isDark: Boolean): Int = when (mode) {
        0 -> 0
        else -> if (isDark) darkRes else lightRes
    }
}
