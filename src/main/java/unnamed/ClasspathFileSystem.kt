/*
 * Exposes the resources of a class loader as a read-only file system. Roots come from the loader's
 * `file:` directories and from each JAR that has a manifest, opened as a zip file system. Metadata
 * and handle lookups turn a path into a root-relative name and try the roots in order, so the
 * first hit wins, while `list` merges the children of every root. `source` skips the roots and
 * reads through `loader.getResource` instead. Every write method throws `IOException`, and names
 * ending in `.class` are treated as absent.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.JarURLConnection
import java.net.URI
import java.net.URL

// Read-only file system over the resources of a class loader; .class files are hidden.
class ClasspathFileSystem(
  private val loader: ClassLoader,
  validate: Boolean,
  private val fallback: FileSystem2 = FileSystem2.SYSTEM
) : FileSystem2() {
  /**
   * Directory roots come before JAR roots, so a directory entry shadows a JAR entry with the same
   * name in first-match lookups.
   */
  val roots: List<Pair<FileSystem2, FsPath>> by lazy { collectRoots(loader) }

  init {
    // Resolve the roots eagerly.
    if (validate) {
      // Reading the size forces the lazy list, so any failure while collecting roots is thrown
      // from the constructor.
      roots.size
    }
  }

  override fun metadataOrNull(file: FsPath): FileMetadata? {
    if (!isNotClassFile(file)) return null

    val relativeName = file.relativeName()
    for ((fs, dir) in roots) {
      val metadata = fs.metadataOrNull(dir.resolveString(relativeName))
      if (metadata != null) return metadata
    }

    return null
  }

  override fun list(dir: FsPath): List<FsPath> {
    val relativeName = dir.relativeName()
    // This becomes true once any root lists the directory without an `IOException`, so a directory
    // that is empty in one root gives an empty list rather than an error.
    var found = false;
    // Names found in more than one root are kept once, in first-seen order.
    val results = LinkedHashSet<FsPath>()

    for ((fs, base) in roots) {
      try {
        val children = fs.list(base.resolveString(relativeName))
        val relativePaths = children.filter { isNotClassFile(it) }
          .map { child -> child.toRelativePath(base) }
        results.addAll(relativePaths)
        found = true;
      } catch (e: IOException) {
      }
    }
    if (found) {
      return results.toList()
    } else {
      return fileNotFound("file not found: ", dir)
    }
  }

  override fun deleteRecursively(file: FsPath, mustExist: Boolean): Unit =
    throw IOException("$this is read-only")

  override fun createDirectory(dir: FsPath, mustCreate: Boolean): Unit =
    throw IOException("$this is read-only")

  override fun atomicMove(source: FsPath, target: FsPath): Unit =
    throw IOException("$this is read-only")

  override fun fileHandleSink(file: FsPath, mustCreate: Boolean): ChunkedOutput =
    throw IOException("$this is read-only")

  override fun sink(file: FsPath, mustCreate: Boolean): ChunkedOutput =
    throw IOException("$this is read-only")

  override fun openReadOnly(file: FsPath): FileHandle3? {
    if (isNotClassFile(file)) {
      val relativeName = file.relativeName()
      for ((fs, dir) in roots) {
        try {
          // Only `FileNotFoundException` moves on to the next root; any other `IOException`
          // propagates.
          return fs.openReadOnly(dir.resolveString(relativeName))
        } catch (e: FileNotFoundException) {
        }
      }
      return fileNotFound("file not found: ", file)
    } else {
      return fileNotFound("file not found: ", file)
    }
  }

  override fun source(file: FsPath): ByteSource2? {
    if (isNotClassFile(file)) {
      // For example, `/assets/a.txt` becomes `assets/a.txt`, since resource names have no leading
      // slash.
      val path = root.resolve(file).relativeTo(root)
      val resource = loader.getResource(path.toString())
      if (resource != null) {
        val conn = resource.openConnection()
        // Turn off caching for JAR connections.
        if (conn is JarURLConnection) conn.useCaches = false
        return conn.inputStream.toByteSource()
      }
    }
    return fileNotFound("file not found: ", file)
  }

  fun FsPath.relativeName(): String {
    val file = resolveRoot(this)
    return file.relativeTo(root).toString()
  }

  private fun resolveRoot(file: FsPath): FsPath =
    root.resolve(file, true)

  fun collectRoots(loader: ClassLoader): List<Pair<FileSystem2, FsPath>> =
    loader.getResources("").toList()
      .mapNotNull { fileRoot(it) } + loader.getResources("META-INF/MANIFEST.MF").toList()
      .mapNotNull { jarRoot(it) }

  fun fileRoot(url: URL): Pair<FileSystem2, FsPath>? {
    if (url.protocol != "file") return null;
    return fallback to FsPath.fromFile(File(url.toURI()))
  }

  fun jarRoot(url: URL): Pair<FileSystem2, FsPath>? {
    val spec = url.toString()
    if (!spec.startsWith("jar:file:")) return null
    // For example, `jar:file:/p/lib.jar!/META-INF/MANIFEST.MF` is cut to `file:/p/lib.jar`.
    val end = spec.indexOf("!")
    if (end == -1) return null
    val file = File(URI.create(spec.substring("jar:".length, end)))
    val path = FsPath.fromFile(file)
    // The zip file system hides `.class` entries and is addressed from `/`.
    return ZipFileSystems.open(path, fallback, { entry -> isNotClassFile(entry.action) }) to root
  }

  companion object {
    val root = FsPath.stringToPath("/")

    fun FsPath.toRelativePath(base: FsPath): FsPath {
      return root.resolveString(this.toString().removePrefix(base.toString()).replace('\\', '/'))
    }

    private fun isNotClassFile(file: FsPath): Boolean =
      !file.name.endsWith(".class", ignoreCase = true)
  }
}
