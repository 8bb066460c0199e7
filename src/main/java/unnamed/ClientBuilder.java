/*
 * Builds a Client by wrapping the ContextHolder6 given to setClient in a ClientWrapper, so
 * setClient must be called with a non-null holder before build.
 */
package unnamed;

public final class ClientBuilder {
    public ClientBuilder(BuilderMarker marker) {
    }

    public ClientBuilder setClient(ContextHolder6 holder6) {
        this.client = holder6;
        return this;
    }

    public Client build() {
        if (this.client != null) {
            final ContextHolder6 client = this.client;
            return new ClientWrapper(client, null);
        } else {
            // Otherwise reports the unset field through Errors3.fail.
            Errors3.fail(ContextHolder6.class.getCanonicalName() + " must be set");
            return null;
        }
    }

    public ContextHolder6 client;
}
