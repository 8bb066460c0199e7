/*
 * Carries an integer state code together with an optional resulting file.
 */
package unnamed

import java.io.File

data class BackupZipResult(val state: Int, val file: File?) {
    companion object
}
