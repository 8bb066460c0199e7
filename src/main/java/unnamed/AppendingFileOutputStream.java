/*
 * Output stream that appends bytes to the end of a PopFileCache's random-access file and remembers
 * the byte range it wrote, so that region can be read back later. The constructor takes the
 * current file length as startOffset and seeks there, close stores the refreshed length as
 * endOffset, and openInputStream reads from startOffset to endOffset, so it must be called after
 * close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class AppendingFileOutputStream extends OutputStream {
  public final PopFileCache file;

  public long endOffset;

  public RandomAccessFile randomAccessFile;
  public final long startOffset;

  public AppendingFileOutputStream (PopFileCache file) throws IOException {
    this.file = file;

    RandomAccessFile randomAccessFile = file.getRandomAccessFile();
    this.randomAccessFile = randomAccessFile;
    this.startOffset = randomAccessFile.length();
    randomAccessFile.seek(this.startOffset);
  }

  @Override
  public synchronized void close () throws IOException {
    this.endOffset = this.file.refreshLength();
    randomAccessFile = null;
  }

  public synchronized InputStream openInputStream () {
    return this.file.openInputStream(startOffset, endOffset);
  }

  @Override
  public void write (int oneByte) throws IOException {
    randomAccessFile.write(oneByte);
  }

  @Override
  public void write (byte[] buffer) throws IOException {
    randomAccessFile.write(buffer);
  }

  @Override
  public void write (byte[] buffer, int offset, int count) throws IOException {
    randomAccessFile.write(buffer, offset, count);
  }
}
