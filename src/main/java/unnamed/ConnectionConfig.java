/*
 * Immutable pairing of a DavResource with SecurityRules, exposed as public final fields.
 */
package unnamed;

public class ConnectionConfig implements Holder {
    public final DavResource firstHandle;
    public final SecurityRules secondHandle;

    public ConnectionConfig(DavResource davResource, SecurityRules securityRules) {
        this.firstHandle = davResource;
        this.secondHandle = securityRules;
    }
}
