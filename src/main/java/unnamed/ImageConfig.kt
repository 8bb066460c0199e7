/*
 * Holds optional image-loading settings: bitmap format, cache key, resizing, scaling, placeholder
 * and error resources, and blur. Every field defaults to null, so callers set only what they need.
 */
package unnamed

import android.graphics.Bitmap

data class ImageConfig(
    val config: Bitmap.Config? = null,
    val fileLastModInKey: Boolean? = null,
    val allowHardware: Boolean? = null,

    val resizeWidth: Int? = null,
    val resizeHeight: Int? = null,
    val onlyScaleDown: Boolean? = null,
    val centerInside: Boolean? = null,
    val centerCrop: Boolean? = null,

    val placeholderRes: Int? = null,
    val errorRes: Int? = null,

    val blurRadius: Int? = null
)
