/*
 * Registers the Angus Mail POP3Store class as the store provider for protocol pop3.
 */
package unnamed;

public class Pop3Provider extends MailProvider {
    public Pop3Provider() {
        super(ProviderType.STORE,
                "pop3",
                org.eclipse.angus.mail.pop3.POP3Store.class.getName(),
                "Oracle", null);
    }
}
