/*
 * A Parcelable snapshot of a header's texts, its optional image Uri and its color, so a
 * controller's state can be put in a Bundle and rebuilt. writeToParcel and createFromParcel must
 * use the same field order: text list, then Uri, then color.
 */
package core.writer.activity.convert.header

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class HeaderState(
    val texts: ArrayList<String>,
    val uri: Uri?,
    val color: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(texts)
        out.writeParcelable(uri, flags)
        out.writeInt(color)
    }

    companion object CREATOR : Parcelable.Creator<HeaderState> {
        override fun createFromParcel(parcel: Parcel): HeaderState = HeaderState(
            parcel.createStringArrayList()!!,
            parcel.readParcelable(HeaderState::class.java.classLoader),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<HeaderState?> = arrayOfNulls(size)
    }
}
