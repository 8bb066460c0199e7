/*
 * Adapts a FileItem delegate and a NamePath to the ResourceImporter and TaskHandler contracts.
 * Digest and realm come from the delegate and the name comes from the NamePath. Task handling is
 * forwarded only when the delegate is itself a TaskHandler.
 */
package unnamed;

import java.util.Date;

public abstract class AbstractAuthenticator
implements ResourceImporter, TaskHandler {



    public final FileItem delegate;

    public NamePath user;



    public AbstractAuthenticator(FileItem delegate, NamePath namePath) {
        super();
        this.delegate = delegate;
        this.user = namePath;
    }

    @Override
    public Object digest(String realm, String p) {
        return delegate.digest(realm, p);
    }

    @Override
    public Date getExpiry() {
        // Expiry, content length, nonce and max age all return null.
        return null;
    }

    @Override
    public Long getContentLength() {
        return null;
    }

    @Override
    public String getName() {
        return user.getName();
    }

    @Override
    public String getRealm() {
        return delegate.getRealm();
    }


    @Override
    public String getNonce(io.milton.http.Request request) {
        return null;
    }


    @Override
    public boolean isReady() {
        // Uses the same instanceof test as handle, so it is true exactly when handle can forward.
        return delegate instanceof TaskHandler;
    }


    @Override
    public boolean validate(io.milton.http.Request request, io.milton.http.Request.Method method,
            io.milton.http.Auth auth) {
        // Any non-null Auth passes; the request and method are not examined.
        return auth != null;
    }

    @Override
    public Long getMaxAge(io.milton.http.Auth auth) {
        return null;
    }

    @Override
    public Object handle(ResourceNames resourceNames) {
        final FileItem d = delegate;
        if (d instanceof TaskHandler) {
            return ((TaskHandler) d).handle(resourceNames);
        } else {
            // A delegate that is not a TaskHandler yields null.
            return null;
        }
    }
}
