/*
 * Holds the span count and an enabled flag for a recycler adapter that also supports swipe
 * selection. Each setter stores its value and refreshes the adapter unless update is false. The
 * swipe helper attaches when the adapter is attached to a RecyclerView, and Plot messages go to
 * the handler registered at construction.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter with a span count and a selection mode.
 */
class GridSelectionFragment : ItemAdapterBase(), SwipeSelectable {
    var spanCount: Int? = 1
        private set

    var enabled: Boolean = false
        private set

    override val itemDecorator: SwipeSelectHelper = SwipeSelectHelper(this)

    private val eventHandler: MessageAdapter = MessageAdapter(this)

    init {
        registerHandler(Plot::class.java, eventHandler)
    }

    /**
     * The default argument is 2, while the initial value is 1. A null value is accepted.
     */
    fun setSpanCount(spanCount: Int? = 2, update: Boolean = true) {
        this.spanCount = spanCount
        if (update) refresh()
    }

    override fun onAttachedView(view: RecyclerView) {
        super.onAttachedView(view)
        itemDecorator.attachToRecyclerView(view)
    }

    fun setEnabled(value: Boolean, update: Boolean = true) {
        this.enabled = value
        if (update) refresh()
    }

    override fun onItemSelected(holder: RecyclerView.ViewHolder, selected: Boolean) {
    }

    override fun adapter(): TypedAdapter<*, *> = this

    companion object
}
