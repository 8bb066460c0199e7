/*
 * Creates a volume as a new directory under the folder chosen in the spinner, with the same name
 * checks as chapters but no suffix. The fragment callback receives the directory only after it
 * exists.
 */
package core.writer.activity.book.creator

import android.text.TextUtils
import app.AppContexts
import core.writer.R
import fileops.FileHelper
import toast.show
import java.io.File
import java.io.IOException

class CreatorVolumeComp : AbsCreatorDlgFragComp() {

    override fun onOwnerAttached() {
        super.onOwnerAttached()
        getCreatorFrag().setTitle(R.string.create_volume)
    }

    override fun validateName(name: String): Boolean {
        super.validateName(name)
        val frag = getCreatorFrag()
        val selectedItem = frag.spinner.selectedItem
        val folder = if (selectedItem is File) selectedItem else null
        if (folder == null) {
            AppContexts.get().show(R.string.error_unknown)
            return false
        }
        if (TextUtils.isEmpty(name)) {
            AppContexts.get().show(R.string.name_must_not_be_empty)
            return false
        }
        if (name.contains(File.separator)) {
            AppContexts.get().show(R.string.name_can_not_contain_illegal_character)
            return false
        }
        val file = File(folder, name)
        // Any existing entry, file or directory, blocks the name here, whereas chapter creation
        // only checks for a file.
        if (file.exists()) {
            AppContexts.get().show(R.string.file_already_existed)
            return false
        }
        // An IOException is ignored; the isDirectory check below reports any failure with a toast
        // and returns false as a rejected name.
        try {
            FileHelper.wrap(file).makeDir()
        } catch (ignore: IOException) {
        }
        if (!file.isDirectory) {
            AppContexts.get().show(R.string.failed_to_create)
            return false
        }
        frag.callback?.invoke(file)
        return true
    }
}
