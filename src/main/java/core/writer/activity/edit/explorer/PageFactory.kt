/*
 * Supplies a new PageModel on each call, used as ExplorerComp's lazy initializer.
 */
package core.writer.activity.edit.explorer

import pages.PageModel

object PageFactory : () -> PageModel {
    override fun invoke(): PageModel = PageModel()
}
