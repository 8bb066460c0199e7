/*
 * Holds Drive folder settings and lazily builds a Drive client on the first get(). Double-checked
 * locking over a mutex shared by all instances makes concurrent callers share one build.
 * updateDrive replaces the cached client, and a failed build throws AUTH_EXPIRED.
 */
package unnamed

import com.google.api.services.drive.Drive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal data class GoogleDriveAuthorization(
  override val scope: Scope,
  override val folderId: String,
  override val folderName: String?,
  override val email: String?,
) : TaskSettings {
  /**
   * This is not a constructor property, so it is left out of equals, hashCode and copy.
   */
  @Volatile
  private var drive: Drive? = null

  fun updateDrive(drive: Drive) {
    this.drive = drive
  }

  override suspend fun get(): Drive {
    return drive ?: mutex.withLock {
      drive ?: drive().also { drive = it }
    }
  }

  private suspend fun drive(): Drive {
    return GoogleDriveAuthorizationClient.obtainDriveOrNull() ?: throw DriveError.AUTH_EXPIRED.toException()
  }

  companion object {
    private val mutex = Mutex()
  }
}
