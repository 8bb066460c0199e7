/*
 * Registers five screen components at construction and keeps a one-shot directory value in its
 * companion.
 */
package unnamed

import java.io.File

internal class TempDirectoryHolder : ActionContext() {

    init {
        addItem(AnimatedFadeFragment(), null)
        addItem(MainNavFragment(), null)
        addItem(WriterFragment(), null)
        addItem(MainPostPolicy(), null)
        addItem(DocumentTreePickerFragment(), null)
    }

    companion object {
        // Reading the directory hands it out once and clears it
        var directory: File? = null
            private set
            get() {
                val result = field
                field = null
                return result
            }

        /**
         * A path that is not an existing directory is ignored and leaves any earlier unread value
         * in place.
         */
        fun setDirectoryIfPresent(dir: File) {
            dir.takeIf(File::isDirectory)?.let { directory = it }
        }
    }
}
