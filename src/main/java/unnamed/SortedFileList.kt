package unnamed

import java.io.File

/**
 * 排序后的文件列表，支持按 SortOrder 排序。
 *
 * - 通过 [getSortedItems] 获取当前排序状态下的文件集合。
 */
class SortedFileList(
    val file: File,
    val items: List<FileData>,
    private var sortOrder: CommonSortingMode
) : BaseSession() {

    /** 当前使用的排序方式（可动态切换） */
    private var appliedOrder: CommonSortingMode? = null

    /** 设置新的排序方式，下次调用 [getSortedItems] 时生效 */
    fun setSortOrder(order: CommonSortingMode) {
        this.sortOrder = order
    }

    /**
     * 获取排序后的文件列表。
     * - 若排序方式未改变且已排序，直接返回缓存；
     * - 否则会重新排序并缓存结果。
     */
    fun getSortedItems(): List<FileData> {
        // appliedOrder starts as null, so the first call always sorts. Changes to items made
        // without calling setSortOrder are not re-sorted.
        if (appliedOrder != sortOrder) {
            ListSorter.sort(items, getComparator(sortOrder))
            appliedOrder = sortOrder
        }
        // This returns items itself, so the ordering depends on ListSorter.sort changing that
        // list.
        return items
    }

    /**
     * 获取比较器
     */
    fun getComparator(order: CommonSortingMode): Comparator<FileData> {
        val base = when (order) {
            CommonSortingMode.NAME_ASC, CommonSortingMode.NAME_DESC -> NameComparator(
                NumericStringComparator()
            )

            CommonSortingMode.LAST_MOD_ASC, CommonSortingMode.LAST_MOD_DESC -> LastModifiedComparator()
        }

        // Descending orders reverse the whole base comparator; for example, NAME_DESC uses the
        // reversed name comparator.
        return if (order.isDescending) base.reversed() else base
    }

    fun isEmpty(): Boolean = items.isEmpty()

    /** The files of [getSortedItems], in that order. */
    fun getFiles(): List<File> = getSortedItems().map { it.file }

    private class LastModifiedComparator : Comparator<FileData> {
        override fun compare(o1: FileData, o2: FileData): Int =
            compareValues(o1.lastModified, o2.lastModified)
    }

    private class NameComparator(
        private val comparator: Comparator<String>
    ) : Comparator<FileData> {
        override fun compare(o1: FileData, o2: FileData): Int =
            comparator.compare(o1.name, o2.name)
    }

    companion object {
        /**
         * A mutable list is passed in because getSortedItems reorders items rather than copying
         * them. The state counts as loaded from its construction (BaseSession).
         */
        fun create(): SortedFileList =
            SortedFileList(
                AppDirectories.INSTANCE.homeDir,
                mutableListOf(),
                CommonSortingMode.valueOf(MmkvConfigStore.getConstValue().noteSortingMode2.name)
            )
    }
}
