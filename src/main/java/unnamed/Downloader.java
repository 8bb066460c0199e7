package unnamed;

import com.dropbox.core.NetworkIOException;
import com.dropbox.core.util.IOUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A downloader that returns a result of type {@code <R>} and
 * streams the response body with an {@code InputStream}.
 *
 * @param <R> Type of the result returned once the download finishes
 */
public class Downloader<R> implements Closeable {

  public final R result;
  public final InputStream stream;
  public final String requestName;

  public boolean closed;

  public Downloader(R result, InputStream stream, String requestName) {
    this.result = result;
    this.stream = stream;
    this.requestName = requestName;
    this.closed = false;
  }

  /**
   * Gets a readable stream for the contents of the downloaded file.
   *
   * @return Readable stream for the binary contents. You <b>should</b>
   *          close the downloader once done.
   */
  public InputStream getInputStream() {
    this.ensureOpen();
    return this.stream;
  }

  @Override
  public void close() {
    if (!this.closed) {
      IOUtil.closeQuietly(this.stream);
      this.closed = true;
    }
  }

  public final void ensureOpen() {
    if (this.closed) {
      StateErrors.fail("This downloader is already closed.");
    }
  }

  /**
   * Copies the entire response body to the provided output stream
   * and closes this downloader.
   *
   * @param blobOutput Output stream to write the binary contents to
   * @return The result of the request
   */
  public R saveTo(OutputStream blobOutput) throws NetworkIOException, IOException {
    try {
      IOUtil.copyStreamToStream(this.getInputStream(), blobOutput);
    } catch (IOUtil.WriteException ex) {
      throw ex.getCause();
    } catch (IOException ex) {
      throw new NetworkIOException(ex);
    } finally {
      this.close();
    }

    return this.result;
  }

}
