package unnamed

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

class ThemeConfig() : ConfigBase(), Parcelable {

    @Transient
    private var cachedRenderer: TaskTarget? = null

    @Transient
    var listener: Biome? = null

    var lightStatusBar by observable(false)
    var lightNavBar by observable(false)
    var topBarStyle by observable(BarStyle.DEFAULT)
    var topButtonStyle by observable(ButtonStyle.LIGHT)
    var bottomPanelStyle by observable(PanelStyle.DEFAULT)
    var textColor by observable(Color.BLACK)
    var cursorColor by observable(Color.GREEN)

    /**
     * Not observable, so assigning bgMode alone triggers no notice; the setters call notifyChanged
     * themselves.
     */
    var bgMode = StyleKeys.COLOR

    // Colours with a transform are always stored fully opaque
    var bgColor by observable(Color.WHITE) { it or 0xFF000000.toInt() }
    var bgRes by observable(PaperResource.DEFAULT)
    var bgImg by observable<String?>(null)
    var bgImgAlpha by observable(0xFF)
    var bgImgBaseColor by observable(Color.WHITE) { it or 0xFF000000.toInt() }
    var previewCenter by observable(0.5f)
    var aspectCenter by observable(0.5f)

    var gradientBaseColor by observable(Color.BLACK) { it or 0xFF000000.toInt() }
    /**
     * No transform here: start and end colours keep the alpha they are given.
     */
    var gradientStartColor by observable(Color.BLACK)
    var gradientEndColor by observable(Color.WHITE)

    constructor(parcel: Parcel) : this() {
        SettingsParcelUtil.readSettingsFromParcel(this, parcel)
    }

    // Cached renderer, recreated when the background mode changes
    val renderer: TaskTarget
        get() {
            val localRenderer = cachedRenderer
            // The cache is reused only while its type still matches bgMode; switching modes yields
            // a fresh renderer on the next read.
            if (localRenderer != null && localRenderer.type == bgMode) return localRenderer
            // The theme is attached before caching, so a cached renderer always has one set.
            val newRenderer = bgMode.type.apply { setTheme(this@ThemeConfig) }
            cachedRenderer = newRenderer
            return newRenderer
        }

    fun reset(silent: Boolean = false) {
        // A silent reset skips clearCustomization and the final notifyChanged.
        if (!silent) clearCustomization()
        // Dropped so the next renderer read rebuilds for the restored bgMode.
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
        gradientEndColor = Color.BLACK
        listener = null
        if (!silent) notifyChanged()
    }

    fun hasBgImgBaseColor(): Boolean {
        // bgImgBaseColor is stored opaque, so a white of any alpha, e.g. 0x00FFFFFF stored as
        // 0xFFFFFFFF, reports false.
        return bgImgBaseColor != Color.WHITE
    }

    fun setColorBackground(color: Int) {
        clearCustomization()
        bgColor = color
        bgMode = StyleKeys.COLOR
        listener = null
        notifyChanged()
    }

    fun setImageBackground(path: String) {
        clearCustomization()
        bgImg = path
        bgMode = StyleKeys.IMAGE
        listener = null
        notifyChanged()
    }

    fun setGradientBackground(
        baseColor: Int,
        startColor: Int,
        endColor: Int
    ) {
        clearCustomization()
        gradientBaseColor = baseColor
        gradientStartColor = startColor
        gradientEndColor = endColor
        bgMode = StyleKeys.GRADIENT
        listener = null
        notifyChanged()
    }

    override fun toString(): String = super.toString()

    override fun writeToParcel(dest: Parcel, flags: Int) =
        SettingsParcelUtil.writeSettingsToParcel(this, dest, flags)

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
