package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import core.kit.widget.state.StateDelegate

/**
 * A state of a state view's machine (content, empty, error, loading): it is bound to the view's
 * StateDelegate and shows itself when the machine enters it and hides when it leaves.
 */
abstract class ContentViewBase : Router() {
  lateinit var delegate: StateDelegate
  lateinit var context: Context
  lateinit var container: ViewGroup

  /**
   * Must run before updateVisibility or any field access; lateinit properties throw until
   * assigned.
   */
  fun bind(
    stateManager: StateDelegate,
    context: Context,
    container: ViewGroup
  ) {
    this.delegate = stateManager
    this.context = context
    this.container = container
  }


  fun showHomeScreen() = navigate(ContentVisibilityState::class.java, null, true)
  fun showSettingsScreen() = navigate(StatefulClickView::class.java, null, true)
  fun showDetailScreen() = navigate(ErrorStateView::class.java, null, true)
  fun showPlayerScreen() = navigate(PlayerStateView::class.java, null, true)

  open val toolbarView: View? get() = null
  open val footerView: View? get() = null
  open val headerView: View? get() = null

  override fun onResult(result: Any?) = super.onResult(result)

  override fun onEnter() {
    super.onEnter()
    onShow()
  }

  override fun onExit() {
    super.onExit()
    onHide()
  }

  open fun onShow() {}

  open fun onHide() {}

  fun updateVisibility(isVisible: Boolean) {
    when {
      !isVisible -> delegate.hideChildren()
      // When becoming visible while on ContentVisibilityState, children keep their current
      // visibility.
      machine.get().javaClass == ContentVisibilityState::class.java -> return
      else -> delegate.restoreChildVisibility()
    }
  }
}
