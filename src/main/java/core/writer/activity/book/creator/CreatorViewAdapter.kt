/*
 * Binds each candidate folder to a spinner dropdown row, showing its path relative to bookDirPath,
 * or the main-folder label when that relative path is empty.
 */
package core.writer.activity.book.creator

import adapter.ItemAdapter
import adapter.ViewHolder
import android.text.TextUtils
import android.widget.TextView
import app.AppContexts
import core.writer.R
import paths.FileNames
import paths.PathUtils
import java.io.File

class CreatorViewAdapter(dirs: List<File>, private val bookDirPath: String) : ItemAdapter<File>(R.layout.layout_spinner_dropdown_item, dirs) {
    override fun convert(holder: ViewHolder, position: Int, item: File, viewType: Int) {
        var name = item.name
        // With an empty bookDirPath the plain folder name is shown instead.
        if (!TextUtils.isEmpty(bookDirPath)) {
            val path = FileNames.pathOf(item)
            name = PathUtils.relativize(bookDirPath, path)
            if ("" == name) {
                name = AppContexts.get().getString(R.string.main_dir)
            }
        }
        (holder.getView(android.R.id.text1) as TextView).text = name
    }
}
