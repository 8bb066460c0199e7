/*
 * Base for routed fragments that contribute an options menu. bindHost must run before
 * refreshContent, because frag is lateinit. The menu is inflated only when menuResId is non-null,
 * and only then do onResult and onExit request a refresh.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes

/**
 * Fragment that handles menu items.
 */
abstract class MenuFragment : Router(), MenuCallbacks {
    /**
     * Hosting fragment.
     */
    lateinit var frag: BaseFragment2

    /**
     * Binds to the given fragment.
     */
    fun bindHost(fragment: BaseFragment2) {
        this.frag = fragment
    }

    @MenuRes
    open val menuResId: Int? = null

    open fun onAttached() {}

    open fun onDetached() {}

    open fun onShown() {}

    open fun onHidden() {}

    open fun onPaused() {}

    open fun onResumed() {}

    open fun onDestroyed() {}

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuResId?.let { menuInflater.inflate(it, menu) }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * Requests a refresh of the options menu.
     */
    open fun refreshContent() {
        // The refresh runs through the Action5 fragment found in the host's manager. If none is
        // found, nothing happens.
        frag.manager().getFragment(Action5::class.java)?.perform()
    }

    override fun onResult(result: Any?) {
        super.onResult(result)
        menuResId?.let { refreshContent() }
    }

    override fun onExit() {
        super.onExit()
        menuResId?.let { refreshContent() }
    }
}
