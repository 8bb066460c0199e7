package unnamed

import android.content.Context
import android.view.View

data class SimpleActionItem(
    val titleRes: Int? = null,
    val title: CharSequence? = null,
    val summaryRes: Int? = null,
    val summary: CharSequence? = null,
    val iconRes: Int? = null,
    val handler: ViewBinder? = null,
    val action: Function0<Unit>? = null
) : ListItem, ViewBinder {

    private var tag: SortedIntArrayMap<Any>? = null

    override fun setStore(tag: SortedIntArrayMap<Any>?) {
        this.tag = tag
    }

    override fun getStore() = tag

    /**
     * Gets whether this item should be displayed.
     *
     * @return True if this item is visible.
     */
    override fun isVisible(
        context: Context,
        fm: Host
    ): Boolean {
        // A titleRes of 0 counts as unset. The item is visible only with a title resource or a
        // non-empty title.
        if (titleRes == 0 || titleRes == null) {
            if (title.isNullOrEmpty()) return false
        }
        return true
    }

    /**
     * Resolves the icon of this item.
     * @param[context] The context to use.
     */
    override fun getIcon(context: Context): Int? {
        // Zero or negative ids count as no icon.
        if (iconRes !== null && iconRes > 0) {
            return iconRes
        }
        return null
    }

    /**
     * Resolves the title of this item.
     * @param[context] The context to use.
     * @see[titleRes]
     * @see[title]
     */
    override fun getTitle(context: Context): CharSequence {
        return if (titleRes != 0 && titleRes != null) {
            context.getString(titleRes)
        } else {
            // Throws IllegalStateException when neither a title resource nor a title is set. An
            // empty title passes.
            checkNotNull(title)
        }
    }

    override fun bind(
        activity: ListItem,
        st: Context,
        h: Host,
        v: View?,
        horizontal: Boolean,
        so: Any?
    ) {
        handler?.bind(activity, st, h, v, horizontal, so)
        // The action runs on every bind, after the handler.
        action?.invoke()
    }

}
