/*
 * Persists a value by serializing it over the backing file, creating its directory first and
 * syncing to disk before closing.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

internal class FileStorageWriter<T>(
  file: File, serializer: ProtoSerializer2<T>
) : FileStorage<T>(file, serializer), Producer<T> {

  override suspend fun produce(value: T) {
    ensureDirectory()
    FileOutputStream(file).use { os ->
      serializer.writeTo(value, OutputStreamWrapper(os))
      os.fd.sync()
    }
  }

}
