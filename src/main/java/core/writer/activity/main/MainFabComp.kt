/*
 * Drives the main screen's floating action menu. Its two action buttons close the menu and forward
 * new-text or new-directory requests to a NewFileListener found in the component group. External
 * menu state changes show or hide the whole menu. restoreState sets touch-outside closing and the
 * show and hide animations, and starts an animator. attachToRecyclerView hooks a lazily built
 * FabScrollHolder into a list's scrolling; the holder wraps the menu button without an id and
 * judges whether the menu is open from its icon's rotation.
 */
package core.writer.activity.main

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import core.writer.R
import core.writer.base.comp.BaseComp
import ld.FabAnimator
import ld.FabScrollHolder
import mc.AppContexts
import nd.Animators
import v9.MenuStateListener
import v9.RecyclerAttachable
import y6.CompGroup
import y6.ViewBinding
import z9.NewFileListener

class MainFabComp : BaseComp(), MenuStateListener, RecyclerAttachable {

    val fabMenu: FloatingActionMenu by ViewBinding.bindView(this, R.id.floatingActionMenu_main_fileMenu)

    private val newTxtBtn by bindClick(R.id.floatingActionButton_main_fileMenu_newTxt) {
        emitNewTxtEvent()
    }

    private val newDirBtn by bindClick(R.id.floatingActionButton_main_fileMenu_newDir) {
        emitNewDirEvent()
    }

    /**
     * Last value from onStateChanged, and -1 before any call. Only the value 1 makes the menu
     * visible.
     */
    private var menuState: Int = -1

    /**
     * Built on first access, which needs the bound menu and its id-less button to exist. The same
     * holder is returned for every RecyclerView attached.
     */
    val fileMenuHolder: FabScrollHolder by lazy(LazyThreadSafetyMode.NONE) {
        createFileMenuHolder()
    }

    fun setMenuVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the hidden menu keeps its layout space.
        fabMenu.visibility = if (visible.not()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun setMenuExpanded(expanded: Boolean) {
        if (expanded) {
            fabMenu.open(true)
        } else {
            fabMenu.close(true)
        }
    }

    override fun restoreState(parcelable: Parcelable?) {
        super.restoreState(parcelable)
        // Runs on every restoreState call, including one with a null parcelable.
        fabMenu.let {
            it.setClosedOnTouchOutside(true)
            it.setMenuButtonShowAnimation(AppContexts.get().loadAnimation(R.anim.core_slide_top_in))
            it.setMenuButtonHideAnimation(
                AppContexts.get().loadAnimation(R.anim.core_slide_bottom_out)
            )
            Animators.of(it, false).configure().start()
        }
    }

    override fun onStateChanged(state: Int) {
        this.menuState = state
        setMenuVisible(this.menuState == 1)
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView): FabScrollHolder {
        recyclerView.addOnScrollListener(fileMenuHolder.getScrollHelper().getScrollListener())
        return fileMenuHolder
    }

    private fun emitNewDirEvent() {
        setMenuExpanded(false)
        // If the group has no NewFileListener, the menu still closes and nothing else happens.
        getState().get(CompGroup::class.java).find(NewFileListener::class.java)?.emitNewDir()
    }

    private fun createFileMenuHolder(): FabScrollHolder {
        val fileMenuButton = findFileMenuButton()
        val menuHolder = FabScrollHolder(fileMenuButton)
        val animator = FabAnimator(fileMenuButton, fabMenu.menuIconView)
        menuHolder.setAnimator(animator)
        fabMenu.menuIconView.let {
            // The rotation captured here is taken as the closed position. The checker therefore
            // relies on the holder being built while the menu is closed.
            val menuIconRotation = it.rotation
            menuHolder.getOpenState().setChecker {
                // 旋转角度与初始角度一致时视为菜单未展开
                it.rotation == menuIconRotation
            }
        }
        return menuHolder
    }

    private fun emitNewTxtEvent() {
        setMenuExpanded(false)
        getState().get(CompGroup::class.java).find(NewFileListener::class.java)?.emitNewTxt()
    }

    fun findFileMenuButton(): FloatingActionButton {
        var fileMenuButton: FloatingActionButton? = null
        val fabMenu = fabMenu
        // The two bound action buttons have layout ids, so the first FloatingActionButton child
        // without an id is taken as the menu button.
        for (i in 0 until fabMenu.childCount) {
            val view = fabMenu.getChildAt(i)
            if (view !is FloatingActionButton) {
                continue
            }
            if (view.id != View.NO_ID) {
                continue
            }
            // 取第一个没有 id 的按钮
            fileMenuButton = view
            break
        }
        // No matching child throws. When reached through fileMenuHolder, this makes the lazy
        // creation fail.
        return fileMenuButton
            ?: throw IllegalStateException("Unable to fetch file menu button")
    }

}
