/*
 * A directory in a granted SAF tree. It is the granted directory itself, or, when dirName is set
 * and differs from that directory's name, a direct child found by name. load caches the handle in
 * a volatile field written under the mutex. A handle that was just resolved is returned without a
 * usability check. An unusable cached child is looked up by name once more. Any failure throws
 * StorageException with AUTH_EXPIRED. metadata stays null until the first load.
 */
package unnamed

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import core.base.storage.StorageException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * SAF 树 URI 授权的目录。
 *
 * 运行期通过 [GrantedDir] 的 [DocumentFile] 句柄访问存储。
 */
data class DocumentDirAuth(
  val grantedDir: GrantedDir,
  private val dirName: String?,
) : MediaSource {

  override val uri: Uri get() = grantedDir.dir.uri

  override val name: String?
    get() = dirName

  override val root: GrantedDir get() = grantedDir

  @Volatile
  private var cachedDir: DocumentFile? = null

  private val mutex = Mutex()

  override val metadata: DocumentFile?
    get() = cachedDir

  @Throws(StorageException::class)
  fun resolveDir(): DocumentFile {
    if (dirName.isNullOrEmpty()) {
      return grantedDir.dir
    }
    if (grantedDir.dir.name == dirName) {
      return grantedDir.dir
    }
    return grantedDir.dir.findChild(dirName)
      ?: throw StorageException(DriveError.AUTH_EXPIRED)
  }

  override suspend fun load(): DocumentFile {
    var cached = cachedDir
    if (cached == null) {
      var resolved = false
      cached = mutex.withLock {
        cachedDir ?: resolveDir().also {
          resolved = true
          cachedDir = it
        }
      }
      // 刚解析出的句柄直接返回，不再检查可用性。
      if (resolved) return cached
    }
    if (cached.isUsable()) return cached

    // 缓存句柄不可用时，在当前授权目录下按名称重新解析。
    if (cached === grantedDir.dir) throw StorageException(DriveError.AUTH_EXPIRED)
    val targetName = dirName
    if (targetName.isNullOrEmpty() || !grantedDir.dir.isUsable()) {
      throw StorageException(DriveError.AUTH_EXPIRED)
    }
    return mutex.withLock {
      // The child is looked up again only if no other caller has replaced the cache in the
      // meantime. Otherwise that newer handle is returned if it is usable.
      if (cached === cachedDir) {
        grantedDir.dir.findChild(targetName)?.let {
          cachedDir = it
          return@withLock it
        }
      }
      cachedDir
        ?.takeIf { it.isUsable() }
        ?: throw StorageException(DriveError.AUTH_EXPIRED)
    }
  }
}
