/*
 * A Parcelable record of a page: its label index, its PageLabel class and optional text content.
 * Equality and hashing cover all three fields. It is written to a Parcel as an int, a serialized
 * Class and a string, and the Creator reads them back in that same order.
 */
package core.writer.activity.edit.explorer

import android.os.Parcel
import android.os.Parcelable
import pages.PageLabel

class PageState(
    private val labelIndex: Int = -1,
    private val label: Class<out PageLabel>,
    private var content: String? = null
) : Parcelable {
    /**
     * Content is mutable and part of hashCode, so changing it while the object is a hash key loses
     * that entry.
     */
    fun setContent(content: String?) {
        this.content = content
    }

    override fun describeContents(): Int {
        // 0, since it holds no file descriptors.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageState) return false

        if (this.labelIndex != other.labelIndex) return false
        if (this.label != other.label) return false
        if (this.content != other.content) return false

        return true
    }

    fun getLabel(): Class<out PageLabel> {
        return label
    }

    override fun hashCode(): Int {
        // Example: labelIndex 2, label hash h and null content give 31*(31*2+h)+0 = 1922+31h.
        var hash = labelIndex
        hash =
            31 * hash + label.hashCode()
        hash =
            31 * hash + (content?.hashCode()
                ?: 0)
        return hash
    }

    fun getContent(): String? {
        return content
    }

    fun getLabelIndex(): Int {
        return labelIndex
    }

    override fun toString(): String {
        return "PageState(labelIndex=" + labelIndex + ", label=" + label + ", content=" + content + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(labelIndex)
        // java.lang.Class is Serializable, so the label type can go through writeSerializable.
        out.writeSerializable(label)
        out.writeString(content)
    }

    class Creator : Parcelable.Creator<PageState> {
        override fun createFromParcel(parcelIn: Parcel): PageState {
            // Reads must match writeToParcel's order exactly: int, Serializable, String.
            return PageState(
                parcelIn.readInt(),
                parcelIn.readSerializable() as Class<out PageLabel>, parcelIn.readString()
            )
        }

        override fun newArray(size: Int): Array<PageState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageState> = Creator()
    }
}
