package unnamed

import java.io.File

/**
 * A stored order of the entries of folders: under each folder's canonical path (the scope), each
 * entry's name holds its index. When files move, their indexes and the orders of the folders they
 * hold move with them.
 */
abstract class MoveTask(prefix: String) : SortOrderSettings.PrefixedPreferences(prefix) {

    /** The index of file in parent's order, or -1 when parent's order does not hold it. */
    fun indexOf(parent: File, file: File): Int {
        return getInt2(FileUtils.getCanonicalPathOf(parent), file.name)
    }

    /**
     * Stores the order in which items come as dir's order: the first entry of dir gets 0, the
     * next 1, and so on; items that are not in dir are skipped, and dir's former order is dropped.
     * The unboxer turns an item into its file; without one the items are the files.
     */
    @JvmOverloads
    fun moveTo(dir: File, items: Iterator<*>, unboxer: UnaryFunction<Any?, out File?>? = null) {
        val scope = FileUtils.getCanonicalPathOf(dir)
        removeScope(scope)
        var index = 0
        for (item in items) {
            val file = if (unboxer != null) unboxer.invoke(item) else item as? File
            if (file?.parentFile != null && FileUtils.isSameFile(file.parentFile, dir)) {
                putValue(scope, file.name, index++)
            }
        }
    }

    /** Stores the order of parent's entries as items come (see moveTo). */
    fun applyOrder(parent: File, items: Iterator<*>, unboxer: UnaryFunction<Any?, out File?>) {
        moveTo(parent, items, unboxer)
    }

    /**
     * The folder at srcPath went to dstPath: the orders of it and of every folder under it move
     * along. Where dstPath already holds an entry (a merge), the entry there stays.
     */
    fun mergeDirectories(srcPath: String, dstPath: String) {
        if (srcPath == dstPath) {
            return
        }
        val storage = getStorage()
        for (key in storage.allKeys) {
            val scope = scopeOf(key) ?: continue
            val rest = when {
                scope == srcPath -> ""
                scope.startsWith(srcPath + File.separator) -> scope.substring(srcPath.length)
                else -> continue
            }
            val name = key.substring(buildKey(scope).length)
            val index = storage.getInt(key, -1)
            putValue(scope, name, null)
            if (index >= 0 && getInt2(dstPath + rest, name) < 0) {
                putValue(dstPath + rest, name, index)
            }
        }
    }

    /** Moves the orders under srcPath to destPath (see mergeDirectories). */
    fun moveFile(srcPath: String, destPath: String) {
        mergeDirectories(srcPath, destPath)
    }

    /**
     * root went to dst, an entry of parent: root's index in its former folder becomes dst's index
     * in parent, unless parent's order already holds dst.
     */
    fun moveIntoParent(parent: File, root: File, dst: File) {
        val oldParent = root.parentFile ?: return
        val index = indexOf(oldParent, root)
        if (index < 0) {
            return
        }
        putValue(FileUtils.getCanonicalPathOf(oldParent), root.name, null)
        if (indexOf(parent, dst) < 0) {
            putValue(FileUtils.getCanonicalPathOf(parent), dst.name, index)
        }
    }

    /**
     * source went to dest inside the package pkg (a book): its index and, for a folder, the
     * orders under it move along. Nothing changes when either lies outside pkg.
     */
    fun moveInPackage(pkg: File, source: File, dest: File) {
        if (!FileUtils.isSameOrUnder(source, pkg) || !FileUtils.isSameOrUnder(dest, pkg)) {
            return
        }
        mergeDirectories(FileUtils.getCanonicalPathOf(source), FileUtils.getCanonicalPathOf(dest))
        moveIntoParent(dest.parentFile ?: return, source, dest)
    }

    private fun removeScope(scope: String) {
        val storage = getStorage()
        val start = buildKey(scope)
        for (key in storage.allKeys) {
            if (key.startsWith(start)) {
                storage.remove(key)
            }
        }
    }

    /** The scope a stored key belongs to, or null for a key of another store. */
    private fun scopeOf(key: String): String? {
        // buildKey gives prefix, separator, scope, separator.
        val start = buildKey("").dropLast(1)
        if (!key.startsWith(start)) {
            return null
        }
        val end = key.indexOf(SEPARATOR, start.length)
        return if (end < 0) null else key.substring(start.length, end)
    }

    private companion object {
        // SortOrderSettings joins a key's parts with the ASCII unit separator.
        const val SEPARATOR = '\u001f'
    }
}
