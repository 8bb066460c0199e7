/*
 * Carries two parallel lists, fragment classes and integer titles, across a Parcel. writeToParcel
 * writes each list as a count followed by its entries, and createFromParcel reads them back in
 * that same order, so both sides must change together. addFragment appends to both lists at once
 * and returns the same instance for chaining. isValid requires the lists to be non-empty and of
 * equal length.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

data class FragBundle(
    val frags: ArrayList<Class<out Fragment>> = ArrayList(),
    val titles: ArrayList<Int> = ArrayList(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FragBundle> {
        override fun createFromParcel(parcel: Parcel): FragBundle {
            val fragCount = parcel.readInt()
            val frags = ArrayList<Class<out Fragment>>(fragCount).apply {
                // The cast checks only that the value is a Class, because the Fragment bound is
                // erased and is not verified at runtime.
                repeat(fragCount) { add(parcel.readSerializable() as Class<out Fragment>) }
            }
            val titleCount = parcel.readInt()
            val titles = ArrayList<Int>(titleCount).apply {
                repeat(titleCount) { add(parcel.readInt()) }
            }
            return FragBundle(frags, titles)
        }

        override fun newArray(size: Int): Array<FragBundle?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(frags.size)
        frags.forEach { parcel.writeSerializable(it) }
        parcel.writeInt(titles.size)
        titles.forEach { parcel.writeInt(it) }
    }

    fun isValid(): Boolean = frags.size == titles.size && frags.isNotEmpty()
    fun addFragment(c: Class<out Fragment>, title: Int): FragBundle {
        frags.add(c)
        titles.add(title)
        return this
    }
}
