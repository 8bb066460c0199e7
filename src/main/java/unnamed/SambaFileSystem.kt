/*
 * Exposes a Samba share described by ServerConfig2 as a SessionHolder. Each download, list, delete
 * or upload call builds a fresh operation, initialises it with the shared client and config, and
 * returns it as a Flow2. A remote path saved in a Bundle under "samba_path" lets restoreDownload
 * rebuild a download later.
 */
package unnamed

import android.os.Bundle
import java.io.File

class SambaFileSystem(private val client:SambaConnection,private val config:ServerConfig2):SessionHolder {
    companion object {}

    override fun canHandle(caseObject: Any): Boolean {
        return caseObject is String
    }

    override fun saveSource(bundle: Bundle, jsCaseType: Any): Boolean {
        //store source
        val bundleKey="samba_path"
        // Only String cases are stored; any other type leaves the bundle unchanged and returns
        // false.
        return (jsCaseType as? String)?.let{raw->
            bundle.putString(bundleKey,raw)
            true
        }?:false
    }
    override fun buildAccount(): Flow2<Unit, AccountInfo> =
        buildString {
            append("smb://")
            append(config.host)
            append(":")
            append(config.port)
            append("/")
            append(config.share)
            config.path.trim('/','\\').also{normalizedPath->
                if(normalizedPath.isNotEmpty()){
                    append("/")
                    append(normalizedPath.replace('\\','/'))
                }
            }
        }.let{smbPath->
            Flow2.box(
                AccountInfo(
                    title = config.name,
                    subtitle = smbPath,
                    asset = config
                )
            )
        }

    override fun download(item: StorageItem, file: File): Flow2<Unit, File> {
        // A String authSrc is used as the remote path directly; otherwise the path is resolved
        // from the configured path and the item's source.
        val remotePath = (item.authSrc as? String)
            ?: PathUtils.resolvePath(config.path, item.source)
        val downloadOp= FileOperation.DownloadOperation(remotePath, file, item.size)
        val operation = FileOperation()
        operation.init(client, config)
        return adapt(operation, downloadOp)
    }

    override fun restoreDownload(bundle: Bundle, file: File): Flow2<Unit, File>? {
        // A missing or blank stored path returns null, and no size is passed to the rebuilt
        // operation.
        val remotePath = bundle.getString("samba_path")?.takeUnless { it.isBlank() } ?: return null
        val downloadOp= FileOperation.DownloadOperation(remotePath, file)
        val operation = FileOperation()
        operation.init(client, config)
        return adapt(operation, downloadOp)
    }

    override fun list(): Flow2<Unit, List<StorageItem>> {
        val lister = FolderLister()
        lister.init(client,config)
        return lister
    }

    override fun delete(item: StorageItem): Flow2<Unit, Unit> {
        val deleteOperation= DeleteOperation()
        deleteOperation.init(client, config)
        return adapt(deleteOperation, item)
    }

    override fun uploadFile(file: File): Flow2<Unit, Unit> {
        val uploadOperation = FileUploadOperation()
        uploadOperation.init(client, config)
        return adapt(uploadOperation, file)
    }
}
