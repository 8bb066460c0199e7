/*
 * Builds a popup list sheet: it picks a plain list layout or one with a title header, sizes the
 * popup from the item count, sets up the popup window from the request's options, and attaches a
 * RecyclerView adapter. The ViewPresenter is made after the popup is set up; it is passed to the
 * row delegate and returned to the caller.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ListSheetFactory : AdFactory {

    companion object {
        /**
         * Read from the current resources on first access and kept after that, without locking.
         */
        private val maxHeight by lazy(LazyThreadSafetyMode.NONE) {
            computeMaxHeight()
        }
        /**
         * Each row is counted at the same height as maxHeight.
         */
        private val itemHeight: Int get() = maxHeight
        private fun computeMaxHeight(): Int =
            currentResources.getDimensionPixelSize(DimenResIds.dimenPackage)
    }

    override fun create(
        request: RequestHandlerChain,
        context: Context,
        fm: Host,
        items: List<TitledItem>,
    ): ViewPresenter {

        val titleRes = request.getInteger()
        val titleText = request.getText()

        // Calculate height
        var viewHeight = items.size * itemHeight + CardPopupWindow2.baseUnit

        val rootView: ViewGroup
        val listView: RecyclerView

        val activity = context as? Activity
        val inflater = activity?.layoutInflater ?: LayoutInflater.from(context)

        // With no title resource and no non-empty title text, the plain layout is used and the
        // RecyclerView is itself the root view.
        if (titleRes == null && titleText.isNullOrEmpty()) {
            val list = RecyclerViewBinding.inflate(inflater, null, false)
            rootView = list.root
            listView = list.root
        } else {
            val binding = HeaderRecyclerBinding.inflate(inflater, null, false)

            rootView = binding.root
            listView = binding.list

            // A title resource takes precedence over title text when both are present.
            if (titleRes != null) {
                binding.title.setText(titleRes)
            } else {
                binding.title.setText(titleText)
            }

            // Only a true flag makes the title bold; null or false keeps the default typeface.
            if (request.getFlag() == true) {
                binding.title.typeface = Typeface.DEFAULT_BOLD
            }

            // The header adds one more row height, so with 3 items and a 48px dimension the total
            // is 4 × 48 plus baseUnit.
            viewHeight += currentResources.getDimensionPixelSize(DimenResIds.dimenPackage)
        }

        val popWindow = CardPopupWindow2()
        request.cache?.let(popWindow::setPositioner)

        popWindow.provide().maxMargin = CardPopupWindow2.doubleUnit

        // Fallback mode matches the anchor width and ignores priority; otherwise priority is used
        // as the preferred width only when it is positive, so 0 or a negative value leaves the
        // width unset.
        if (request.isFallbackEnabled) {
            popWindow.setMatchAnchorWidth(true)
        } else {
            request.priority?.let { w ->
                (if (w > 0) w else null)?.let {
                    popWindow.setPreferredWidth(it)
                }
            }
        }

        // The height worked out from the rows and header is handed to the popup here.
        popWindow.setAnchorHeight(viewHeight)

        if (request.isStrict) {
            popWindow.provide().forceMeasure = true
        }
        // A deferred request gets animation style 0, which for a PopupWindow means no animation.
        val animID = if (!request.isDeferred) StyleResIds.materialTheme else null
        popWindow.animationStyle = animID ?: 0

        popWindow.contentView = rootView

        val config = ViewPresenter(
            request,
            context,
            fm,
            items,
            popWindow
        )

        // Build the adapter
        val itemAdapter = ItemAdapterBase().apply {
            setStableIdsEnabled(false)

            // When isSet holds for the presenter's config, rows are checkable, otherwise plain
            // text; one delegate is registered for every TitledItem.
            val delegate = when {
                isSet(config.config) -> {
                    CheckableItemDelegate(config)
                }
                else -> {
                    TextItemDelegate(config)
                }
            }
            registerType(TitledItem::class.java, delegate)
            this.items = config.items
        }

        // Build the list view
        listView
            .apply {
                layoutManager = LinearLayoutManager(config.context)
                adapter = itemAdapter
            }
        return config
    }
}
