/*
 * Registers IMAP as a store-type mail provider backed by the IMAPStore class name.
 */
package unnamed;

/**
 * Provider information for IMAP.
 */
public class ImapProvider extends MailProviderInfo {

    public ImapProvider() {
        super(MailProviderInfo.Type2.store, "imap",
                org.eclipse.angus.mail.imap.IMAPStore.class.getName(),
                "Oracle", null);
    }
}
