/*
 * Holds an ordered, synchronized list of owned body parts plus a content type, defaulting to
 * multipart/mixed. Parts are added one by one or copied from a source, and each added part is told
 * this container owns it.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.util.Vector;

public abstract class Multipart {
    public MailPart dataSource;
    public String contentType = "multipart/mixed";
    public Vector<OwnedBase> parts = new Vector<>();
    public final ContentTransferCodec lock = ContentTransferCodec.getInstance();

    public int getCount() throws MessagingException {
        synchronized (this) {
            // A null list counts as zero parts.
            return parts == null ? 0 : parts.size();
        }
    }

    public synchronized void setMultipart(MultipartSource mp) throws MessagingException {
        contentType = mp.getContentType();
        int count = mp.getCount();
        // Copies the source's content type first, then appends each part in index order after any
        // parts already present.
        for (int i = 0; i < count; i++)
            addBodyPart(mp.getBodyPart(i));
    }

	public synchronized void addBodyPart(OwnedBase part) throws MessagingException {
        if (parts == null) parts = new Vector<>();
        parts.addElement(part);
        part.setOwner(this);
    }

    public synchronized void setDataSource(MailPart mailPart) {
        dataSource = mailPart;
    }

    public synchronized OwnedBase getBodyPart(int index) throws MessagingException {
        if (parts == null) {
            throw new IndexOutOfBoundsException("No such BodyPart");
        } else {
		    // Out-of-range indexes throw from Vector itself.
		    return parts.elementAt(index);
		}
    }

    public synchronized String getContentType() {
        return contentType;
    }
}
