/*
 * Adapts LruDiskCache to the DiskCache2 interface. Each caller key is hashed to a SHA-256 hex file
 * name, and the LRU cache's snapshots and editors are wrapped in thin adapters. Every entry
 * exposes two files: slot 0 is the metadata file and slot 1 is the data file. A caller edits a key
 * to get an Editor, then either aborts it or turns it into a Snapshot; a Snapshot can be reopened
 * for editing.
 */
package unnamed

import okio.ByteString.Companion.encodeUtf8

class DiskCache(
    val maxSize: Long,
    val directory: FsPath,
    override val fileSystem: FileSystem2,
    context: Context2
) : DiskCache2 {

    private val cache = LruDiskCache(
        fileSystem, directory, context, maxSize, 3, 2
    )

    companion object

    /**
     * Any key, including one with slashes or characters that are illegal in file names, becomes a
     * fixed 64-character lowercase hex string, so it always maps to a valid file.
     */
    fun keyToFileName(key: String): String =
        key.encodeUtf8().sha256().hex()

    override fun edit(key: String): DiskCache2.Editor? =
        cache.edit(keyToFileName(key))?.let { Editor(it) }

    override fun get(key: String): DiskCache2.Snapshot? =
        cache.get(keyToFileName(key))?.let { Snapshot(it) }

    override fun remove(key: String): Boolean =
        cache.remove(keyToFileName(key))

    /**
     * Both adapters use the same index convention as Editor, so a file written through an editor
     * is read back from the same slot.
     */
    class Snapshot(private val snapshot: LruDiskCache.Snapshot) : DiskCache2.Snapshot {
        override val metadataFile: FsPath
            get() = snapshot.file(0)
        override val data: FsPath
            get() = snapshot.file(1)

        override fun close() = snapshot.close()

        override fun edit(): Editor? =
            snapshot.edit()?.let { Editor(it) }
    }

    class Editor(private val editor: LruDiskCache.Editor) : DiskCache2.Editor {
        override val metadataFile: FsPath
            get() = editor.file(0)
        override val data: FsPath
            get() = editor.file(1)

        override fun abort() = editor.abort()

        override fun toSnapshot(): Snapshot? =
            editor.toSnapshot()?.let { Snapshot(it) }
    }
}
