/*
 * Holds reusable alignment, spacing and padding options and builds a StaticLayout from them for a
 * range of text; start and end default to the whole source.
 */
package unnamed

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

data class TextLayoutBuilder(
    var align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    var spacingMultiplier: Float = 1.0F,
    var spacingAddition: Float = 0.0F,
    var includePadding: Boolean = false,
) {
    fun buildLayout(source: CharSequence, paint: TextPaint, width: Int, start: Int = 0, end: Int = source.length): StaticLayout {
        // setLineSpacing takes the addition first and the multiplier second.
        return StaticLayout.Builder.obtain(source, start, end, paint, width)
            .setAlignment(align)
            .setLineSpacing(spacingAddition, spacingMultiplier)
            .setIncludePad(includePadding)
            .build()
    }
}
