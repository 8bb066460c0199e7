/*
 * Base list adapter that inflates every item view from one layout, whatever the viewType, and
 * wraps it in a BaseViewHolder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class SingleLayoutAdapter<T>(
    @LayoutRes private val layoutRes: Int,
    data: Collection<T>? = null
) : ColumnListAdapter<T, BaseViewHolder>(data) {

    override fun createItemViewHolder(context: Context, inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing false uses the parent only for layout params and leaves attaching to the list.
        val view = inflater.inflate(layoutRes, parent, false)
        return BaseViewHolder(view)
    }
}
