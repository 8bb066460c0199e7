/*
 * Binds action items into list rows. A full bind sets the enabled state, an icon or name badge,
 * the tint, the foreground and the long-press behaviour, while payload updates redo only the parts
 * they name. Subclasses supply the ImageView for a holder. Clicks and long clicks look up the item
 * at the position and pass it, with the anchor view, to the config object. The tint is cached on
 * the view through a tag, so repeated binds skip reloading the color list.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

abstract class ItemAdapter<VH : RecyclerView.ViewHolder>(
    val config: UndoBarFragment
) : ColumnListAdapter<ActionType, VH>() {
    /**
     * Reported to the base adapter through isLongClickEnabled.
     */
    var isLongClickable: Boolean = false
    /**
     * A color resource id, not a color value; applyTint resolves it through the current resources.
     */
    private var tintColor: Int = ResourceIds.editorBarDefault

    abstract fun getImageView(holder: VH): ImageView

    override fun isLongClickEnabled() = isLongClickable

    open fun bindImage(holder: VH) {
        applyTint(getImageView(holder))
    }

    final override fun bindItemWithPayload(
        holder: VH,
        position: Int,
        item: ActionType,
        type: Int,
        payloads: List<Any>
    ) {
        // Payload-only rebinds stop here, so the full bind below does not reset listeners. If none
        // of the three known payloads is present, a full bind runs.
        if (handlePayloads(holder, position, item, type, payloads)) return
        super.bindItemWithPayload(holder, position, item, type, payloads)

        val handler = ComponentRegistry2.handlerFor(item)
        // Items with no registered handler stay enabled; otherwise the handler's shouldIntercept
        // result for the config decides.
        setItemEnabled(holder, handler?.shouldIntercept(config) ?: true)
        val itemView = holder.itemView
        val image = getImageView(holder)
        bindImage(holder)
        // An action without its own icon shows its name.
        if (item.getImageResource() == core.writer.R.drawable.ic_editor_action) {
            image.setImageDrawable(TextBadgeDrawable.label(item.name))
        } else {
            image.setImageResource(item.getImageResource())
        }
        updateForeground(holder, item)
        val repeaters = LongPressRepeater.Companion()
        val clickListener = repeaters.findOn(itemView)
        // Selectable items reuse the LongPressRepeater already on the view or attach one with
        // 100L. It gets the current item because rows are recycled, and the throttle tag is
        // disabled.
        if (item.isSelectable()) {
            ViewExtensionsKt.getThrottleTag(itemView)?.setEnabled(false)
            itemView.setOnLongClickListener(
                (clickListener ?: repeaters.attach(itemView, 100L)).apply {
                    setPayload(item)
                    setEnabled(true)
                }
            )
        } else {
            // A recycled row may still carry a repeater from a selectable item, so it is disabled
            // and throttling is turned back on.
            clickListener?.setEnabled(false)
            ViewExtensionsKt.getThrottleTag(itemView)?.setEnabled(true)
            if (item.isLongClickable()) {
                itemView.setOnLongClickListener(getLongClickListener())
                itemView.isLongClickable = true
            } else {
                itemView.setOnLongClickListener(null)
                itemView.isLongClickable = false
            }
        }
    }

    fun updateForeground(holder: VH, item: ActionType) {
        // Only badged items get a foreground, and only while the stored edition is not valid; a
        // leftover foreground on a recycled row is cleared.
        if (item.getBadge() != null && !MmkvConfigStore.getReturnValue().isEditionValid()) {
            holder.itemView.foreground = createForeground()
        } else if (holder.itemView.foreground != null) {
            holder.itemView.foreground = null
        }
    }

    /**
     * Builds a new drawable on each call, drawn at alpha 200 of 255.
     */
    open fun createForeground(): Drawable {
        return LocaleResourceCache.getCurrentResources().getDrawable(
            ResourceIds9.resourceIdSmallD
        ).apply {
            alpha = 200
        }
    }

    fun handlePayloads(
        holder: VH,
        position: Int,
        item: ActionType,
        type: Int,
        payloads: List<Any>
    ): Boolean {
        // Each payload is checked on its own, so a list holding several constants applies all of
        // them; true means at least one matched.
        var handled = false
        if (payloads.contains(PAYLOAD_ITEM_ENABLED)) {
            val handler = ComponentRegistry2.handlerFor(item)
            setItemEnabled(holder, handler?.shouldIntercept(config) ?: true)
            handled = true
        }
        if (payloads.contains(PAYLOAD_IMAGE)) {
            bindImage(holder)
            handled = true
        }
        if (payloads.contains(PAYLOAD_FOREGROUND)) {
            updateForeground(holder, item)
            handled = true
        }
        return handled
    }

    fun getTintColor(): Int = tintColor

    fun applyTint(view: ImageView) {
        val color = getTintColor()
        // The last applied color id sits in a view tag; if it matches, nothing is fetched. Two
        // binds with the same tintColor load the list once.
        val tag = view.getTag(ResourceIds11.tintTag) as? Int
        if (tag == color) return
        val list = LocaleResourceCache.getCurrentResources()
            .getColorStateList(color)
        view.imageTintList = list
        view.setTag(ResourceIds11.tintTag, color)
    }

    /**
     * Rows already tinted keep the old color until rebound, since applyTint only runs from
     * bindImage.
     */
    fun setTintColor(value: Int) {
        tintColor = value
    }

    fun setItemEnabled(holder: VH, enabled: Boolean) {
        holder.itemView.isEnabled = enabled
        val image = getImageView(holder)
        // An identity check: when the row itself is the image, it is only set once.
        if (image !== holder.itemView) {
            image.isEnabled = enabled
        }
    }

    override fun onItemClick(holder: VH, anchor: View, position: Int) {
        super.onItemClick(holder, anchor, position)
        // If the position no longer maps to an item, the click stops after the base handling.
        val item = elementAt(position) ?: return
        config.handleAction(anchor, item)
    }

    override fun onItemLongClick(holder: VH, anchor: View, position: Int): Boolean {
        // The result tells whether config's tryHandleAction consumed the press; with no item, the
        // base result is used.
        val item = elementAt(position) ?: return super.onItemLongClick(holder, anchor, position)
        return config.tryHandleAction(anchor, item)
    }

    companion object {
        /**
         * Matched with contains in handlePayloads; a payload list holding none of these leads to a
         * full bind.
         */
        const val PAYLOAD_ITEM_ENABLED = 0
        const val PAYLOAD_IMAGE = 1
        const val PAYLOAD_FOREGROUND = 2
    }
}
