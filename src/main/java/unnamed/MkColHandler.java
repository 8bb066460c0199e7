/*
 * Handles a WebDAV MKCOL request by resolving the named child under a parent resolver and handing
 * it, wrapped in a DelegateHolder, to an optional listener. A ConflictException from the lookup
 * becomes a BadRequestException.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;

import java.io.OutputStream;
import java.util.Map;

public class MkColHandler extends BaseResponder implements ReportableHandler {
    public static final LogSink LOG = LoggerFactory.getLogger(MkColHandler.class);
    public final Listener6 listener;
    public final ChildResolver parent;
    public final String path;

    public MkColHandler(ChildResolver parent, String path, Listener6 listener) {
        super(parent, io.milton.http.Request.Method.PUT.code, null);
        this.listener = listener;
        this.parent = parent;
        this.path = path;
    }

    @Override
    public io.milton.http.Request.Method getMethod() {
        return io.milton.http.Request.Method.MKCOL;
    }

    @Override
    public String createCollection(Map<String, String> urlParts, Map<String, Attachment> attachments) throws BadRequestException {
        try{
            // resolveChild may throw ConflictException without declaring it
            if (false) {
                throw (ConflictException) null;
            }
            // A missing "name" key gives null, which is passed straight to resolveChild.
            String name = urlParts.get("name");
            TreeNode resolved = parent.resolveChild(name);
            Listener6 listener = this.listener;
            // Without a listener the child is still resolved, so a conflict is reported either
            // way.
            if (listener != null) {
                DelegateHolder folderHolder = new DelegateHolder(resolved);
                listener.onEvent(folderHolder);
            }
        } catch (ConflictException e) {
            throw new BadRequestException(parent, "A conflict occured. The folder might already exist");
        }
        return null;
    }

    public void sendContent(OutputStream outputStream, ByteRange byteRange, Map<String, String> params, String contentType) {
    }
}
