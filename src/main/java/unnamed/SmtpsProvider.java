/*
 * Registers SmtpsTransport by class name as the transport provider for the smtps protocol.
 */
package unnamed;

public class SmtpsProvider extends MailProvider {
    public SmtpsProvider() {
        super(MailProvider.Type.TRANSPORT, "smtps", SmtpsTransport.class.getName(),
                "Oracle", null);
    }
}
