/*
 * Holds print options whose defaults are A4, no margins, monochrome and a resolution of 300.
 * Instances are compared and hashed by value over all five fields, and can be converted to
 * PrintAttributes for the Android print framework.
 */
package unnamed

import android.print.PrintAttributes

class PrintSettings(
    val mediaSize: PrintAttributes.MediaSize = PrintAttributes.MediaSize.ISO_A4,
    val margins: PrintAttributes.Margins = PrintAttributes.Margins.NO_MARGINS,
    val colorMode: Int = PrintAttributes.COLOR_MODE_MONOCHROME,
    val resolution: Int = 300,
    val duplexMode: Int = 16
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrintSettings) return false
        if (mediaSize != other.mediaSize) return false
        if (margins != other.margins) return false
        if (colorMode != other.colorMode) return false
        if (resolution != other.resolution) return false
        if (duplexMode != other.duplexMode) return false
        return true
    }

    fun toPrintAttributes(): PrintAttributes {
        val builder = PrintAttributes.Builder()
            .setColorMode(colorMode)
            .setMediaSize(mediaSize)
            .setMinMargins(margins)
        return builder.build()
    }

    /**
     * Combines the same five fields as equals, in the same order, so equal settings hash alike.
     * toString keeps the default identity form.
     */
    override fun hashCode(): Int {
        var result = mediaSize.hashCode()
        result = 31 * result + margins.hashCode()
        result = 31 * result + colorMode.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + duplexMode.hashCode()
        return result
    }

    override fun toString(): String = super.toString()
}
