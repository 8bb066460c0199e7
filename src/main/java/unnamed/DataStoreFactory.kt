/*
 * Creates file-backed stores and allows at most one open store per canonical file path across all
 * factory instances. create records the path in the shared activeFiles set under lock. It then
 * gives FileDataStore a callback that removes the path again, so a second create for the same file
 * fails until that callback runs.
 */
package unnamed

import java.io.File

internal class DataStoreFactory<T>(
  private val serializer: ProtoSerializer2<T>,
  private val corruptionHandler: UnaryFunction<File, StatsSource> = NoOpCorruptionHandler,
  private val produceFile: Function0<File>,
) : DataStore<T> {
  public override fun create(): Store<T> {
    // Canonicalizing first lets different spellings of one path collide in the duplicate check.
    val file: File = produceFile().canonicalFile
    synchronized(lock) {
      val path: String = file.absolutePath
      check(!activeFiles.contains(path)) { "There are multiple DataStores active for the same file: $path. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)." }
      activeFiles.add(path)
    }
    return FileDataStore(file, serializer, corruptionHandler(file)) {
      synchronized(lock) {
        activeFiles.remove(file.absolutePath)
      }
    }
  }

  internal object NoOpCorruptionHandler : FunctionBase<StatsSource>(1), UnaryFunction<File, StatsSource> {
    override fun invoke(file: File): StatsSource {
      return CanonicalFileResolver.resolve(file)
    }
  }

  internal companion object {
    // Paths of files that currently have an open store, guarded by lock.
    internal val activeFiles: MutableSet<String> = mutableSetOf()

    internal val lock: Any = Any()
  }
}
