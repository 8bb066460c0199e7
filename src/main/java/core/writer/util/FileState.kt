/*
 * Wraps a java.io.File so it can be saved as Parcelable state. The File is written through Java
 * serialisation and cast back when read. Equality follows File.equals, which compares abstract
 * pathnames.
 */
package core.writer.util

import android.os.Parcel
import android.os.Parcelable

import java.io.File

/**
 * 保存文件
 *
 */
class FileState(val file: File) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileState) return false

        if (file != other.file) return false

        return true
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    override fun toString(): String {
        return "FileState(file=$file)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the File object, meaning its path, is written. The file's contents are not saved.
        parcel.writeSerializable(file)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FileState> = FileStateCreator()
    }


    class FileStateCreator : Parcelable.Creator<FileState> {
        override fun createFromParcel(parcel: Parcel): FileState {
            // The cast fails if the serialised value at this position is not a File.
            val file = parcel.readSerializable() as File
            return FileState(file)
        }

        override fun newArray(size: Int): Array<FileState?> = arrayOfNulls(size)
    }
}
