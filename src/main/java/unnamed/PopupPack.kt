/*
 * Parcelable description of a popup: the dialog class to create plus an optional argument Bundle.
 * resolveController first calls onResolve on the popup that PopupTracker currently tracks, then
 * creates the class by reflection. show and createPopupState build on it: show displays the
 * instance in an activity, and createPopupState asks a DialogFragmentHost for a fragment. A
 * persisted marker lives as a boolean inside the bundle, which ensureBundle creates on demand.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity

class PopupPack(
    val popup: Class<out ExtendedDialog>,
    var bundle: Bundle? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0x0
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is PopupPack && this.popup == other.popup&& this.bundle == other.bundle)
    }

    fun resolveController(): ExtendedDialog? {
        PopupTracker.instance.current?.onResolve()
        return ReflectUtils.newInstanceOrNull(popup)
    }

    /**
     * The popup hash times 31 is added to the bundle hash; a null bundle contributes 0, consistent
     * with equals treating two null bundles as equal.
     */
    override fun hashCode(): Int {
        return popup.hashCode() * 0x1f + bundle.hashCode()
    }

    /**
     * A null activity returns null before resolveController runs, so onResolve fires only when an
     * activity is given; a class that cannot be instantiated also gives null.
     */
    fun show(fragActivity: FragmentActivity?): ExtendedDialog? {
        if (fragActivity != null) {
            val popup = resolveController()
            if (popup != null) {
                popup.show(this, fragActivity)
            }
            return popup
        }
        return null
    }

    fun ensureBundle(): Bundle {
        var bundleLocal = bundle
        if (null === bundleLocal) {
            bundleLocal = Bundle()
            bundle = bundleLocal
        }
        return bundleLocal
    }

    /**
     * True only when a bundle exists and holds the marker that markPersisted stores.
     */
    inline fun isPersisted(): Boolean {
        return bundle?.getBoolean("popup_pack_persisted") == true
    }

    fun createPopupState(): DialogFragmentBase? {
        // Only DialogFragmentHost instances give a state. Others give null, but onResolve still
        // fires.
        return this@PopupPack.resolveController()?.let { instance ->
            if (instance is DialogFragmentHost) {
                return instance.createFragment(this@PopupPack)
            }
            return null
        }
    }

    override fun toString(): String {
        return ("PopupPack(popup=" + popup + ", bundle=" + bundle + ')')
    }

    inline fun markPersisted(): PopupPack {
        ensureBundle().putBoolean("popup_pack_persisted", true)
        return this
    }

    /**
     * The class goes in as a Serializable before the bundle, and createFromParcel must read both
     * back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeSerializable(popup)
        parcel.writeBundle(bundle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupPack> = object : Parcelable.Creator<PopupPack> {
            override fun createFromParcel(parcel: Parcel): PopupPack {
                // The bundle is read with this class's class loader.
                return PopupPack(parcel.readSerializable() as Class<out ExtendedDialog>, parcel.readBundle(
                    PopupPack::class.java.classLoader)
                )
            }

            override fun newArray(i: Int): Array<PopupPack?> {
                return arrayOfNulls<PopupPack>(i)
            }
        }
    }
}
