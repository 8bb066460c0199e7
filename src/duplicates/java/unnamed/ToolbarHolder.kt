/*
 * Wraps an inflated CoreBar together with its title and subtitle text views and controls what they
 * show. create inflates the layout and fails at once with a NullPointerException if either text
 * view id is missing. bind makes the title follow the ExplorerFragment's pageStore live data,
 * using the fragment as lifecycle owner. render swaps the subtitle and menu for a ToolbarItem, and
 * title clicks go to whatever ClickListener is set when the click happens.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import core.writer.widget.CoreBar
import java.util.Objects

class ToolbarHolder(
    val toolbar: CoreBar,
    private val titleView: TextView,
    private val subtitleView: TextView
) {

    companion object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ToolbarHolder {
            // attachToRoot is false, so parent only supplies layout params; the cast throws
            // ClassCastException if the layout root is not a CoreBar.
            val view = inflater.inflate(R.layout.tool_bar, parent, false) as CoreBar
            val title = view.findViewById<TextView>(R.id.title_text)
            val subtitle = view.findViewById<TextView>(R.id.subtitle_text)
            return ToolbarHolder(view, Objects.requireNonNull(title), Objects.requireNonNull(subtitle))
        }
    }

    /**
     * Computed once on the first getCount call with no locking, so it assumes every access comes
     * from one thread.
     */
    private val countState = lazy(LazyThreadSafetyMode.NONE) {
        Constants.getCurrentResources().getDimensionPixelSize(
            R.dimen.content_inset
        )
    }

    var owner: ExplorerFragment? = null
        private set

    private var clickListener: ClickListener? = null

    init {
        // handleClick reads clickListener at click time, so a listener set after construction
        // still takes effect.
        titleView.setOnClickListener(this::handleClick)
    }

    fun setMenuItemVisible(menuItemId: Int, isVisible: Boolean) {
        val menuItem = toolbar.menu.findItem(menuItemId) ?: return
        menuItem.isVisible = isVisible
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
    }

    fun bind(view: ExplorerFragment) {
        owner = view
        val data = view.pageStore.liveData()
        // Each bind call registers another observer that lives as long as the fragment's
        // lifecycle.
        data.observe(view, this::showCount)
    }

    fun getCount(): Int = countState.value

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    fun render(state: ToolbarItem) {
        subtitleView.text = state.title
        // Clearing first stops items from earlier render calls from piling up, because inflateMenu
        // adds to the existing menu.
        toolbar.menu.clear()
        val menuId = state.flags
        // A flags value of 0 means no menu, and the listener is removed so an older ToolbarItem
        // gets no more clicks.
        if (menuId != 0) {
            toolbar.inflateMenu(state.flags)
            toolbar.setOnMenuItemClickListener(state)
        } else {
            toolbar.setOnMenuItemClickListener(null)
        }
    }

    private fun showCount(count: Int?) {
        titleView.text = count.toString()
    }

    private fun handleClick(source: View) = clickListener?.onClick(source)

    fun interface ClickListener {

        fun onClick(view: View)

    }

}
