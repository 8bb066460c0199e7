/*
 * BookmarkList parcels its bookmarks as a count followed by each bookmark's fields, and it is
 * rebuilt by reading that count and then that many bookmarks in order.
 */
package core.writer.activity.edit.explorer.web

import android.os.Parcel
import android.os.Parcelable

data class BookmarkList(
    val list: ArrayList<Bookmark> = arrayListOf(),
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)
        // Each bookmark is written inline with no length of its own, so the reader must take
        // exactly two strings for each entry.
        list.forEach {
            it.writeToParcel(out, flags)
        }
    }

    private class BookmarkListCreator : Parcelable.Creator<BookmarkList> {
        override fun createFromParcel(parcel: Parcel): BookmarkList {
            val size = parcel.readInt()
            val list = ArrayList<Bookmark>(size)
            for (i in 0 until size) {
                list.add(Bookmark.CREATOR.createFromParcel(parcel))
            }
            return BookmarkList(list)
        }
        override fun newArray(size: Int): Array<BookmarkList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkList> = BookmarkListCreator()
    }
}
