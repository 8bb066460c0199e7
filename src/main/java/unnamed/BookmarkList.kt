package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a mutable ArrayList of Bookmark so it travels as one parcelable value.
 */
data class BookmarkList(
    val list: ArrayList<Bookmark> = arrayListOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(list)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookmarkList> {
            override fun createFromParcel(source: Parcel): BookmarkList =
                BookmarkList(source.createTypedArrayList(Bookmark.CREATOR) ?: arrayListOf())

            override fun newArray(size: Int): Array<BookmarkList?> = arrayOfNulls(size)
        }
    }
}
