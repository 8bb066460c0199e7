/*
 * Writes a multipart part to a drain: first the boundary header reader runs, then the body pipe,
 * and both are built from the same boundary. The whole stream counts as done once the header
 * reader is finished or the body is done.
 */
package unnamed;

import java.io.IOException;

public class HeaderThenBodyStream implements Pipe {
    
    public Pipe body;
    public MultipartBoundaryReader header;

    public HeaderThenBodyStream(Context3 c3, Options opt, byte[] boundary) {
        body = new BodyPipe(c3, opt, boundary);
        header = new MultipartBoundaryReader(c3, boundary);
    }
    
    
    
    @Override
    public boolean isDone() {
        if(header.isFinished()) {
            return true;
        }
        return body.isDone();
    }
    
    public boolean isHeaderDone() {
        return header.isFinished();
    }

    @Override
    public void writeTo(ByteReader drain) throws IOException {
        // The loop runs only while the drain is ready. The body writes only after header.isDone(),
        // and the loop stops once the body is done or the header reports finished.
        while(drain.isReady()) {
            if(!header.isDone()) {
                header.writeTo(drain);
            } else if(body.isDone() || header.isFinished()) {
                break;
            } else {
                body.writeTo(drain);
            }
        }
    }

    
}
