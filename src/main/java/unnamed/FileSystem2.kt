package unnamed

import java.io.Closeable

/**
 * File system operations on [FsPath] locations.
 */
abstract class FileSystem : Closeable {

    /** Opens a [ByteSource2] to read from [path]. */
    abstract fun source(path: FsPath): ByteSource2

    /** Moves the file or directory at [source] to [target]. */
    abstract fun atomicMove(source: FsPath, target: FsPath)

    /** Gets the metadata for [path] or throws if it doesn't exist. */
    fun metadata(path: FsPath): FileMetadata = FileSystemOps.getMetadataOrThrow(this, path)

    /** Creates the specified [dir]. */
    abstract fun createDirectory(
        dir: FsPath,
        mustCreate: Boolean = false
    )

    /** Gets the metadata for [path] or null if it doesn't exist. */
    abstract fun metadataOrNull(path: FsPath): FileMetadata?

    /** Opens a [ChunkedOutput] for [file]. */
    fun appendingSink(file: FsPath): ChunkedOutput = fileHandleSink(file, false)

    /** Creates [dir] and its parent directories as necessary. */
    fun createDirectories(dir: FsPath) {
        // Passes mustCreate = false, so a directory that already exists is not treated as an error
        // here.
        createDirectoriesIfNeeded(dir, false)
    }

    abstract fun deleteRecursively(fileOrDirectory: FsPath, mustExist: Boolean)

    abstract fun sink(file: FsPath, mustCreate: Boolean): ChunkedOutput

    /** Returns true if this path resolves to a file or directory in this file system. */
    fun exists(path: FsPath): Boolean = FileSystemOps.exists(this, path)

    /** Returns the children of the specified [dir]. */
    abstract fun list(dir: FsPath): List<FsPath>

    /** Opens a [FileHandle3] for reading. */
    abstract fun openReadOnly(file: FsPath): FileHandle3

    abstract fun fileHandleSink(file: FsPath, mustCreate: Boolean): ChunkedOutput

    /** Creates the specified [dir] and its ancestors as necessary. */
    fun createDirectoriesIfNeeded(
        dir: FsPath,
        mustCreate: Boolean
    ) {
        FileSystemOps.createDirectories(this, dir, mustCreate)
    }

    /** Opens a [ChunkedOutput] for [file]. */
    fun appendingSinkOrNull(file: FsPath): ChunkedOutput = fileHandleSink(file, false)

    /** Removes the file or directory identified by [file]. */
    fun delete(file: FsPath) {
        // Delegates to deleteRecursively with mustExist = false, so callers need not check
        // existence first.
        deleteRecursively(file, false)
    }

    /**
     * Does nothing by default; implementations that hold resources override it.
     */
    override fun close() {
    }

    companion object {

        /**
         * Read once when the companion initializes; the !! makes a missing property fail that
         * initialization.
         */
        @JvmField
        val TMP_DIR: FsPath = FsPath.get(System.getProperty("java.io.tmpdir")!!)

        // Uses the NIO-backed implementation when the desugared java.nio.file API is present.
        @JvmField
        val DEFAULT_FILE_SYSTEM: FileSystem = try {
            // Only the class's presence is probed; it is never used directly.
            Class.forName("j$.nio.file.Files")
            NioFileSystem()
        } catch (e: ClassNotFoundException) {
            // Only ClassNotFoundException selects this fallback; other failures still propagate.
            DefaultFileSystem()
        }

        /**
         * The !! fails initialization if the class has no class loader.
         */
        @JvmField
        val CLASSPATH_FILE_SYSTEM: FileSystem = ClasspathFileSystem(ClasspathFileSystem::class.java.classLoader!!, false)
    }
}
