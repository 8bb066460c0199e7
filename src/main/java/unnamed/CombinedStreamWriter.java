/*
 * Writes a multipart part to a pushable stream in two phases: the header writer runs until
 * complete, then the body writer runs, all inside one process call while the stream stays ready.
 */
package unnamed;

import java.io.IOException;

public class CombinedStreamWriter implements StreamProcessor {
    public StreamProcessor bodyWriter;
    public MultipartPartWriter headerWriter;

    public CombinedStreamWriter(
            BufferSource2 source,
            CompletionQueue completionQueue,
            byte[] baseBoundary
    ) {
        this.bodyWriter = new BodyStreamWriter(source, completionQueue, baseBoundary);
        this.headerWriter = new MultipartPartWriter(source, baseBoundary);
    }

    @Override
    public void process(PushableStream stream) throws IOException {
        // isReady is checked before every step, so process returns when the stream cannot take
        // more and a later call resumes in the same phase.
        while (stream.isReady()) {
            // Phase 1: Write headers until complete
            if (!headerWriter.isComplete()) {
                headerWriter.process(stream);
                continue;
            }

            // Phase 2: Write body until complete or the header writer is finished
            if (!bodyWriter.isComplete() && !headerWriter.isFinished()) {
                bodyWriter.process(stream);
                continue;
            }

            // Nothing left to write
            break;
        }
    }

    @Override
    public boolean isComplete() {
        // A finished header writer ends the whole output regardless of the body; otherwise
        // completion follows the body writer.
        if (headerWriter.isFinished()) {
            return true;
        } else {
            return bodyWriter.isComplete();
        }
    }

    public boolean isHeaderFinished() {
        return headerWriter.isFinished();
    }
}
