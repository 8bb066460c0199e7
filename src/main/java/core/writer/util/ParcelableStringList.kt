/*
 * Wraps an ArrayList of strings so it can be saved as Parcelable state. It writes the list with
 * writeStringList and rebuilds it with createStringArrayList. Equality delegates to the list, so
 * order and duplicates count.
 */
package core.writer.util

import android.os.Parcel
import android.os.Parcelable

class ParcelableStringList(
    val list: ArrayList<String> = ArrayList(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParcelableStringList) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "ParcelableStringList(list=$list)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(list)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableStringList> = ParcelableStringListCreator()
    }


    class ParcelableStringListCreator : Parcelable.Creator<ParcelableStringList> {
        override fun createFromParcel(parcel: Parcel): ParcelableStringList {
            // createStringArrayList returns null when a null list was written. The non-null
            // assertion then throws.
            return ParcelableStringList(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<ParcelableStringList?> = arrayOfNulls(size)
    }
}
