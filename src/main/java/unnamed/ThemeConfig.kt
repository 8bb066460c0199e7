/*
 * Holds theme colours, bar styles and background settings as delegated values, and is Parcelable
 * through SettingsParcelUtil. Each background setter calls disable() first and CallbackGuard's
 * reset() last, and that reset() fires the callback. The renderer getter caches the object taken
 * from bgMode.type and rebuilds it once bgMode changes. reset() restores the background defaults,
 * either with the callback or silently.
 */
package unnamed

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

class ThemeConfig() : CallbackGuard(), Parcelable {

    /**
     * Transient, so it is left out of Java serialization; the renderer getter rebuilds it on
     * demand.
     */
    @Transient
    private var cachedRenderer: TaskTarget? = null

    @Transient
    var listener: Biome? = null

    var lightStatusBar by createValue(false, null, null)
    var lightNavBar by createValue(false, null, null)
    var topBarStyle by createValue(BackgroundColor.DEFAULT, null, null)
    var topButtonStyle by createValue(CardModel.LIGHT, null, null)
    var bottomPanelStyle by createValue(ColorValue.DEFAULT, null, null)
    var textColor by createValue(Color.BLACK, null, null)
    var cursorColor by createValue(Color.GREEN, null, null)

    /**
     * Not observable, so assigning bgMode alone triggers no notice; the setters fire the callback
     * themselves (CallbackGuard.reset).
     */
    var bgMode = StyleKeys.COLOR

    // Colours with a transform are always stored fully opaque
    var bgColor by createValue(Color.WHITE, null) { it or 0xFF000000.toInt() }
    var bgRes by createValue(PaperResource.DEFAULT, null, null)
    var bgImg by createValue<String?>(null, null, null)
    var bgImgAlpha by createValue(0xFF, null, null)
    /**
     * Like bgColor, alpha is forced to 0xFF: assigning 0x80FF0000 stores 0xFFFF0000.
     */
    var bgImgBaseColor by createValue(Color.WHITE, null) { it or 0xFF000000.toInt() }
    var previewCenter by createValue(0.5f, null, null)
    var aspectCenter by createValue(0.5f, null, null)

    var gradientBaseColor by createValue(Color.BLACK, null) { it or 0xFF000000.toInt() }
    /**
     * No transform here, so the gradient end colours keep whatever alpha they are given.
     */
    var gradientStartColor by createValue(Color.BLACK, null, null)
    var gradientEndColor by createValue(Color.WHITE, null, null)

    /**
     * The primary constructor runs first, so every delegate holds its default before the parcel
     * values overwrite it.
     */
    constructor(parcel: Parcel) : this() {
        SettingsParcelUtil.readSettingsFromParcel(this, parcel)
    }

    // Cached renderer, recreated when the background mode changes
    val renderer: TaskTarget
        get() {
            val localRenderer = cachedRenderer
            // The cached renderer is reused only while its type still matches the current bgMode.
            if (localRenderer != null && localRenderer.type == bgMode) return localRenderer
            // The new renderer is bound to this config before it is cached.
            val newRenderer = bgMode.type.apply { theme = this@ThemeConfig }
            cachedRenderer = newRenderer
            return newRenderer
        }

    fun reset(silent: Boolean = false) {
        // A silent reset skips disable() and the final reset() that fires the callback.
        if (!silent) disable()
        // Dropping the cache makes the next renderer access rebuild for COLOR mode.
        cachedRenderer = null
        bgMode = StyleKeys.COLOR
        bgColor = Color.WHITE
        bgRes = PaperResource.DEFAULT
        bgImg = null
        bgImgAlpha = 0xFF
        bgImgBaseColor = Color.WHITE
        previewCenter = 0.5f
        aspectCenter = 0.5f
        gradientBaseColor = Color.BLACK
        gradientStartColor = Color.BLACK
        gradientEndColor = Color.WHITE
        listener = null
        if (!silent) super.reset()
    }

    /**
     * The stored value is always opaque, so assigning 0x00FFFFFF also reads as white here and
     * gives false.
     */
    fun hasBgImgBaseColor(): Boolean {
        return bgImgBaseColor != Color.WHITE
    }

    fun setColorBackground(color: Int) {
        disable()
        bgColor = color
        bgMode = StyleKeys.COLOR
        listener = null
        super.reset()
    }

    /**
     * Only the path and mode change; bgImgAlpha and bgImgBaseColor keep their earlier values.
     */
    fun setImageBackground(path: String) {
        disable()
        bgImg = path
        bgMode = StyleKeys.IMAGE
        listener = null
        super.reset()
    }

    fun setGradientBackground(
        baseColor: Int,
        startColor: Int,
        endColor: Int
    ) {
        disable()
        gradientBaseColor = baseColor
        gradientStartColor = startColor
        gradientEndColor = endColor
        bgMode = StyleKeys.GRADIENT
        listener = null
        super.reset()
    }

    /**
     * Delegates to CallbackGuard's toString.
     */
    override fun toString(): String = super.toString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        SettingsParcelUtil.writeSettingsToParcel(this, dest, flags)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThemeConfig> {
            override fun createFromParcel(parcel: Parcel): ThemeConfig {
                return ThemeConfig(parcel)
            }

            override fun newArray(size: Int): Array<ThemeConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
