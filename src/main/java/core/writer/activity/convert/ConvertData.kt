/*
 * Parcelable snapshot of one document to convert: its time, files, optional cover, title and
 * content. ConvertCtrlComp saves and restores it. writeToParcel and CREATOR must handle the fields
 * in the same order.
 */
package core.writer.activity.convert

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * 转换界面数据。
 */
data class ConvertData(

    /**
     * 时间。
     */
    val time: Long,

    /**
     * 文书文件。
     */
    val file: File,

    /**
     * 书籍文件，可以为空。
     */
    val book: File?,

    /**
     * 封面，可以为空。
     */
    val cover: Uri?,

    /**
     * 文书标题。
     */
    val title: String,

    /**
     * 文书内容。
     */
    val content: String

) : Parcelable {

    /**
     * Files go through Java serialization. A null book or cover is written as null and is read
     * back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(time)
        out.writeSerializable(file)
        out.writeSerializable(book)
        out.writeParcelable(cover, flags)
        out.writeString(title)
        out.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConvertData> = object : Parcelable.Creator<ConvertData> {

            // The read order must match writeToParcel. A null title or content would throw here at
            // !!.
            override fun createFromParcel(source: Parcel): ConvertData {
                return ConvertData(
                    time = source.readLong(),
                    file = source.readSerializable() as File,
                    book = source.readSerializable() as File?,
                    cover = source.readParcelable(ConvertData::class.java.classLoader),
                    title = source.readString()!!,
                    content = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ConvertData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
