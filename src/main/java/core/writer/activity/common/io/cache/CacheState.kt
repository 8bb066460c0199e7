/*
 * Carries a cached file, an integer hash of its content and an extra Bundle across Android
 * parcels, and rebuilds itself through CREATOR in the same field order that writeToParcel writes.
 */
package core.writer.activity.common.io.cache

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class CacheState(
    val file: File,
    val contentHash: Int,
    val bundle: Bundle = Bundle()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheState> =
            object : Parcelable.Creator<CacheState> {
                // Reads the fields in the order writeToParcel writes them, and reordering either
                // side breaks the read. The bundle is asserted non-null, which holds because
                // writeToParcel always writes one.
                override fun createFromParcel(parcel: Parcel): CacheState =
                    CacheState(
                        parcel.readSerializable() as File,
                        parcel.readInt(),
                        parcel.readBundle(CacheState::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<CacheState?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(file)
        out.writeInt(contentHash)
        out.writeBundle(bundle)
    }
}
