/*
 * Base for handlers acting on views in an UndoBarFragment: both checks return true unless
 * overridden, and subclasses supply the action type and the handling.
 */
package unnamed

import android.view.View

abstract class ViewInteractionHandler() {

  constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()

  abstract val interactionView: ActionType

  open fun shouldIntercept(fragment: UndoBarFragment): Boolean = true

  open fun canInteract(
    fragment: UndoBarFragment,
    view: View
  ): Boolean = true

  abstract fun handleInteraction(
    fragment: UndoBarFragment,
    view: View
  )

}
