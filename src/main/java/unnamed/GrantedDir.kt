/*
 * Wraps a document tree the app holds a persisted grant for, and is built only when the tree
 * exists, is a directory, and can be read and written. The factories start from a URI, a path
 * string or a UriPermission, and all of them end in fromPermission for the final checks, returning
 * null at any failing step. openDocumentTreeIntent builds the tree picker request with read,
 * write, persistable and prefix grant flags.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.content.UriPermission
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import core.kit.CoreApp

class GrantedDir(
    val dir: DocumentFile,
    val permission: UriPermission,
) {
    companion object {

        fun openDocumentTreeIntent(): Intent {
            return Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
            }
        }

        fun fromPermission(permission: UriPermission?): GrantedDir? {
            if (permission == null) return null

            // fromTreeUri can return null, which gives null here just as a failed check does.
            return DocumentFile.fromTreeUri(
                CoreApp.instance,
                permission.uri,
            )?.let { docFile ->
                if(
                    docFile.exists()
                    && docFile.isDirectory()
                    && docFile.canRead()
                    && docFile.canWrite()
                ) GrantedDir(docFile, permission) else null
            }
        }

        fun fromUri(uri: Uri?): GrantedDir? {
            if (uri == null) return null

            // It's rw or nothing
            val permission = findPermission(
                CoreApp.instance, uri, 3
            ) ?: return null

            return fromPermission(permission)
        }

        /** The persisted grant on uri when it holds every one of flags (the read and write grant flags). */
        private fun findPermission(app: Application, uri: Uri, flags: Int): UriPermission? {
            val permission = MediaUris.findPersistedPermission(app, uri) ?: return null
            // Rebuilds the grant as flag bits, so a read-only grant gives 1, and with flags 3 the
            // test 1 and 3 == 3 fails and null is returned.
            val held = (if (permission.isReadPermission) Intent.FLAG_GRANT_READ_URI_PERMISSION else 0) or
                (if (permission.isWritePermission) Intent.FLAG_GRANT_WRITE_URI_PERMISSION else 0)
            return if (held and flags == flags) permission else null
        }

        fun fromPath(path: String?): GrantedDir? {
            if (path.isNullOrEmpty()) return null

            // Reading the persisted grants can throw, and a failure counts the same as having no
            // grants.
            val grantedPermissions = try {
                CoreApp.instance.contentResolver.persistedUriPermissions
            } catch (e: Exception) {
                null
            }
            if (grantedPermissions.isNullOrEmpty()) return null

            // Matches only the exact string form of the grant URI; with no match, null goes to
            // fromPermission, which returns null.
            return grantedPermissions.find { permission ->
                permission.uri.toString() == path
            }.run {
                fromPermission(this)
            }
        }
    }

    /**
     * equals and hashCode use the same two fields, so they stay consistent when instances are used
     * in sets or as map keys.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GrantedDir -> false
        dir != other.dir -> false
        permission != other.permission -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = dir.hashCode()
        result = 31 * result + permission.hashCode()
        return result
    }

    override fun toString(): String {
        return "GrantedDir(dir=$dir, permission=$permission)"
    }
}
