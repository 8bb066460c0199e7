/*
 * Parcelable launch options for the editor: a file, optional content and an optional target index,
 * carried in an intent under the key "edit_option". writeToParcel and Creator must keep the same
 * order: file, string, flag, then index.
 */
package core.writer.activity.editor

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.IntentCompat
import java.io.File

data class EditorOption(
    val txt: File,
    val useContent: String? = null,
    val targetIndex: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorOption> = Creator()

        fun Intent?.fromIntent(): EditorOption? {
            // A null intent or an absent extra yields null.
            return this?.let { IntentCompat.getParcelableExtra(it, "edit_option", EditorOption::class.java) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.txt)
        parcel.writeString(this.useContent)
        // Null is written as a single 0 flag. A value is written as 1 followed by the value, for
        // example index 5 writes 1 then 5.
        if (this.targetIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.targetIndex)
        }
    }

    fun putInto(intent: Intent?) {
        intent?.putExtra("edit_option", this)
    }

    class Creator : Parcelable.Creator<EditorOption> {
        override fun createFromParcel(parcel: Parcel): EditorOption {
            return EditorOption(
                txt = parcel.readSerializable() as File,
                useContent = parcel.readString(),
                targetIndex = if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditorOption?> {
            return arrayOfNulls(size)
        }
    }
}
