/*
 * Supplies a new PageStateManager on each call, used as ExplorerComp's lazy initializer.
 */
package core.writer.activity.edit.explorer

import pages.PageStateManager

object StateManagerFactory : () -> PageStateManager {
    override fun invoke(): PageStateManager = PageStateManager()
}
