package core.writer.activity.markdown

import android.os.Parcel
import android.os.Parcelable
import c7.LoadResult

/**
 * Content whose markdown is already in memory. load() posts it at once as a Success, after any
 * transform.
 */
class TextContent(
    override val title: String,
    val text: String
) : BaseContent() {
    override fun load() {
        postResult(LoadResult.Success(text))
    }

    override fun describeContents() = 0
    /**
     * The title goes first, then the text, in the order createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextContent> = TextContentCreator()
    }

    class TextContentCreator : Parcelable.Creator<TextContent> {
        override fun createFromParcel(parcel: Parcel) = TextContent(
            title = parcel.readString()!!,
            text = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<TextContent>(size)
    }
}
