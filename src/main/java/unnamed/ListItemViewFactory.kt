/*
 * Base class for list item views: subclasses create the view and a `BarPosition`, while the bind,
 * state-bind and recycle hooks do nothing unless overridden. The two view-type values are
 * dimension pixel sizes, read from the current resources once when the companion initializes and
 * copied into each instance.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

abstract class ListItemViewFactory {

    private val viewType: Int = baseViewType

    private val altViewTypeValue: Int = altViewType

    abstract fun createView(reader: ReaderFragment, parent: ViewGroup): View

    abstract fun createFactory(): BarPosition

    open fun onBind(reader: ReaderFragment, view: View) {
        // no-op
    }

    open fun onBindState(reader: ReaderFragment, view: View, model: CardModel) {
        // no-op
    }

    open fun onRecycle(reader: ReaderFragment, view: View) {
        // no-op
    }

    open fun getViewType(): Int = viewType

    open fun getAltViewType(): Int = altViewTypeValue

    companion object Companion {
        /**
         * Read only once, so a later change to the current resources is not picked up by either
         * value.
         */
        private val baseViewType: Int = LocaleResourceCache.getCurrentResources()
            .getDimensionPixelSize(DimenResIds.baseItemSize)

        private val altViewType: Int = LocaleResourceCache.getCurrentResources()
            .getDimensionPixelSize(DimenResIds.altItemSize)

        fun getBaseViewType(): Int {
            return baseViewType
        }
    }
}
