/*
 * Presenter whose storage is a FileSerializer over the given directory; value-change callbacks do
 * nothing.
 */
package unnamed

import java.io.File

open class FileBackedStorage(
    private val dir: File,
    key: String,
) : BasePresenter(
    key = key,
) {
    override val storage: FileSerializer = FileSerializer(dir)

    override fun onValueChanged(value: Any?) {}
}
