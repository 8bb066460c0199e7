/*
 * Response entity that copies a held input stream to the response output and then closes the
 * input.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import io.milton.common.ReadingException;
import io.milton.common.WritingException;

import java.io.InputStream;
import java.io.OutputStream;

public class ContentSender implements io.milton.http.Response.Entity {

    public static final Logger3 LOG = LoggerFactory.getLogger(ContentSender.class);
    public final InputStream in;

    public ContentSender(InputStream in) {
        this.in = in;
    }

    @Override
    public void write(io.milton.http.Response request, OutputStream outputStream) {
        try {
            Streams.copy(in, outputStream);
        } catch (ReadingException ex) {
            throw new RuntimeException(ex);
        } catch (WritingException e) {
            LOG.debugWithThrowable("exception writing, client probably closed connection", e);
        } finally {
            // Runs on every path, including a read failure.
            IoUtils.closeQuietly(in);
        }
        LOG.errorMessage("finished sending content");
    }
}
