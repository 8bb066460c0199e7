/*
 * Holds a path and a timestamp that can be sent through a Parcel. The path string is written first
 * and the long second, and TrashCreator reads them back in that order. Equality and hashCode use
 * both fields, so the same path with another timestamp counts as a different entry.
 */
package core.writer.text.recycle

import android.os.Parcel
import android.os.Parcelable

class Trash(
    val path: String,
    val timestamp: Long,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trash) return false

        if (path != other.path) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Trash(path=$path, timestamp=$timestamp)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(timestamp)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Trash> = TrashCreator()
    }

    class TrashCreator : Parcelable.Creator<Trash> {
        override fun createFromParcel(parcel: Parcel) = Trash(
            path = parcel.readString()!!,
            timestamp = parcel.readLong(),
        )

        override fun newArray(size: Int): Array<Trash?> = arrayOfNulls(size)
    }
}
