/*
 * Parcelable page snapshot holding a label index, label class and optional content.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageState(val labelIndex:Int = -1,val label:Class<out AbstractItem>,var content:String? = null): Parcelable {

}
