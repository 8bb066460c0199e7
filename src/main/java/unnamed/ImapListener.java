package unnamed;

/**
 * Told the account a login dialog accepted, once its server took the credentials.
 */
public interface ImapListener {
    void accepted(WebDavAuth auth);
}
