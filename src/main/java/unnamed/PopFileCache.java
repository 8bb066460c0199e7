package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PopFileCache extends FileCache {
    public AppendingFileOutputStream activeStream;
    public RandomAccessFile randomAccessFile;

    public PopFileCache(File file) throws IOException {
        super(file);
        try {
            this.randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (final IOException e) {
            // file couldn't be opened, release the parent's resources
            super.close();
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            this.randomAccessFile.close();
        }
    }

    /**
     * fetches the size of the underlying  file
     * @throws IOException - on IO error
     * @return the {@link #length}
     */
    public synchronized long refreshLength() throws IOException {
        this.length = file.length();
        // allow a new stream to be opened
        this.activeStream = null;
        return this.length;
    }

    public synchronized AppendingFileOutputStream openStream() throws IOException {
        if (this.activeStream != null) {
            throw new IOException("POP3 file cache only supports single threaded access");
        }
        this.activeStream = new AppendingFileOutputStream(this);
        return this.activeStream;
    }

    public RandomAccessFile getRandomAccessFile() {
        return randomAccessFile;
    }
}
