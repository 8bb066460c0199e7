/*
 * Bookmark is a Parcelable name and URL pair: writeToParcel writes name and then url, and the
 * creator reads them back in that same order.
 */
package core.writer.activity.edit.explorer.web

import android.os.Parcel
import android.os.Parcelable

data class Bookmark(
    val name: String,
    val url: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
    }

    private class BookmarkCreator : Parcelable.Creator<Bookmark> {
        /**
         * Reads both strings in write order; a null string in the parcel makes !! throw a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Bookmark = Bookmark(name = parcel.readString()!!, url = parcel.readString()!!)
        override fun newArray(size: Int): Array<Bookmark?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bookmark> = BookmarkCreator()
    }
}
