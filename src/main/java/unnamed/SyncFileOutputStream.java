/*
 * OutputStream over a RandomAccessFile opened read-write. When syncOnWrite is set, it forces the
 * file's data to the storage device after every write and on flush.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class SyncFileOutputStream extends OutputStream {
    public RandomAccessFile randomAccessFile;
    public boolean syncOnWrite;

    public SyncFileOutputStream(File file) throws FileNotFoundException {
        this(file, false);
    }

    public SyncFileOutputStream(File file, boolean syncOnWrite) throws FileNotFoundException {
        // Mode "rw" creates the file if absent without truncating it. Writes start at offset 0, so
        // they overwrite existing bytes from the start instead of appending.
        this.randomAccessFile = new RandomAccessFile(file, "rw");
        this.syncOnWrite = syncOnWrite;
    }

    @Override
    public void close() throws IOException {
        this.randomAccessFile.close();
    }

    @Override
    public void flush() throws IOException {
        // RandomAccessFile does not buffer in Java, so without syncing there is nothing for flush
        // to do.
        if (this.syncOnWrite) {
            this.randomAccessFile.getFD().sync();
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.randomAccessFile.write(oneByte);
        // A sync after every single byte means one device sync per byte, so bulk data is cheaper
        // through the array overloads.
        if (this.syncOnWrite) {
            this.randomAccessFile.getFD().sync();
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.randomAccessFile.write(b);
        if (this.syncOnWrite) {
            this.randomAccessFile.getFD().sync();
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.randomAccessFile.write(b, off, len);
        if (this.syncOnWrite) {
            this.randomAccessFile.getFD().sync();
        }
    }
}
