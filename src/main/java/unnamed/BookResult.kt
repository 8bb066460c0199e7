package unnamed

/**
 * A book's folders with their chapters as BookFileLister listed them. It matches while no listed
 * folder has gained, lost or renamed an entry since.
 */
class BookResult(val book: FileRef, val items: List<Folder>) {
    private val stamps = items.map { it.dir.lastModified() }

    fun matches(): Boolean = items.map { it.dir.lastModified() } == stamps
}
