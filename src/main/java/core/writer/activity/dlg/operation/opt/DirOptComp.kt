/*
 * Option panel for a folder. It adds the child count to the inherited file info and appends a
 * DirAction when DirRules.isEligible accepts the folder.
 */
package core.writer.activity.dlg.operation.opt

import bc.DirRules
import core.writer.R
import j8.InfoItem
import j8.ItemAction
import k8.DirAction
import mc.AppContexts
import java.io.File

/**
 * 文件夹详情，文件数量
 *
 */
open class DirOptComp : FileOptComp() {
    /**
     * The folder is listed once, on the first read of files, and the result is reused; NONE does
     * no locking, so all access must stay on one thread.
     */
    private val filesLazy = lazy(LazyThreadSafetyMode.NONE) { file.listFiles() }
    val files by filesLazy

    override fun createInfoItems(): MutableList<InfoItem> {
        val list = super.createInfoItems()
        val listFiles = files
        // listFiles returns null on an I/O error or for a non-directory, and that case shows the
        // unknown string.
        val countStr = listFiles?.size?.toString()
            ?: AppContexts.app().string(R.string.unknown)
        list += InfoItem(R.string.files_count, countStr)
        return list
    }



    override fun createOptions(): MutableList<ItemAction<File>> {
        val list = super.createOptions()
        if (DirRules.isEligible(file)) {
            list += DirAction()
        }
        return list
    }
}
