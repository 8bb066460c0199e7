/*
 * Pairs a ThemeSource with six integer color values and a mutable selection flag.
 */
package unnamed

/**
 * Since selected is a constructor var, changing it also changes equals and hashCode.
 */
data class AppThemePreviewColors(
    val src: ThemeSource,
    val mainBackground: Int,
    val mainContent: Int,
    val sideBackground: Int,
    val topBackground: Int,
    val highlight: Int,
    val secondaryHighlight: Int,
    var selected : Boolean = false
)
