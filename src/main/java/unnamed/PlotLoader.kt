/*
 * Scans a directory for text files and splits each file into plots at heading lines, collecting
 * visible subdirectories alongside. exec walks the tree on Dispatchers.IO, starts one async
 * splitPlots job per accepted file, awaits them all and joins the resulting lists into the first
 * one. splitPlots reads the text line by line, asks HeadingRule.MATCHER whether each line is a
 * heading, and keeps the latest heading's index, text and bounds as state. buildPlot turns that
 * state and a cursor position into a plot covering the text between the heading line and the
 * cursor.
 */
package unnamed

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class PlotLoader : Task2<File, PlotLoader.LoadResult> {

    data class LoadResult(
        val plots: List<Plot>,
        val dirs: List<File>
    ) {
        override fun toString(): String = "Result(plots=$plots, dirs=$dirs)"
    }

    override suspend fun exec(file: File): LoadResult {
        if (!file.isDirectory) {
            // A plain file yields no plots and is returned as the only dir.
            return LoadResult(plots = listOf(), dirs = listOf(file))
        }
        val name = FileUtils2.name(file)
        // Holds visible subdirectories found during the walk; they are returned even when no plot
        // loads.
        val subdirs = Collections.synchronizedList(mutableListOf<File>())
        val plotsByParts = withContext(Dispatchers.IO) {
            // Non-text entries start no job, and of those only visible directories are recorded.
            file.topDown().mapNotNull { source ->
                if (!FileType.TXT.accept(source)) {
                    if (!source.isHidden && source.isDirectory) subdirs.add(source)
                    return@mapNotNull null
                }
                val relativePath = source.relativePath(root = file)
                if (relativePath.isNullOrEmpty()) return@mapNotNull null
                val extension = source.fileName().fileExtension()
                if (extension.isNullOrEmpty()) return@mapNotNull null
                // relative path without ".extension"
                val name1 = relativePath.take(relativePath.length - extension.length - 1)
                // Files whose stripped relative path equals the root directory's own name are
                // skipped. For example, the relative path "a/b.txt" with extension "txt" becomes
                // "a/b".
                if (name1.isEmpty() || name1 == name) null else {
                    async { splitPlots(source, displayName = name1) }
                }
            }.toList().awaitAll()
        }
        // awaitAll returns results in the order of the deferred list, so plots stay in walk order.
        val plotsMainPart = plotsByParts.firstOrNull()
            ?: return LoadResult(plots = listOf(), dirs = subdirs)
        // splitPlots builds its result with mutableListOf, which is an ArrayList on the JVM, so
        // the first list is normally extended in place rather than copied.
        val allParts = if (plotsMainPart is ArrayList || plotsMainPart is LinkedList) {
            plotsMainPart
        } else {
            plotsMainPart.toMutableList()
        }
        plotsByParts.forEach {
            // An identity check keeps the first list from being appended to itself.
            if (it !== plotsMainPart) {
                allParts += it
            }
        }
        return LoadResult(plots = allParts, dirs = subdirs)
    }

    fun splitPlots(
        file: File,
        displayName: String,
        content: String = FileReaders.instance.newAssetFile(file).content
    ): MutableList<Plot> {
        // Start index of the line being read, or -1 between lines.
        var lastStartIdx = -1
        val plots = mutableListOf<Plot>()

        var storylineIdx: Int? = null
        var header: String? = null
        var headerStart: Int? = null
        var headerEnd: Int? = null

        // Each '\n' or '\r' ends a line. With "\r\n" the '\n' finds lastStartIdx already at -1 and
        // is skipped, so no empty line is matched.
        content.forEachIndexed { index, ch1 ->
            if (ch1 != '\n' && ch1 != '\r') {
                if (lastStartIdx == -1) {
                    lastStartIdx = index
                }
                return@forEachIndexed
            }
            if (lastStartIdx == -1) {
                return@forEachIndexed
            }
            val headerMatch = HeadingRule.MATCHER.match(
                content = content,
                rawStart = lastStartIdx,
                rawEndExclusive = index
            )
            // A positive match is taken as the heading's storyline index. Zero or a negative value
            // means the line is not a heading.
            val headerIndex = if (headerMatch > 0) headerMatch else null
            if (headerIndex != null) {
                // The previous heading's section ends where this heading line starts. Example:
                // "intro\n# A\nbody", with "# A" matched, gives a preface plot "intro" with
                // sequenceIdx 0 here. The state then becomes header "# A" spanning 6 to 9, and the
                // final buildPlot at cursor 14 trims "\nbody" to "body" with sequenceIdx 2.
                val plot = buildPlot(
                    storylineIdx = storylineIdx,
                    header = header,
                    headerStart = headerStart,
                    headerEnd = headerEnd,
                    content = content,
                    file = file,
                    displayName = displayName,
                    plots = plots,
                    cursor = lastStartIdx
                )
                // text before the first heading becomes a plot of its own
                if (lastStartIdx > 0 && plots.isEmpty() && plot == null) {
                    val preface = TextUtils3.trim(content.take(lastStartIdx)).toString()
                    if (preface.isNotEmpty()) {
                        plots.add(
                            Plot(
                                file = file,
                                name = displayName,
                                sequenceIdx = 0,
                                storylineIdx = 0,
                                header = FileUtils2.name(file = file),
                                splitStartIndex = 0,
                                splitEndIndexExclusive = 0,
                                content = preface
                            )
                        )
                    }
                }
                if (plot != null) {
                    plots.add(plot)
                }
                storylineIdx = headerIndex
                // The stored header text excludes the line break.
                header = content.substring(lastStartIdx, index)
                headerStart = lastStartIdx
                headerEnd = index
            }
            // Resetting here makes the next non-break character start a new line.
            lastStartIdx = -1
        }

        // A last line with no trailing line break gets the same heading check, using
        // content.length as its end.
        if (lastStartIdx != -1) {
            val headerMatch = HeadingRule.MATCHER.match(
                content = content,
                rawStart = lastStartIdx,
                rawEndExclusive = content.length
            )
            val headerIndex = if (headerMatch > 0) headerMatch else null
            if (headerIndex != null) {
                val plot = buildPlot(
                    storylineIdx = storylineIdx,
                    header = header,
                    headerStart = headerStart,
                    headerEnd = headerEnd,
                    content = content,
                    file = file,
                    displayName = displayName,
                    plots = plots,
                    cursor = lastStartIdx
                )
                // text before the first heading becomes a plot of its own
                if (lastStartIdx > 0 && plots.isEmpty() && plot == null) {
                    val preface = TextUtils3.trim(content.take(lastStartIdx)).toString()
                    if (preface.isNotEmpty()) {
                        plots.add(
                            Plot(
                                file = file,
                                name = displayName,
                                sequenceIdx = 0,
                                storylineIdx = 0,
                                header = FileUtils2.name(file = file),
                                splitStartIndex = 0,
                                splitEndIndexExclusive = 0,
                                content = preface
                            )
                        )
                    }
                }
                if (plot != null) {
                    plots.add(plot)
                }
                storylineIdx = headerIndex
                header = content.substring(lastStartIdx, content.length)
                headerStart = lastStartIdx
                headerEnd = content.length
            }
        }

        // Closes the last heading's section at the end of the content.
        buildPlot(
            storylineIdx = storylineIdx,
            header = header,
            headerStart = headerStart,
            headerEnd = headerEnd,
            content = content,
            file = file,
            displayName = displayName,
            plots = plots,
            cursor = content.length
        )?.run(plots::add)
        // With no heading found, the whole trimmed text becomes a single plot with sequenceIdx 0
        // that is named after the file.
        if (plots.isEmpty()) {
            plots.add(
                Plot(
                    file = file,
                    name = displayName,
                    sequenceIdx = 0,
                    storylineIdx = 0,
                    header = FileUtils2.name(file),
                    splitStartIndex = 0,
                    splitEndIndexExclusive = 0,
                    content = TextUtils3.trim(content).toString()
                )
            )
        }
        return plots
    }

    // Plot from the last heading up to the cursor, or null when there is none
    private fun buildPlot(
        storylineIdx: Int?,
        header: String?,
        headerStart: Int?,
        headerEnd: Int?,
        content: String,
        file: File,
        displayName: String,
        plots: MutableList<Plot>,
        cursor: Int
    ): Plot? {
        // All of the state stays null until a heading is seen, so text before the first heading
        // never yields a plot here. The sequenceIdx is plots.size + 1, so a preface at 0 shifts
        // the heading plots to start at 2 instead of 1.
        if (storylineIdx == null) return null
        if (header == null) return null
        if (headerStart == null) return null
        if (headerEnd == null) return null
        // Null is returned for an empty header span, or one that ends past the cursor.
        if (headerStart >= headerEnd) return null
        if (headerEnd > cursor) return null
        return Plot(
            file = file,
            name = displayName,
            sequenceIdx = plots.size + 1,
            storylineIdx = storylineIdx,
            header = header,
            splitStartIndex = headerStart,
            splitEndIndexExclusive = headerEnd,
            content = TextUtils3.trim(content.substring(headerEnd, cursor)).toString()
        )
    }

}
