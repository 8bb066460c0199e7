/*
 * An Item that, as a StreamCallback, hands each received stream and its length to its owner's
 * stream handler, passing itself as the request.
 */
package unnamed;

import java.io.InputStream;

public class StreamRequest extends Item implements ContentResource, StreamCallback {

    public StreamRequest(Context3 context, Object origin, FolderResource folderResource) {
        super(context, origin, folderResource);
    }

    @Override
    public void onStream(InputStream stream, Long length) {
        owner.streamHandler.handleStream(this, stream, length);
    }
}
