/*
 * Base option panel for a single file. The companion picks the panel subclass for a file and
 * stores that class and the file in a Bundle, and readArguments later restores the file from the
 * Bundle. Because file is lateinit, readArguments must set it before any other member uses it.
 * Subclasses extend createInfoItems and createOptions by first calling super and then appending.
 * On every resume the dialog is dismissed if the file has been deleted.
 */
package core.writer.activity.dlg.operation.opt

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import core.writer.R
import e7.toast
import j8.InfoItem
import j8.ItemAction
import j8.OperationDlgFrag
import k8.FileMainAction
import k8.FileMoreAction
import mc.AppContexts
import mc.TimeFormats.formatRecent
import oc.FilePaths
import oc.FileType
import xa.CompArgs
import java.io.File

/**
 * 文件详情，文件操作等
 *
 */
open class FileOptComp : OptComp<File>() {

    /**
     * 所有文件子类都需要用到file，提前定义字段
     *
     */
    lateinit var file: File

    /**
     * 提取ui创建的一些静态方法
     *
     */
    companion object {
        /**
         * 给定一个文件 选择合适的子类
         *
         */

        fun resolveComponentClass(file: File?): Class<out OptComp<*>>? {
            // A null or missing file gives no class. Otherwise the checks run in order, so a
            // directory always gets DirOptComp even if a later type would also match.
            if (file == null || !file.exists()) {
                return null
            }
            return when {
                FileType.DIR.accept(file) -> DirOptComp::class.java
                FileType.TXT.accept(file) -> TextOptComp::class.java
                FileType.IMG.accept(file) -> ImgOptComp::class.java
                else -> FileOptComp::class.java
            }
        }

        /**
         * 给定一个文件 选择合适的子类并添加到bundle中
         * @param bundle
         * @param file
         */
        fun putComponentFor(bundle: Bundle, file: File) {
            // For a file that does not exist, no component class is written to the bundle.
            val comp = resolveComponentClass(file)
            if (comp != null) {
                putComponent(bundle, comp)
            }
        }


        fun putFile(bundle: Bundle, file: File) {
            // This key must match the one read back in readArguments.
            bundle.putSerializable("file_opt_comp_file", file)
        }

        fun putComponent(bundle: Bundle, comp: Class<out OptComp<*>>) {
            CompArgs.putCompClass(bundle, comp)
        }
    }

    override fun createInfoItems(): MutableList<InfoItem> {
        val list = mutableListOf<InfoItem>()
        val name = file.name
        list += InfoItem(R.string.name, name)

        val typeCategory = FileType.of(file).toString()
        list += InfoItem(R.string.type, typeCategory)

        // For a directory, File.length() is unspecified and is not the total size of its contents.
        val fileSize = Formatter.formatFileSize(
            requireActivity(),
            file.length()
        )
        list += InfoItem(R.string.size, fileSize)

        val lastModifyTime = formatRecent(file.lastModified())
        list += InfoItem(R.string.time, lastModifyTime)

        // A file with no parent, such as a root path, shows "/".
        val parentName = file.parentFile?.let { FilePaths.displayPath(it) } ?: "/"
        list += InfoItem(R.string.position, parentName)
        return list
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, because the file may be deleted while the dialog is in
        // the background.
        if (!file.exists()) {
            AppContexts.app().toast(R.string.file_not_exists_or_has_been_deleted)
            dismissDialog()
        }
    }

    override fun invokeAction(action: ItemAction<File>, v: View): Boolean {
        return action.for__4(this, v, file)
    }

    override fun readArguments(dlg: OperationDlgFrag): Boolean {
        // Returns false if the argument is absent, is not a File, or no longer exists. Otherwise
        // file is assigned before super runs.
        val file = dlg.arguments?.getSerializable("file_opt_comp_file") as? File
        if (file == null || !file.exists()) {
            return false
        }
        this.file = file
        return super.readArguments(dlg)
    }

    override fun createOptions(): MutableList<ItemAction<File>> {
        // Subclasses append their own actions to this base list.
        val list = mutableListOf<ItemAction<File>>()
        list += FileMainAction()
        list += FileMoreAction()
        return list
    }
}
