/*
 * Describes a mail store provider for the pop3s protocol, backed by Angus Mail's POP3SSLStore
 * class.
 */
package unnamed;

public class Pop3sProvider extends MailProviderInfo
{
    public Pop3sProvider() {
        super(Type2.store, "pop3s", org.eclipse.angus.mail.pop3.POP3SSLStore.class.getName(), "Oracle", null);
    }
}
