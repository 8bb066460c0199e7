/*
 * Presents one record inside a folder as a WebDAV resource. The id is the record's UUID, the name
 * is its label and the expiry is its creation date, while digest, realm and request validation are
 * forwarded to the folder. Incoming content is handled by first taking the lock for this label in
 * the folder and then uploading the stream to the folder under the same label. getNonce always
 * returns null.
 */
package unnamed;

import io.milton.http.Auth;
import io.milton.http.Request;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public class ResourceWrapper implements WebDavNode, WebDavItem, StreamCallback {

    public final LockStore lockStore;
    public final DavFolder delegate;
    public final RecordInfo resource;

    public ResourceWrapper(LockStore lockStore, DavFolder delegate, RecordInfo resource) {
        this.lockStore = lockStore;
        this.delegate = delegate;
        this.resource = resource;
    }

    @Override
    public String getUniqueId() {
        return resource.getUuid().toString();
    }

    @Override
    public String getName() {
        return resource.getLabel();
    }

    @Override
    public Object digest(String nonce, String nc) {
        return delegate.digest(nonce, nc);
    }

    @Override
    public String getNonce(Request request) {
        return null;
    }

    @Override
    public String getRealm() {
        return delegate.getRealm();
    }

    @Override
    public Date getExpiry() {
        return resource.getCreatedDate();
    }

    @Override
    public boolean validate(Request request, Request.Method type, Auth authData) {
        return delegate.validate(request, type, authData);
    }

    @Override
    public void onStream(InputStream inputStream, Long size) {
        lock();
        try {
            // uploadStream may throw IOException without declaring it
            if (false) {
                // Never runs; it only makes the IOException catch below valid Java, and that catch
                // hands the exception to Exceptions.rethrow.
                throw (IOException) null;
            }
            delegate.uploadStream(resource.getLabel(), inputStream, size, null);
        } catch (IOException e) {
            Exceptions.rethrow(e);
        }
    }

    @Override
    public void lock() {
        lockStore.lockFor(delegate, resource.getLabel());
    }
}
