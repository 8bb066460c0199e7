/*
 * Loads markdown from a File by wrapping it in a FileLoader config with a null second argument,
 * running it on the IO scheduler and forwarding the result to postResult.
 */
package core.writer.activity.markdown

import android.os.Parcel
import android.os.Parcelable
import c7.Observables
import mc.Schedulers
import yb.FileLoader
import java.io.File

class FileContext(
    override val title: String,
    val file: File
) : BaseContent() {
    override fun load() {
        val config = FileLoader.Config(file, null)
        Observables.create(FileLoader(), config)
            .subscribeOn(Schedulers.IO.scheduler())
            .subscribe { postResult(it) }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The File is written as a Serializable, and the creator casts readSerializable back to
        // File, so the write order and the read order must match.
        out.writeSerializable(file)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileContext> = FileContextCreator()
    }

    class FileContextCreator : Parcelable.Creator<FileContext> {
        override fun createFromParcel(parcel: Parcel) = FileContext(
            title = parcel.readString()!!,
            file = parcel.readSerializable() as File
        )

        override fun newArray(size: Int) = arrayOfNulls<FileContext>(size)
    }
}
