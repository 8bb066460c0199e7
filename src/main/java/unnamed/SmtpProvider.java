package unnamed;

public class SmtpProvider extends MailProviderInfo {
    /**
     * Registers the transport for protocol "smtp", backed by SmtpTransport.
     */
    public SmtpProvider() {
        super(Type2.transport, "smtp", SmtpTransport.class.getName(), "Oracle", null);
    }
}
