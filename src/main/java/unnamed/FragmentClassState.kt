package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** The class of the fragment a FragmentTabs shows, kept in its saved state. */
class FragmentClassState(val fragmentClass: Class<out Fragment>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fragmentClass.name)
    }

    companion object CREATOR : Parcelable.Creator<FragmentClassState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): FragmentClassState =
            FragmentClassState(Class.forName(source.readString()!!) as Class<out Fragment>)

        override fun newArray(size: Int): Array<FragmentClassState?> = arrayOfNulls(size)
    }
}
