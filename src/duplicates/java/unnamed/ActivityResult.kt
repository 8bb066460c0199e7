/*
 * Pairs an activity result code with an optional Intent and carries both across a Parcel. The
 * Parcel constructor and writeToParcel must read and write the same sequence of values, and
 * CREATOR rebuilds instances through that constructor.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

public class ActivityResult : Parcelable {
    public val data: Intent?
    public val resultCode: Int

    public constructor(resultCode: Int, data: Intent?) {
        this.resultCode = resultCode
        this.data = data
    }

    public constructor(p: Parcel) {
        resultCode = p.readInt()
        // A presence flag comes before the Intent. If the flag is 0, the data is null and nothing
        // more is read; any other value means an Intent follows.
        data = if (p.readInt() != 0) Intent.CREATOR.createFromParcel(p) else null
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(resultCode)
        p.writeInt(if (data != null) 1 else 0)
        if (data != null) {
            data!!.writeToParcel(p, flags)
        }
    }

    override fun toString(): String {
        return "ActivityResult{resultCode=" + resultCodeToString(resultCode) + ", data=" + data + "}"
    }

    companion object {
        /**
         * Custom codes such as 5 fall through to their decimal form, giving "5".
         */
        public fun resultCodeToString(resultCode: Int): String {
            return when (resultCode) {
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                Activity.RESULT_OK -> "RESULT_OK"
                else -> resultCode.toString()
            }
        }

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult?> = object : Parcelable.Creator<ActivityResult?> {
            public override fun createFromParcel(`in`: Parcel): ActivityResult? {
                return ActivityResult(`in`)
            }

            public override fun newArray(size: Int): Array<ActivityResult?> {
                return arrayOfNulls<ActivityResult>(size)
            }
        }
    }
}
