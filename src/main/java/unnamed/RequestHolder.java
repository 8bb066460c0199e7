/*
 * Base holder that exposes a single AuthRequestBase to subclasses and callers.
 */
package unnamed;

public class RequestHolder {

    public final AuthRequestBase request;

    public RequestHolder(AuthRequestBase request) {
        this.request = request;
    }
}
