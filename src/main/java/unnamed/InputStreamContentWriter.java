/*
 * Response entity that copies a stored input stream into the response output stream. Read failures
 * escape as RuntimeException. Write failures, such as a client dropping the connection, are logged
 * at warn level and swallowed, so the finish log still runs.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import io.milton.common.ReadingException;
import io.milton.common.WritingException;
import io.milton.http.Response;

import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamContentWriter implements Response.Entity {
    public static final Logger log = LoggerFactory.getLogger(InputStreamContentWriter.class);
    public final InputStream inputStream;

    public InputStreamContentWriter(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public void write(Response response, OutputStream out) {
        try {
            try {
                // The stream is consumed and then closed below, so one instance can send its
                // content only once.
                io.milton.common.StreamUtils.readTo(this.inputStream, out);
            } catch (ReadingException ex) {
                throw new RuntimeException(ex);
            } catch (WritingException ex2) {
                log.warn("exception writing, client probably closed connection", ex2);
            }
        } finally {
            // The finally block closes the input stream even when a read failure is rethrown. In
            // that case the info log below is skipped.
            io.milton.common.StreamUtils.close(this.inputStream);
        }
        log.info("finished sending content");
    }
}
