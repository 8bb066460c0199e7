/*
 * Carries a WebDAV server address, account name and password across Android Parcels, writing the
 * three strings in a fixed order and reading them back through the CREATOR field that the platform
 * looks up by name.
 */
package core.writer.api.webdav

import android.os.Parcel
import android.os.Parcelable

class WebDavCredentials(val server: String, val account: String, val password: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.server)
        out.writeString(this.account)
        out.writeString(this.password)
    }

    class CredentialsCreator : Parcelable.Creator<WebDavCredentials> {
        override fun createFromParcel(parcel: Parcel): WebDavCredentials {
            // Reads the strings in the same order writeToParcel wrote them, and a null string
            // fails the !! check.
            return WebDavCredentials(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WebDavCredentials?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = CredentialsCreator()
    }

}
