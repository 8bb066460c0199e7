/*
 * Provider entry that names the Angus Mail POP3 store class as the "pop3" store.
 */
package unnamed;

public class Pop3Protocol extends MailProviderInfo {
    public Pop3Protocol() {
        super(MailProviderInfo.Type2.store, "pop3", org.eclipse.angus.mail.pop3.POP3Store.class.getName(), "Oracle", null);
    }
}
