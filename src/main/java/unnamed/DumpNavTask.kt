/*
 * Turns the optional anchor in DumpParams into a FileEntry2: Loaded with the matched book and its
 * file items, or Failed carrying the home dump result.
 */
package unnamed

/**
 * 解析单层导航目标：
 *
 * 参数非 null 且能找到对应书籍 -> BookFileLister 列出该书的文件
 * 否则 -> DumpHomeTask
 */
class DumpNavTask : UseCase<DumpParams, FileEntry2> {
    override suspend fun exec(params: DumpParams): FileEntry2 {
        val anchor = params.anchor
        // A null anchor skips the book lookup.
        val hit = if (anchor == null) null else BookLoader.INSTANCE.getBookByName(anchor)
        return if (hit != null) {
            val items = BookFileLister().exec(BookFileLister.Params(hit)).items
            FileEntry2.Loaded(anchor, hit, items)
        } else {
            FileEntry2.Failed(anchor, DumpHomeTask().exec(Unit))
        }
    }
}
