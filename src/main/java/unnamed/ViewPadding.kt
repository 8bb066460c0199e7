package unnamed

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

/**
 * Padding spec that can be parceled and applied to a view. exactPadding, when set, replaces the
 * padding and takes precedence over extraPadding, which adds to the current padding.
 */
class ViewPadding(
    val extraPadding: Rect? = null,
    val exactPadding: Rect? = null,
    val clipToPadding: Boolean = false
) : ViewParcelable, Parcelable {

    /**
     * Example: with exactPadding null and extraPadding (4,8,4,8), a view padded 10 on every side
     * ends up at 14,18,14,18.
     */
    override fun attachView(view: View) {
        if (clipToPadding && view is ViewGroup) {
            view.clipToPadding = false
        }
        if (exactPadding != null) {
            ViewUtils2.setPaddingNullable(view, exactPadding.left, exactPadding.top, exactPadding.right, exactPadding.bottom)
            return
        }
        extraPadding?.let {
            ViewUtils2.setPaddingNullable(view, view.paddingStart + it.left, view.paddingTop + it.top, view.paddingEnd + it.right, view.paddingBottom + it.bottom)
        }
    }

    override fun describeContents() = 0

    /**
     * Write order (extra, exact, flag as an int) must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(extraPadding, flags)
        dest.writeParcelable(exactPadding, flags)
        dest.writeInt(if (clipToPadding) 1 else 0)
    }

    class Creator : Parcelable.Creator<ViewPadding> {
        override fun createFromParcel(source: Parcel) = ViewPadding(
            source.readParcelable(ViewPadding::class.java.classLoader),
            source.readParcelable(ViewPadding::class.java.classLoader),
            source.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ViewPadding?>(size)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Parcelable requires; it forwards
     * to Creator.
     */
    public companion object CREATOR : Parcelable.Creator<ViewPadding> by Creator()
}
