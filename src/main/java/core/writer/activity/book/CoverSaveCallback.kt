/*
 * On a successful task, drops the cached image for the given file and clears the cover view of the
 * owning BookCoverComp.
 */
package core.writer.activity.book

import c7.Callback
import uc.ImageLoader
import java.io.File

class CoverSaveCallback(
    private val file: File,
    private val comp: BookCoverComp
) : Callback<Unit> {
    override fun onSuccess(result: Unit) {
        super.onSuccess(result)
        ImageLoader.get().invalidate(file)
        ImageLoader.get().clear(comp.coverImgView)
    }
}
