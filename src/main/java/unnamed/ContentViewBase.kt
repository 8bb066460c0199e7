package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import core.kit.widget.state.StateManager

abstract class ContentViewBase : Router() {
  lateinit var delegate: StateManager
  lateinit var context: Context
  lateinit var container: ViewGroup

  /**
   * Must run before updateVisibility or any field access; lateinit properties throw until
   * assigned.
   */
  fun bind(
    stateManager: StateManager,
    context: Context,
    container: ViewGroup
  ) {
    this.delegate = stateManager
    this.context = context
    this.container = container
  }


  fun showHomeScreen() = goTo(ContentVisibilityState::class.java, null, true)
  fun showSettingsScreen() = goTo(StatefulClickView::class.java, null, true)
  fun showDetailScreen() = goTo(ErrorStateView::class.java, null, true)
  fun showPlayerScreen() = goTo(PlayerStateView::class.java, null, true)

  open val toolbarView: View? get() = null
  open val footerView: View? get() = null
  open val headerView: View? get() = null

  override fun onResult(result: Any?) = super.onResult(result)

  fun updateVisibility(isVisible: Boolean) {
    when {
      !isVisible -> delegate.hideChildren()
      // When becoming visible while on ContentVisibilityState, children keep their current
      // visibility.
      current == ContentVisibilityState::class.java -> return
      else -> delegate.restoreVisibility()
    }
  }
}
