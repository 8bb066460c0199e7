/*
 * Holds PopupPack items in an ArrayList used as a queue that can be fed at either end and drained
 * from the front; it parcels as a count followed by each item.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PopupQueue(
    val list: ArrayList<PopupPack> = ArrayList()
) : Parcelable {

    fun add(item: PopupPack, addToFront: Boolean) {
        if (addToFront) {
            list.add(0, item)
        } else {
            list.add(item)
        }
    }

    fun addAll(other: PopupQueue, addToFront: Boolean = true) {
        if (addToFront) {
            // Keeps other's order: [a, b] plus other [x, y] gives [x, y, a, b]; other is not
            // emptied.
            list.addAll(0, other.list)
        } else {
            list.addAll(other.list)
        }
    }

    fun first(): PopupPack? {
        // Removes as well as returns the head; an empty queue gives null.
        return list.removeFirstOrNull()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupQueue> {
            override fun createFromParcel(parcel: Parcel): PopupQueue {
                // Reads the count that writeToParcel wrote, then that many items, so both sides
                // must keep this order.
                val size = parcel.readInt()
                val list = ArrayList<PopupPack>(size)
                repeat(size) {
                    list.add(PopupPack.CREATOR.createFromParcel(parcel))
                }
                return PopupQueue(list)
            }

            override fun newArray(size: Int): Array<PopupQueue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
