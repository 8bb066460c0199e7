/*
 * Holds an optional Biome mode and an optional ThemeConfig customization, and works out which
 * ThemeConfig an editor should use. resolveTheme first asks resolveCustomization, which prefers
 * the mode's own themeConfig over the customization. If that gives nothing, it falls back on the
 * mutable style field to pick the DEFAULT or DESERT biome's config. Equality and hashing use only
 * mode and customization, and parceling is handed to EditorThemeParcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EditorThemeOption(
	val mode: Biome? = null,
	val customization: ThemeConfig? = null
) : Parcelable {
	/**
	 * Left out of equals, hashCode and toString; only resolveTheme reads it, and only when no
	 * customization resolves.
	 */
	var style: ThemeMode? = null

	companion object {
		val defaultOption = Biome.DEFAULT
		val desertOption = Biome.DESERT

		@JvmField
		val CREATOR = object : Parcelable.Creator<EditorThemeOption> {
			override fun createFromParcel(parcel: Parcel) = EditorThemeParcel.readFromParcel(this, parcel)

			override fun newArray(size: Int) = arrayOfNulls<EditorThemeOption>(size)
		}

	}

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EditorThemeOption) return false

		if (this.mode != other.mode) return false
		if (this.customization != other.customization) return false

		return true
	}

	fun hasCustomization() = this.mode?.isCustomizable == true || this.customization != null

	fun resolveCustomization(z: Boolean): ThemeConfig? {
		// With z false, any option that has customization returns null here, so resolveTheme uses
		// the style-based fallback instead.
		if (!z && this.hasCustomization()) return null
		val mode = this.mode
		if (mode != null) {
			val themeConfig = mode.themeConfig
			if (themeConfig != null) return themeConfig
		}
		return this.customization
	}

	override fun hashCode(): Int {
		var result = mode?.hashCode() ?: 0
		result = 31 * result + (customization?.hashCode() ?: 0)
		return result
	}

	fun hasOverride(): Boolean = this.mode != null || this.customization != null

	fun resolveTheme(z: Boolean): ThemeConfig? = (this.resolveCustomization(z)
		?: if (this.style == ThemeMode.DayTheme.instance) {
			defaultOption.themeConfig
		} else if (this.style == ThemeMode.NightTheme.instance) {
			desertOption.themeConfig
		} else {
			defaultOption.themeConfig
		})

	override fun toString(): String = "EditorThemeOption(mode=$mode, customized=$customization)"

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		EditorThemeParcel.writeToParcel(this, parcel, flags)
	}
}
