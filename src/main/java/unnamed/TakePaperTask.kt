/*
 * Loads a theme's background image and wraps it in a centre-cropped drawable built from the bitmap
 * plus the theme's alpha and base colour. When the theme has no image path, or loading fails, it
 * logs a warning and returns null.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log

/**
 * [UseCase] for loading background paper of a theme.
 */
class TakePaperTask : UseCase<TakePaperTask.TakePaperParams, CanvasItem?> {
    override suspend fun exec(params: TakePaperParams): CanvasItem? {
        val theme: ThemeConfig = params.theme
        val path = theme.bgImg
        if (path == null) {
            LogBridge.INSTANCE.log(TakePaperTask::class.java.name, Log.WARN, "Failed to find background image path from theme $theme", null)
            return null
        }

        val bitmap: Bitmap? = PaperImageManager.loadOrDownload(path, theme.listener)
        if (bitmap != null) {
            val bgColor = theme.bgImgBaseColor
            val bgAlpha = theme.bgImgAlpha
            // Preview requests use the theme's preview centring, all others its aspect centring.
            val centered = if (params.preview) theme.previewCenter else theme.aspectCenter
            // The drawable's tag holds the image path it was built from.
            return CenterCropBitmapDrawable(bitmap,bgAlpha,bgColor,centered).apply { tag = path }
        } else {
            LogBridge.INSTANCE.log(TakePaperTask::class.java.name, Log.WARN, "makePaper: Failed to load paper for theme $theme", null)
            return null
        }
    }

    /**
     * Params for taking paper task.
     */
    data class TakePaperParams(val theme: ThemeConfig, val preview: Boolean)
}
