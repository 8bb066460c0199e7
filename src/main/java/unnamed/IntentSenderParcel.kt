/*
 * Carries an IntentSender, an optional Intent, a request code and flags across a Parcel.
 * writeToParcel and the Parcel constructor read and write these four fields in the same order.
 * Builder gives an easy way to fill them, with a null intent and zero code and flags by default.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderParcel(val sender: IntentSender, val intent: Intent?, val requestCode: Int, val flags: Int) : Parcelable {
    /**
     * A missing sender throws NullPointerException because the field is non-null, while a missing
     * intent simply becomes null.
     */
    constructor(parcel: Parcel) : this(
        sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader) ?: throw NullPointerException(),
        intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader),
        requestCode = parcel.readInt(),
        flags = parcel.readInt(),
    )

    override fun describeContents() = 0

    /**
     * The order here must match the Parcel constructor. The flags parameter is the write flag
     * passed on to the nested parcelables, while this.flags is the stored field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sender, flags)
        parcel.writeParcelable(intent, flags)
        parcel.writeInt(requestCode)
        parcel.writeInt(this.flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<IntentSenderParcel> {
            override fun createFromParcel(parcel: Parcel) = IntentSenderParcel(parcel)

            override fun newArray(size: Int): Array<IntentSenderParcel?> = arrayOfNulls(size)
        }
    }

    /**
     * The PendingIntent constructor just takes its intentSender.
     */
    class Builder(private val sender: IntentSender) {
        constructor(intent: PendingIntent) : this(sender = intent.intentSender)

        private var intent: Intent? = null
        private var requestCode = 0
        private var flags = 0

        fun build() = IntentSenderParcel(
            sender = sender,
            intent = intent,
            requestCode = requestCode,
            flags = flags
        )

        fun setIntent(intent: Intent?): Builder {
            this.intent = intent
            return this
        }

        /**
         * Flags come first here, the reverse of the class constructor. For example,
         * setRequestCodeAndFlags(0, 5) gives requestCode 5 and flags 0.
         */
        fun setRequestCodeAndFlags(flags: Int, requestCode: Int): Builder {
            this.flags = flags
            this.requestCode = requestCode
            return this
        }
    }
}
