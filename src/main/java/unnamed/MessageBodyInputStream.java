package unnamed;

import jakarta.mail.FolderClosedException;
import jakarta.mail.MessagingException;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.angus.mail.iap.ConnectionException;
import org.eclipse.angus.mail.iap.ProtocolException;

// Message body (or a section of it) as an InputStream.
public class MessageBodyInputStream extends InputStream {
    public MailMessage2 message;
    public String section;
    public int offset; // start offset of next chunk
    public int size; // size of chunk to request
    /**
     * limit -1 means no limit. Otherwise no bytes at or past offset limit are requested.
     */
    public int limit;
    public boolean peek;

    public ByteSlice chunk;
    public byte[] buffer;
    public int position; // current read position in buffer
    public int count; // end of valid data in buffer
    public boolean eof; // has the end of data been reached

    /**
     * Create a MessageBodyInputStream.
     *
     * @param	message	the message
     * @param	section	the message section
     * @param	limit	maximum bytes
     */
    public MessageBodyInputStream(MailMessage2 message, String section, int limit, boolean peek) {
        this.message = message;
        this.section = section;
        this.limit = limit;
        this.peek = peek;
        this.offset = 0;
        // Every request asks for at most the message size seen at construction.
        this.size = message.getSize();
    }

    @Override
    public synchronized int available() {
        // Counts only bytes already buffered and never fetches.
        return count - position;
    }

    /**
     * Sends a noop under the message lock so a lost connection becomes an IOException wrapping
     * FolderClosedException. A ProtocolException is ignored, and an expunged message also throws.
     */
    public final void checkConnection() throws IOException {
        Object messageCacheLock = message.getLock();
        synchronized (messageCacheLock) {
            try {
                MailProtocol p = message.getProtocol();
                p.noop();
            } catch (ConnectionException cex) {
                // oops, lost connection
                throw new IOException(new FolderClosedException(message.getFolder(), cex.getMessage()));
            } catch (FolderClosedException fex) {
                // oops, lost connection AND folder got closed!
                throw new IOException(new FolderClosedException(fex.getFolder(), fex.getMessage()));
            } catch (ProtocolException pex) {
                // ignored
            }
        }

        if (message.isExpunged()) {
            throw new IOException(new MessagingException());
        }
    }

    /**
     * mark the message as 'SEEN' unless peeking.
     */
    public final void markSeen() {
        if (peek) {
            return;
        }

        // Set SEEN flag unless the folder's mode is 1
        try {
            MailFolder f = message.getFolder();
            // A failure to set the flag is ignored, so reading the body continues.
            if (f != null && f.getMode() != 1 &&
                    !message.hasFlag(MailFlags.Flag.SEEN)) {
                message.setFlag(MailFlags.Flag.SEEN, true);
            }
        } catch (MessagingException ex) {
            // ignore it
        }
    }

    /**
     * fetch the next chunk of data.
     */
    public final void fillBuffer() throws IOException {
        // see if there's anything left
        if (!eof && (limit == -1 || offset < limit)) {
            int size;

            if (chunk == null) {
                // One chunk of size + 64 bytes is allocated and reused for every fetch until end
                // of data.
                chunk = new ByteSlice(this.size + 64);
            }

            BodyResponse part;
            ByteSlice data;
            int start; // copy of offset
            int length;

            Object messageCacheLock = message.getLock();
            synchronized (messageCacheLock) {
                try {
                    MailProtocol p = message.getProtocol();
                    if (message.isExpunged()) {
                        throw new IOException(new MessagingException("No content for expunged message"));
                    }
                    int seqnum = message.getMessageNumber();

                    size = this.size;
                    // The request is trimmed to the limit. For example, limit 100, offset 80 and
                    // size 50 asks for 20 bytes.
                    if (limit != -1 && offset + size > limit) {
                        size = limit - offset;
                    }

                    if (peek) {
                        part = p.peekBody(seqnum, section, offset, size, chunk);
                    } else {
                        part = p.fetchBody(seqnum, section, offset, size, chunk);
                    }
                    // A missing response or content becomes an empty slice that yields no bytes.
                    if (part == null || (data = part.getContent()) == null) {
                        checkConnection(); // detailed check
                        data = new ByteSlice(0);
                    }
                } catch (ProtocolException pex) {
                    checkConnection(); // detailed check
                    throw new IOException(pex.getMessage());
                } catch (FolderClosedException fex) {
                    throw new IOException(new FolderClosedException(fex.getFolder(), fex.getMessage()));
                }
            }

            // Runs after the message lock is released, and only on the first fetch.
            if (offset == 0) {
                markSeen(); // done lazily on first access of the body
            }

            // stow copies of buffer values
            buffer = data.getBytes();
            position = data.getOffset();
            start = offset;
            length = data.getLength();

            int partOrigin;

            if (part != null) {
                partOrigin = part.getOrigin();
            } else {
                partOrigin = start;
            }

            // bytes of this chunk that are taken
            int assigned = 0;

            // A response starting elsewhere than the requested offset ends the stream with nothing
            // taken. A negative origin is accepted only for the first chunk, where any length
            // other than size ends it.
            if (partOrigin >= 0) {
                if (partOrigin != start) {
                    eof = true;
                } else {
                    // A response shorter than requested means no more data follows.
                    eof = length < size;
                    assigned = length;
                }
            } else {
                if (start != 0) {
                    eof = true;
                } else {
                    eof = length != size;
                    assigned = length;
                }
            }

            // Only the assigned bytes after position are readable, and offset moves by the same
            // amount.
            count = position + assigned;
            offset = start + assigned;
        } else {
            // reached end of data
            if (offset == 0) {
                // An empty or zero-limit body is still marked seen here.
                markSeen();
            }
            // At end of data the reusable chunk is dropped.
            chunk = null;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // This locks this object before fillBuffer takes the message lock. Keep that order
        // wherever both locks are held.
        synchronized (this) {
            int avail = count - position;
            if (avail <= 0) {
                fillBuffer();
                avail = count - position;
                if (avail <= 0) {
                    return -1;
                }
            }
            // Returns at most what the current chunk holds, so a call can return fewer than len
            // bytes.
            int copylen = Math.min(avail, len);
            System.arraycopy(buffer, position, b, off, copylen);
            position += copylen;
            return copylen;
        }
    }

    @Override
    public int read() throws IOException {
        synchronized (this) {
            if (position >= count) {
                fillBuffer();
                if (position >= count) {
                    return -1;
                }
            }
            // Masks to 0–255 so a data byte is never confused with the -1 end marker.
            return buffer[position++] & 0xff;
        }
    }

    /**
     * Reads into the given array, starting at its beginning.
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }
}
