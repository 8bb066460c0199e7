/*
 * Mutable data class holding dialog settings: fragment style and theme, animation, dimming,
 * gravity, size, background, soft-input mode, touch-outside cancelling, edge-to-edge and landscape
 * options, and lists of window flags and features.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.StyleRes

/**
 * dimAmount starts at 0.5 and is annotated to stay within 0 to 1; the drawable, the drawable
 * resource id and the theme attribute id for the background are held in three independent fields.
 */
data class DialogStyle(
    var dlgFragStyle: Int? = null,
    var dlgFragTheme: Int? = null,
    var useAppTheme: Boolean = false,
    var noTitle: Boolean = false,
    var animStyle: Int? = null,
    @FloatRange(from = 0.0, to = 1.0)
        var dimAmount: Float? = 0.5f,
    var gravity: Int? = null,
    var width: Int? = null,
    var height: Int? = null,
    var background: Drawable? = null,
    @DrawableRes var backgroundRes: Int? = null,
    @AttrRes var backgroundAttrRes: Int? = null,
    var softInputMode: Int? = null,
    var touchOutsideCancelable: Boolean? = null,
    var edgeToEdge: Boolean = false,
    var hideNavigationOnLandscape: Boolean = false,
    var adjustTop: Boolean = false,
    var adaptCutoutEdgeOnLandscape: Boolean = false,
    var flags: MutableList<Int>? = null,
    var features: MutableList<Int>? = null,
) {

    /**
     * Style and theme are always set together, so calling this with only the style resets
     * dlgFragTheme to null instead of keeping the earlier theme.
     */
    fun setDialogFragment(
        @StyleRes dialogFragStyle: Int?,
        @StyleRes dialogFragTheme: Int? = null,
    ) {
        this.dlgFragStyle = dialogFragStyle
        this.dlgFragTheme = dialogFragTheme
    }

    /**
     * The flags list is created on first use, so flags is never null after this call; a duplicate
     * flag is appended again rather than merged.
     */
    fun addFlag(flag: Int) {
        (this.flags ?: run {
            flags = mutableListOf()
            flags
        })!!.add(flag)
    }

    companion object
}
