/*
 * Holds a Microsoft identity client login as a Parcelable: the access token, the granted scopes
 * and an optional chosen folder path. fromAuthResult builds it from an IAuthenticationResult.
 * writeToParcel and AuthCreator must read and write the fields in the same order: token, scopes,
 * dirPath.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.microsoft.identity.client.IAuthenticationResult

data class OneDriveLoginAuth(
    var token: String,
    val scopes: ArrayList<String>,
    val dirPath: String?,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // This order must match createFromParcel exactly, or the fields are read into the wrong
        // places.
        parcel.writeString(token)
        parcel.writeStringList(scopes)
        parcel.writeString(dirPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneDriveLoginAuth> = AuthCreator()

        fun fromAuthResult(
            result: IAuthenticationResult,
            chosenPath: String?,
        ): OneDriveLoginAuth {
            return OneDriveLoginAuth(
                token = result.accessToken,
                scopes = result.scope.toList().let { it as? ArrayList<String> ?: ArrayList(it) },
                dirPath = chosenPath,
            )
        }
    }

    private class AuthCreator: Parcelable.Creator<OneDriveLoginAuth> {
        override fun createFromParcel(parcel: Parcel): OneDriveLoginAuth {
            return OneDriveLoginAuth(
                token = parcel.readString()!!,
                scopes = parcel.createStringArrayList()!!,
                dirPath = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OneDriveLoginAuth?> {
            return arrayOfNulls(size)
        }
    }
}
