/*
 * Mutable data holder for sheet settings: a start state that defaults to 4, collapse and rounding
 * flags, and optional colour, background and height values.
 */
package unnamed

data class SheetStyle(
    var startState: Int = 4,
    var skipCollapsed: Boolean = false,
    var roundAnimEnabled: Boolean = true,
    var roundBackgroundColor: Int? = null,
    var bgRes: Int? = null,
    var portraitHeightPct: Float? = null,
    var landscapeHeightPct: Float? = null,
    var roundClip: Boolean = false
)
