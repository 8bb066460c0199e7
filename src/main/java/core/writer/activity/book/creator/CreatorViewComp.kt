/*
 * Sets the shared dialog's confirm and cancel buttons and input mode when attached, then on first
 * start fills the spinner with the fragment's book folders and preselects its selection index.
 */
package core.writer.activity.book.creator

import buttons.negative
import buttons.positive
import core.writer.R

class CreatorViewComp : AbsCreatorDlgFragComp() {

    override fun onOwnerAttached() {
        super.onOwnerAttached()
        val frag = getCreatorFrag()
        frag.positive(R.string.confirm)
        frag.negative(R.string.cancel)
        frag.setInputMode(16)
    }

    override fun onFirstStart() {
        super.onFirstStart()
        val frag = getCreatorFrag()
        val adapter = CreatorViewAdapter(frag.bookDirs, frag.bookDirPath)
        frag.spinner.adapter = adapter
        frag.spinner.setSelection(frag.selection)
    }
}
