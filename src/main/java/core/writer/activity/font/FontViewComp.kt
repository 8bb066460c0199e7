/*
 * Shows the installed fonts in a divided list, previews a font when its row is tapped, and offers
 * rename and delete through dialogs. Rename and delete both resolve a real file through
 * getFontFile, which gives up on fonts that are not files and reloads the list when the file has
 * vanished. Every completed change reloads the adapter through refresh and sets RESULT_OK on the
 * activity, so the caller can tell that the fonts changed. A rename also moves the saved font path
 * when it pointed at the renamed file.
 */
package core.writer.activity.font

import android.app.Activity
import android.graphics.Typeface
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.RecyclerAdapter

import binder.ViewBinder

import core.writer.R
import core.writer.base.comp.ViewComp

import dialog.DeleteFileDialog
import dialog.RenameFontDialog

import files.FileUtils

import font.FileFont
import font.Font

import fontui.FontAdapter
import fontui.PreviewFontDialog

import items.DataItem

import prefs.LockPrefs

import task.TaskCallback
import task.TaskResult

import toast.ToastUtils

import ui.Toolbars

import util.AppContexts

import java.io.File

/**
 * Font page view: installed font list with preview, rename and delete actions.
 * 字体页界面：展示已安装字体列表，并提供预览、重命名和删除入口
 */
class FontViewComp : ViewComp(), RecyclerAdapter.OnItemClickListener {

    override val layoutId: Int = R.layout.activity_font

    /**
     * The view is looked up lazily through ViewBinder on first access.
     */
    private val recyclerView: RecyclerView by ViewBinder.bind(this, R.id.recyclerView_font)

    /**
     * This is created in restoreState, so refresh and click handling need that call first.
     */
    lateinit var adapter: FontAdapter

    /**
     * Non-file fonts return null without a message, because there is nothing on disk to rename or
     * delete.
     */
    private fun getFontFile(font: Font): File? {
        if (font !is FileFont) return null
        val file = font.getFile()
        if (!file.exists()) {
            ToastUtils.show(AppContexts.app(), R.string.file_not_exists_or_has_been_deleted)
            // The list is reloaded so it matches what is actually on disk.
            refresh()
            return null
        }
        return file
    }

    private fun renameFont(font: Font) {
        val file = getFontFile(font) ?: return
        RenameFontDialog().setup(file) { src, dst ->
            val fontPath = LockPrefs.font().getFontPath()
            // The stored path is rewritten only when it names the renamed file, for example
            // "a.ttf" renamed to "b.ttf" while "a.ttf" is selected, so the current font choice
            // survives the rename.
            if (fontPath != null && fontPath == FileUtils.pathOf(src)) {
                LockPrefs.font().setFontPath(FileUtils.pathOf(dst))
            }
            refresh()
            findActivity()?.setResult(Activity.RESULT_OK)
        }.show(findActivity())
    }

    override fun restoreState(savedInstanceState: Parcelable?) {
        super.restoreState(savedInstanceState)
        Toolbars.setup(requireBaseActivity())

        recyclerView.layoutManager = LinearLayoutManager(findActivity())
        adapter = FontAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(findActivity(), DividerItemDecoration.VERTICAL)
        )

        adapter.setOnItemClickListener(this)

        // 删除字体 / Delete font
        adapter.setOnDeleteListener(::deleteFont)

        // 重命名字体 / Rename font
        adapter.setOnRenameListener(::renameFont)
    }

    override fun onItemClick(view: View, position: Int) {
        // A null item, or an item with null data, ends here without opening a preview.
        val item = adapter.getItem(position) as DataItem? ?: return
        val typeface = item.getData() as Typeface? ?: return
        PreviewFontDialog().withTypeface(typeface).show(findActivity())
    }

    override fun refresh() {
        super.refresh()
        // After the base refresh, the adapter reloads its font list using this component.
        adapter.load(this)
    }

    private fun deleteFont(font: Font) {
        val file = getFontFile(font) ?: return
        val dialog = DeleteFileDialog.newInstance(file)
        dialog.setDeleteFile(true)
        dialog.setCallback(object : TaskCallback<Unit> {
            // The list is reloaded and RESULT_OK set whenever the delete task finishes, whatever
            // its result.
            override fun onFinish(result: TaskResult) {
                super.onFinish(result)
                refresh()
                findActivity()?.setResult(Activity.RESULT_OK)
            }
        }).show(findActivity())
    }
}
