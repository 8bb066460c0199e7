/*
 * Sealed base that joins a router with action-mode hosting. Every selection, click, search, sort
 * and action-mode callback returns false or does nothing, so subclasses override only what they
 * use.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem
import android.view.View
import java.io.File

sealed class BaseMenuCallback: Router(), ActionModeHost {

    /**
     * Set only through attachPresenter, so reading it before that call throws.
     */
    lateinit var comp: ToolbarFragment

    override fun isSelectable(): Boolean = false

    override fun onFileClick(view: View, position: Int, file: File): Boolean = false

    /**
     * Both supertypes supply a default here, so Kotlin requires naming which one is used.
     */
    override fun hasCustomToolbar(): Boolean {
        return super<ActionModeHost>.hasCustomToolbar()
    }

    override fun onActionItemClicked(mode: MenuActionMode, item: MenuItem): Boolean = false

    override fun isSearchable(): Boolean = false

    override fun onFileLongClick(view: View, position: Int, file: File): Boolean = false

    override fun isSortable(): Boolean = false

    override fun onCreateActionMode(mode: MenuActionMode, menu: Menu): Boolean = false

    override fun onResult(result: Any?) {
        super.onResult(result)
    }

    fun attachPresenter(comp: ToolbarFragment) {
        this.comp = comp
    }

    override fun onDestroyActionMode(mode: MenuActionMode) {
    }

    override fun onPrepareActionMode(mode: MenuActionMode, menu: Menu): Boolean = false
}
