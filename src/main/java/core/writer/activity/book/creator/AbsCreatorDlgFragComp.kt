/*
 * Base for the creator dialog's parts: it casts the owning fragment to CreatorDlgFrag and accepts
 * every name unless overridden.
 */
package core.writer.activity.book.creator

import core.writer.base.comp.BaseComp
import frags.CreatorDlgFrag

abstract class AbsCreatorDlgFragComp : BaseComp() {

    fun getCreatorFrag(): CreatorDlgFrag {
        return requireFragment() as CreatorDlgFrag
    }

    /**
     * `true`：名称有效
     *
     * `false`：名称非法
     */
    open fun validateName(name: String): Boolean {
        return true
    }
}
