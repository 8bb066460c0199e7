/*
 * Creates an empty chapter file in the folder picked in the dialog's spinner, after titling the
 * dialog and tying an optional check box to the rememberChoice preference. validateName checks the
 * folder, the name and path separators, appends the LockPrefs suffix, refuses an existing file,
 * then creates it. It passes the file to the fragment callback only after it exists.
 */
package core.writer.activity.book.creator

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import app.AppContexts
import core.writer.R
import fileops.FileHelper
import frags.CreatorDlgFrag
import prefs.LockPrefs
import toast.show
import java.io.File
import java.io.IOException

class CreatorChapterComp : AbsCreatorDlgFragComp() {

    override fun onOwnerAttached() {
        super.onOwnerAttached()
        val frag = getCreatorFrag()
        frag.setTitle(R.string.create_chapter)
    }

    private fun onCheckBoxClick(box: CheckBox, view: View) {
        LockPrefs.get().rememberChoice = box.isChecked
    }

    override fun onFirstStart() {
        super.onFirstStart()

        val frag = getFragment()
        // The check box is set up only when the fragment is a CreatorDlgFrag that exposes one;
        // otherwise this step is skipped.
        if (frag is CreatorDlgFrag) {
            val box = frag.checkBox
            if (box != null) {
                box.visibility = View.VISIBLE
                box.isChecked = LockPrefs.get().rememberChoice
                box.setOnClickListener { v ->
                    onCheckBoxClick(box, v)
                }
            }
        }
    }

    override fun validateName(name: String): Boolean {
        super.validateName(name)
        val frag = getCreatorFrag()
        val `object` = frag.spinner.selectedItem
        val folder = if (`object` is File) `object` else null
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
        var newName = name
        val suffix = LockPrefs.get().suffix.toString()
        // The suffix is added only when missing, so a name already ending with it is kept as
        // typed.
        if (!newName.endsWith(suffix)) {
            newName += suffix
        }

        val file = File(folder, newName)
        if (file.isFile) {
            AppContexts.get().show(R.string.file_already_existed)
            return false
        }
        // Creation errors are swallowed here; the isFile check below decides success, so any
        // failure ends in the same toast and a false result.
        try {
            FileHelper.wrap(file).createFile()
        } catch (ignore: IOException) {
        }
        if (!file.isFile) {
            AppContexts.get().show(R.string.failed_to_create)
            return false
        }
        frag.callback?.invoke(file)
        return true
    }
}
