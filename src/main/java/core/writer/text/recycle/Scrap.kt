/*
 * Records a file together with a path and a timestamp, and can be sent through a Parcel. The File
 * is written with Java serialisation, then the path string, then the timestamp, and
 * createFromParcel reads them back in that same order. Equality and hashCode cover all three
 * fields, so two scraps are equal only when file, path and timestamp all match.
 */
package core.writer.text.recycle

import android.os.Parcel
import android.os.Parcelable

import java.io.File

class Scrap(
    val file: File,
    val path: String,
    val timestamp: Long,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Scrap) return false

        if (file != other.file) return false
        if (path != other.path) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Scrap(file=$file, path=$path, timestamp=$timestamp)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in ScrapCreator, or every field after the
        // first is misread.
        parcel.writeSerializable(file)
        parcel.writeString(path)
        parcel.writeLong(timestamp)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Scrap> = ScrapCreator()
    }

    class ScrapCreator : Parcelable.Creator<Scrap> {
        override fun createFromParcel(parcel: Parcel): Scrap {
            val file = parcel.readSerializable() as File
            return Scrap(
                file = file,
                path = parcel.readString()!!,
                timestamp = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Scrap?> = arrayOfNulls(size)
    }
}
