/*
 * Builds the reading screen's view. It binds the activity_read layout, adds the read menu, shows
 * the file's breadcrumb as the toolbar subtitle and lists lines in a RecyclerView. ReadDataComp
 * reaches this class through ReadViewEvent to get the binding and push loaded lines. The share
 * menu item goes back through ReadDataEvent to the data component.
 */
package core.writer.activity.read

import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import core.writer.R
import core.writer.base.comp.ViewComp
import databinding.ReadBinding
import formatting.BreadcrumbFormatter
import listeners.MenuListener
import menus.ActivityMenus
import reading.ReadAdapter
import reading.ReadDataEvent
import reading.ReadViewEvent
import views.ViewLookup

class ReadViewComp : ViewComp(), ReadViewEvent, MenuListener {

    /**
     * Binds on the first phoneBinding call. NONE skips locking, so every access must come from one
     * thread. checkNotNull throws IllegalStateException if ViewLookup finds no root view yet.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        val rootView = checkNotNull(ViewLookup.find(requireBaseActivity()))
        ReadBinding.bind(rootView)
    }

    override fun layoutRes(): Int = R.layout.activity_read

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)
        val activity = requireBaseActivity() as ReadActivity
        ActivityMenus.setup(activity)
        activity.menuHost().addListener(this)
        toolbar().subtitle = BreadcrumbFormatter.format(activity.getFile())
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater): Boolean {
        inflater.inflate(R.menu.read, menu)
        return true
    }

    /**
     * Only the share item is consumed here; any other id returns false and is left unhandled by
     * this listener.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_read_share) {
            getState().get(ReadDataEvent::class.java).shareFile()
            return true
        }
        return false
    }

    override fun phoneBinding(): ReadBinding = bindingLazy.value

    override fun showLines(lines: List<String>) {
        // The adapter and layout manager are created on the first call only; later calls reuse
        // them and just replace the lines. The cast still throws if the recycler holds an adapter
        // of another type.
        val adapter = phoneBinding().recycler.adapter as ReadAdapter?
        val readAdapter = adapter ?: ReadAdapter().also {
            phoneBinding().recycler.layoutManager = LinearLayoutManager(findActivity())
            phoneBinding().recycler.adapter = it
        }
        readAdapter.setLines(lines)
    }
}
