/*
 * Presents an IMAP mail account as a file source. Each operation builds a fresh worker,
 * initialises it with the composer and the account, and returns it as a converter. The current
 * user is the account name, with host:port as the second field. saveState stores an attachment
 * under "email_attachment", and restoreDownload rebuilds the same save worker from that entry.
 */
package unnamed

import android.os.Bundle
import java.io.File
import androidx.core.os.BundleCompat

class EmailAttachmentHandler(
    private val account: EmailComposer,
    private val config: ImapAccount
) : FileSource4 {
    override fun list(): Converter4<Unit, List<StorageItem?>?> {
        return ImapMessageFetcher().also { it.init(account, config) }
    }

    override fun upload(file: File): Converter4<Unit, Unit> {
        return AttachmentDownloader().also { it.init(account, config) }.simplify(file)
    }

    override fun delete(item: StorageItem): Converter4<Unit, Unit> {
        return ImapAttachmentDeleter().also { it.init(account, config) }.simplify(item)
    }

    override fun download(item: StorageItem, file: File): Converter4<Unit, File?> {
        // The cast throws unless the item's source is an EmailAttachment; canHandle reports which
        // objects qualify.
        val emailAttachment = item.source as EmailAttachment
        return MailAttachmentSaver()
            .also { it.init(account, config) }
            .simplify(MailAttachmentSaver.SaveParams(emailAttachment, file))
    }

    override fun currentUser(): Flow3<StorageUser> {
        return Converter4.just(StorageUser(config.accountName(), config.host() + ':' + config.port(), config))
    }

    override fun canHandle(o: Any): Boolean {
        return o is EmailAttachment
    }

    override fun restoreDownload(bundle: Bundle, file: File): Converter4<Unit, File?>? {
        // A bundle without the key gives null, so nothing is restored.
        val attachment = BundleCompat.getParcelable(bundle, "email_attachment", EmailAttachment::class.java) ?: return null
        return MailAttachmentSaver()
            .also { it.init(account, config) }
            .simplify(MailAttachmentSaver.SaveParams(attachment, file))
    }

    override fun saveState(bundle: Bundle, o: Any): Boolean {
        // For an object that is not an attachment, this returns false and leaves the bundle
        // untouched.
        bundle.putParcelable("email_attachment", o as? EmailAttachment ?: return false)
        return true
    }

    companion object
}
