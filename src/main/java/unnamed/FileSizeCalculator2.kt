/*
 * Walks a file tree from a root resolved only when compute runs, optionally pruning and filtering
 * entries, and returns the matches with their summed length and a formatted size.
 */
package unnamed

import java.io.File
import java.io.IOException

class FileSizeCalculator2 : Flow2<FileSizeCalculator2.Params, FileSizeCalculator2.Result> {

    data class Params(
        val entrance: () -> File?,
        val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
        val onEnter: ((File) -> Boolean)? = null,
        val onFilter: ((File) -> Boolean)? = null,
    )

    data class Result(
        val files: List<File>,
        val totalSize: Long,
        val formattedSize: String,
    )

    override suspend fun compute(args: Params): Result {
        // The entrance may not resolve to a file; treat that as an I/O failure.
        val root = args.entrance() ?: throw IOException()

        val walk = root.walk(args.direction)
        /**
         * onEnter skips whole subtrees during the walk, while onFilter below only drops entries
         * from the list.
         */
        val entered: Sequence<File> = args.onEnter?.let { walk.onEnter(it) } ?: walk

        val list = (args.onFilter?.let {
            entered.filter(it)
        } ?: entered).toList()
        /**
         * The root and any directories count here too unless onFilter removes them.
         */
        val totalSize = list.sumOf { it.length() }

        return Result(list, totalSize, SizeFormatter.format(totalSize))
    }
}
