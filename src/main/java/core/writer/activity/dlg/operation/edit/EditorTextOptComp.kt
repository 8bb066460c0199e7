/*
 * Option panel for a text file opened from the editor. It needs an EditorOptCallback in the
 * "editor_opt_callback" extra before the text-file arguments are read, and it offers text and
 * editor actions.
 */
package core.writer.activity.dlg.operation.edit

import core.writer.activity.dlg.operation.opt.TextOptComp
import j8.ItemAction
import j8.OperationDlgFrag
import k8.TextMainAction
import k8.TextMoreAction
import l8.EditorMainAction
import l8.EditorMoreAction
import l8.EditorOptCallback
import l8.HasCallback
import java.io.File

class EditorTextOptComp : TextOptComp(), HasCallback {
    override lateinit var callback: EditorOptCallback

    override fun readArguments(dlg: OperationDlgFrag): Boolean {
        val any = dlg.extras["editor_opt_callback"]
        callback = any as? EditorOptCallback ?: return false
        return super.readArguments(dlg)
    }

    /**
     * Builds a fresh list instead of calling super, so FileMainAction, FileMoreAction and
     * TextFileAction are not offered here.
     */
    override fun createOptions(): MutableList<ItemAction<File>> {
        val list = mutableListOf<ItemAction<File>>()
        list += TextMainAction()
        list += EditorMainAction()
        list += EditorMoreAction()
        list += TextMoreAction()
        return list
    }
}
