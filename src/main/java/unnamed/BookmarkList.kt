/*
 * Parcelable wrapper holding a mutable list of Bookmark values.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookmarkList(
    val list: ArrayList<Bookmark> = arrayListOf()
) : Parcelable
