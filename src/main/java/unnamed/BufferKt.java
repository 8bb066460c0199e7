/*
 * Passes the source through ResponseBodyWrapper.source and then ResponseBodyWrapper.buffer, and
 * returns the resulting DataSource3.
 */
package unnamed;

public final class BufferKt
{
  public static final DataSource3 buffer(BufferedSource4 source)
  {
    return ResponseBodyWrapper.buffer(ResponseBodyWrapper.source(source));
  }
}
