package unnamed;

import jakarta.mail.FolderClosedException;
import jakarta.mail.MessagingException;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.angus.mail.iap.ConnectionException;
import org.eclipse.angus.mail.iap.ProtocolException;

/**
 * Input stream that fetches a part of a message from the server in chunks.
 */
public class ChunkedInputStream2 extends InputStream {
    public Folder folder;
    public ChunkBuffer accumulator;

    public byte[] buffer;

    public int position;
    public int count;

    public boolean eof;
    public String partNumber;

    // maximum number of bytes to read, or -1 to read all available bytes
    public int limit;
    public int fetched;

    public int size;

    public boolean peek;

    /**
     * Create a ChunkedInputStream to read the given part of the message.
     * If limit is -1, all data will be read.
     *
     * @param folder     the Folder
     * @param partNumber the body part number
     * @param limit      the max number of bytes to read
     * @param peek       uses BODY.PEEK if true
     */
    public ChunkedInputStream2(Folder folder, String partNumber, int limit, boolean peek) {
        this.folder = folder;
        this.partNumber = partNumber;
        this.limit = limit;
        this.peek = peek;

        this.fetched = 0;

        this.size = folder.getMessageCount();
    }

    @Override
    public synchronized int available() {
        return count - position;
    }

    /**
     * Check the connection to make sure it's OK.  Check for
     * connection and folder closures.
     */
    public final void checkConnection() throws IOException {
        synchronized (folder.getLock()) {
            ApiStub protocol;
            try {
                protocol = folder.getProtocol();
                protocol.resetVolatile();
            } catch (ConnectionException cex) {
                throw new IOException(new FolderClosedException(folder.getMailFolder(), cex.getMessage()));
            } catch (FolderClosedException fex) {
                throw new IOException(new FolderClosedException(fex.getFolder(), fex.getMessage()));
            } catch (ProtocolException pex) {
                // ignored
            }
        }
        // and now check this message
        if (folder.isExpunged())
            throw new IOException(new MessagingException());
    }

    public final void markSeen() {
        if (!peek) {
            try {
                AbstractMailFolder folder = this.folder.getMailFolder();
                if (folder != null && folder.getMode() != 1 &&
                        !this.folder.isFlagSet(MessageFlags.Flag.SEEN)) {
                    this.folder.setFlag(MessageFlags.Flag.SEEN, true);
                }
            } catch (MessagingException mex) { /* ignore */ }
        }
    }

    public final void fillBuffer() throws IOException {
        if ((eof) || (limit != -1 && fetched >= limit)) {
            if (fetched == 0)
                markSeen();

            accumulator = null;
            return;
        }

        if (accumulator == null) {
            accumulator = new ChunkBuffer(size + 64);
        }

        ResponseHolder r = null;
        ChunkBuffer b = null;
        int cnt = 0;
        int chunkSize;

        synchronized (folder.getLock()) {
            try {
                ApiStub protocol = folder.getProtocol();

                // recheck now that we hold the lock
                if (folder.isExpunged())
                    throw new IOException(new MessagingException("No content for expunged message"));

                int msgno = folder.getMessageNumber();

                // don't fetch past the limit
                chunkSize = size;
                if (limit != -1 && fetched + size > limit)
                    chunkSize = limit - fetched;
                if (peek)
                    r = protocol.createProtected(msgno, partNumber, fetched, chunkSize, accumulator);
                else
                    r = protocol.createNative(msgno, partNumber, fetched, chunkSize, accumulator);
            } catch (ProtocolException pex) {
                checkConnection();

                throw new IOException(pex.getMessage());
            } catch (FolderClosedException fex) {
                throw new IOException(new FolderClosedException(fex.getFolder(), fex.getMessage()));
            }

            // if we got a response, get the data.

            if (r != null) {
                b = r.getBody();
            }
            if (b == null) {
                // something has failed, see if the connection is still OK
                checkConnection();
                b = new ChunkBuffer(0);
            }
        }

        if (fetched == 0)
            markSeen(); // mark the message as SEEN

        buffer = b.getBuffer();
        position = b.getOffset();
        cnt = b.getLength();

        // data is only used if it starts where the previous chunk ended
        int origin = (r != null ? r.getStatusCode() : fetched);

        if (origin < 0) {
            if (fetched == 0) {
                eof = cnt != chunkSize;
            } else {
                cnt = 0;
                eof = true;
            }
        } else if (origin == fetched) {
            eof = cnt < chunkSize;
        } else {
            cnt = 0;
            eof = true;
        }

        // set end of data pointer
        count = position + cnt;

        fetched += cnt;
    }

    @Override
    public int read() throws IOException {
        synchronized (this) {
            if (position >= count) {
                fillBuffer();
                if (position >= count)
                    return -1;
            }
            return buffer[position++] & 0xff;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        synchronized (this) {
            int avail = count - position;
            if (avail <= 0) {
                fillBuffer();
                avail = count - position;
                if (avail <= 0)
                    return -1;
            }
            int cnt = Math.min(avail, len);
            System.arraycopy(buffer, position, b, off, cnt);
            position += cnt;
            return cnt;
        }
    }
}
