/*
 * Option panel for a folder opened from the editor. It requires an EditorOptCallback in the
 * "editor_opt_callback" extra before the folder arguments are read. Its action list is replaced by
 * the two editor actions.
 */
package core.writer.activity.dlg.operation.edit

import core.writer.activity.dlg.operation.opt.DirOptComp
import j8.ItemAction
import j8.OperationDlgFrag
import l8.EditorMainAction
import l8.EditorMoreAction
import l8.EditorOptCallback
import l8.HasCallback
import java.io.File

class EditorFolderOptComp : DirOptComp(), HasCallback {
    override lateinit var callback: EditorOptCallback

    override fun readArguments(dlg: OperationDlgFrag): Boolean {
        val any = dlg.extras["editor_opt_callback"]
        // If the extra is missing or of another type, readArguments returns false and the file
        // argument is never read.
        callback = any as? EditorOptCallback ?: return false
        return super.readArguments(dlg)
    }

    override fun createOptions(): MutableList<ItemAction<File>> {
        val list = mutableListOf<ItemAction<File>>()
        list += EditorMainAction()
        list += EditorMoreAction()
        return list
    }
}
