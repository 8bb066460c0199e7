/*
 * Scans a directory tree for text files and splits each one into Plot entries at heading lines,
 * while collecting the non-hidden directories met on the way. exec walks the tree and starts one
 * async parse per accepted text file inside a single scope. It then awaits all of them and
 * concatenates the batches, in walk order, into one Result. parse moves character by character
 * over the file text, tracking the pending heading and flushing it through createPlot whenever a
 * new heading line or the end of the text is reached. A non-directory argument yields no plots and
 * itself as the only dir.
 */
package unnamed

import java.io.File
import java.util.Collections
import java.util.LinkedList
import kotlinx.coroutines.Deferred

class LoadPlotsTask : Flow2<File, LoadPlotsTask.Result> {
    /**
     * Compared field by field through Objects2.equalsValue; hashCode combines the two lists as
     * plots.hashCode() * 31 + dirs.hashCode().
     */
    class Result(
        val plots: List<Plot>,
        val dirs: List<File>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LoadPlotsTask.Result) {
                return false
            }
            val result1 = other
            if (!Objects2.equalsValue(plots, result1.plots)) {
                return false
            }
            if (!Objects2.equalsValue(dirs, result1.dirs)) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return plots.hashCode() * 31 + dirs.hashCode()
        }

        override fun toString(): String {
            return "Result(plots=$plots, dirs=$dirs)"
        }

    }

    override suspend fun exec(arg: File): LoadPlotsTask.Result {
        if (!arg.isDirectory) {
            return LoadPlotsTask.Result(emptyList(), listOf(arg))
        }
        // A text file whose relative path without its extension equals this name is not parsed;
        // for example, with a name of "notes", a file at relative path "notes.txt" is skipped.
        val parentPath: String = FileDeleter2.baseName(arg)
        val dirs: MutableList<File> =
            Collections.synchronizedList(ArrayList())
        val parseBatches: List<List<Plot>> = Coroutines.executeInContextSuspend(
            Constants.getDefaultBehavior()
        ) { scope ->
            val deferredParses: MutableList<Deferred<List<Plot>>> = ArrayList()
            // Each walked entry is either a file accepted by ArchiveType.TXT, which may be parsed,
            // or it counts as a dir when it is a non-hidden directory; accepted text files are
            // never added to dirs.
            val files: Sequence<File> = FileWalks.walk(arg)
            for (file: File in files) {
                if (ArchiveType.TXT.accept(file)) {
                    val text: String? = FileUtils.relativePathOf(file, arg)
                    if (text == null || text.isEmpty()) {
                        continue
                    }
                    val suffix: String = StringSearchKt.suffixOrNull(FileUtils.extensionOf(file))
                        ?: continue
                    if (suffix.isEmpty()) {
                        continue
                    }
                    // Drops the suffix together with its separator
                    val pathWithoutExt: String = text.take(text.length - suffix.length - 1)
                    // For relative path "a/b.txt" with suffix "txt", take(7 - 3 - 1) keeps "a/b";
                    // a path of ".txt" gives take(0), an empty string, and is skipped.
                    if (pathWithoutExt.isEmpty()) {
                        continue
                    }
                    if (pathWithoutExt == parentPath) {
                        continue
                    }
                    // Each parse runs as its own async child of scope, and its Deferred is kept in
                    // walk order.
                    deferredParses.add(
                        Coroutines.startAsync(scope) {
                            this@LoadPlotsTask.parse(file, pathWithoutExt)
                        }
                    )
                } else {
                    if (!file.isHidden && file.isDirectory) {
                        dirs.add(file)
                    }
                }
            }
            // awaitAll returns the results in list order, so the batches keep walk order; if any
            // parse fails, awaitAll fails too.
            deferredParses.awaitAll()
        }
        val mergedListFirst: List<Plot>? = parseBatches.firstOrNull()
        // When no text file was parsed, the plot list is empty, but dirs still holds everything
        // the walk found.
        if (mergedListFirst == null) {
            return LoadPlotsTask.Result(emptyList(), dirs)
        }
        val mergedList: MutableList<Plot> =
            if (mergedListFirst is ArrayList<*> || mergedListFirst is LinkedList<*>) {
                mergedListFirst as MutableList<Plot>
            } else {
                mergedListFirst.toMutableList()
            }
        for (batch: List<Plot> in parseBatches) {
            // The identity check skips the first batch, which is already the accumulator.
            if (batch === mergedListFirst) {
                continue
            }
            mergedList.addAll(batch)
        }
        return LoadPlotsTask.Result(mergedList, dirs)
    }

    // Splits the text into one plot per heading line; text before the first heading is a plot of its own
    fun parse(
        file: File,
        parentPath: String,
        setupText: String = TextDocuments.read(file).text()
    ): List<Plot> {
        val plots: MutableList<Plot> = ArrayList()
        // The four head variables describe the pending heading and stay null until the first
        // heading line. lineStart is the index of the first character of the current line, or -1
        // between lines.
        var headLevel: Int? = null
        var headName: String? = null
        var headStart: Int? = null
        var headTextStart: Int? = null
        var lineStart: Int = -1
        var i: Int = 0
        val len: Int = setupText.length
        while (i < len) {
            val ch: Char = setupText[i]
            // Either '\r' or '\n' ends a line. For "\r\n", the '\n' finds lineStart at -1 and does
            // nothing, and empty lines never set lineStart.
            if (ch == '\r' || ch == '\n') {
                if (lineStart != -1) {
                    val level: Int =
                        MarkdownHeadingRule.Companion.headingLevel(setupText, lineStart, i)
                    val levelOrNull: Int? = if (level > 0) level else null
                    if (levelOrNull != null) {
                        val desc: Plot? = createPlot(
                            headLevel, headName, headStart, headTextStart, setupText, file,
                            parentPath, plots, lineStart
                        )
                        // This is the first heading when no plot exists yet and no heading is
                        // pending. The non-blank text before it then becomes a plot with index 0,
                        // named after the file.
                        if ((lineStart > 0) && (plots.isEmpty()) && (desc == null)) {
                            val headName2: String = setupText.take(lineStart).trim()
                            if (headName2.isNotEmpty()) {
                                plots.add(
                                    Plot(file, parentPath, 0, 0, FileDeleter2.baseName(file), 0, 0, headName2)
                                )
                            }
                        }
                        if (desc != null) {
                            plots.add(desc)
                        }
                        // The heading line itself is the name, and its body starts at i, the line
                        // break, so headStart < headTextStart holds because lineStart was set on a
                        // non-break character.
                        val newLevel: Int = levelOrNull!!
                        val newHeadName: String = setupText.substring(lineStart, i)
                        val newHeadStart: Int = lineStart
                        val newHeadTextStart: Int = i
                        headLevel = newLevel
                        headName = newHeadName
                        headStart = newHeadStart
                        headTextStart = newHeadTextStart
                    }
                    lineStart = -1
                }
                i++
                continue
            } else {
                if (lineStart == -1) {
                    lineStart = i
                }
            }
            i++
        }
        // A final line without a trailing line break goes through the same steps, with the text
        // length as its end.
        if (lineStart != -1) {
            val len2: Int = setupText.length
            val level: Int =
                MarkdownHeadingRule.Companion.headingLevel(setupText, lineStart, len2)
            val levelOrNull: Int? = if (level > 0) level else null
            if (levelOrNull != null) {
                val desc: Plot? = createPlot(
                    headLevel, headName, headStart, headTextStart, setupText, file, parentPath,
                    plots, lineStart
                )
                if ((lineStart > 0) && (plots.isEmpty()) && (desc == null)) {
                    val headName2: String = setupText.take(lineStart).trim()
                    if (headName2.isNotEmpty()) {
                        plots.add(
                            Plot(file, parentPath, 0, 0, FileDeleter2.baseName(file), 0, 0, headName2)
                        )
                    }
                }
                if (desc != null) {
                    plots.add(desc)
                }
                val newLevel: Int = levelOrNull!!
                val newHeadName: String = setupText.substring(lineStart, len2)
                val newHeadStart: Int = lineStart
                // The text length is used as the body start, so a heading on the last line gets an
                // empty body in the flush below.
                val newHeadTextStart: Int = len2
                headLevel = newLevel
                headName = newHeadName
                headStart = newHeadStart
                headTextStart = newHeadTextStart
            }
        }
        // Worked example, assuming headingLevel gives "# A" a level of 1, for "intro\n# A\nbody":
        // "# A" adds the intro plot, then pends (1, "# A", 6, 9). This flush uses end 14, giving
        // body "body" at index 2.
        val desc: Plot? = createPlot(
            headLevel, headName, headStart, headTextStart, setupText, file, parentPath,
            plots, setupText.length
        )
        if (desc != null) {
            plots.add(desc)
        }
        // Once any heading is pending, the flush above always adds a plot, so this branch runs
        // only for text with no heading. The whole trimmed text becomes one plot with index 0 and
        // level 0.
        if (plots.isEmpty()) {
            val body: String = setupText.trim()
            plots.add(
                Plot(file, parentPath, 0, 0, FileDeleter2.baseName(file), 0, 0, body)
            )
        }
        return plots
    }

    companion object {
        /**
         * Builds the plot for the pending heading, with the text from headTextStart to
         * endExclusive, trimmed, as its body. It returns null when no heading is pending or the
         * span is invalid. The index is plots.size + 1 at call time, counting any intro plot
         * already added.
         */
        private fun createPlot(
            headLevel: Int?, headName: String?, headStart: Int?, headTextStart: Int?,
            setupText: String, file: File, parentPath: String, plots: List<Plot>,
            endExclusive: Int
        ): Plot? {
            if (headLevel == null || headName == null || headStart == null ||
                headTextStart == null
            ) {
                return null
            }
            if (headStart >= headTextStart) {
                return null
            }
            if (headTextStart > endExclusive) {
                return null
            }
            val body: String = setupText.substring(headTextStart, endExclusive).trim()
            return Plot(file, parentPath, plots.size + 1, headLevel, headName,
                headStart, headTextStart, body
            )
        }
    }
}
