package unnamed

import core.writer.util.file.FileType
import java.io.File

/**
 * Counts each text file in a folder, one CountNode a file, taking the counts the snapshot table
 * already holds for files that have not changed since, and recording the others.
 */
class PagesQuery(private val store: SnapshotSearcher, private val options: Options) :
    UseCase<File, List<CountNode>> {

    /** [recursive]: also count the files in the folder's sub-folders. */
    class Options(val recursive: Boolean = true)

    private fun listPages(dir: File, out: MutableList<File>) {
        out.addAll(dir.listFiles(FileType.TXT) ?: emptyArray())
        if (options.recursive) {
            dir.listFiles(File::isDirectory)?.forEach { listPages(it, out) }
        }
    }

    override suspend fun exec(param: File): List<CountNode> {
        val files = ArrayList<File>()
        listPages(param, files)
        val byPath = LinkedHashMap<String, File>()
        files.forEach { byPath[FileUtils.getCanonicalPathOf(it)] = it }
        val nodes = LinkedHashMap<String, CountNode>()
        store.forEachChunk(files.map { FileSnapshot2.fileSnapshotId(it) }) {
            nodes[it.path] = CountNode(it.path, displayPath(param, byPath[it.path]), it.length, it.cjkCount, it.langWordCount, it.notSignCount, 1)
        }
        val uncounted = byPath.filterKeys { it !in nodes }.values.toList()
        SnapshotWriter(store).exec(SnapshotWriter.SnapshotBuilder().apply { addAll(uncounted) }).forEach {
            nodes[it.path] = CountNode(it.path, displayPath(param, byPath[it.path]), it.charCount, it.cjkCount, it.langWordCount, it.notSignCount, 1)
            it.clearContent()
        }
        // Files that could not be read are left out.
        return byPath.keys.mapNotNull { nodes[it] }
    }

    private fun displayPath(root: File, file: File?): String {
        return if (file == null) "" else file.relativeTo(root).path
    }
}
