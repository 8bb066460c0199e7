/*
 * Abstract base for a mail message within a folder and store: subclasses supply the dates, subject
 * and body, while this class keeps the message number, owning folder, store and a seen flag. The
 * folder constructor takes its store from the folder's own store. The store-only constructor
 * leaves the folder null and the number 0, and the no-argument constructor leaves all of them
 * unset. The nested RecipientType provides To, Cc and Bcc constants that come back as the same
 * shared instances after deserialization.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.io.InvalidObjectException;
import java.io.Serializable;
import java.util.Date;

public abstract class AbstractMessageHandler2 implements MailPart {
    public int messageNumber;
    public AbstractMailFolder folder;
    public boolean seen;
    public MailStore store;

    /**
     * Wraps the flag in a new body part and passes it to the subclass's setBody, so what actually
     * changes depends entirely on that implementation.
     */
    public void addRecipient(MailBodyPart.Flag flag, boolean set) {
        setBody(new MailBodyPart(flag), set);
    }

    public abstract Date getReceivedDate() throws MessagingException;

    public abstract Date getSentDate() throws MessagingException;

    public abstract String getSubject() throws MessagingException;

    public abstract void setBody(MailBodyPart mailBodyPart, boolean set);

    /**
     * Reads folder.store.mailStore, so folder must be non-null and already have its store wired;
     * the defaults assigned first are overwritten right away.
     */
    public AbstractMessageHandler2(AbstractMailFolder folder, int msgno) {
        this.messageNumber = 0;
        this.seen = false;
        this.folder = null;
        this.store = null;
        this.folder = folder;
        this.messageNumber = msgno;
        this.store = folder.store.mailStore;
    }

    public AbstractMessageHandler2(MailStore store) {
        this.messageNumber = 0;
        this.seen = false;
        this.folder = null;
        this.store = null;
        this.store = store;
    }

    public AbstractMessageHandler2() {
        this.messageNumber = 0;
        this.seen = false;
        this.folder = null;
        this.store = null;
    }

    public boolean isSeen() {
        return this.seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public abstract MailBodyPart getBody() throws MessagingException;

    public static class RecipientType implements Serializable {
        private static final long serialVersionUID = -7479791750606340008L;
        public static final RecipientType TO = new RecipientType("To");
        public static final RecipientType CC = new RecipientType("Cc");
        public static final RecipientType BCC = new RecipientType("Bcc");
        public String type;

        public RecipientType(String type) {
            this.type = type;
        }

        /**
         * Swaps a deserialized copy for the matching shared constant, so identity comparisons
         * against TO, CC and BCC keep working; any other type string fails deserialization with
         * InvalidObjectException.
         */
        public Object readResolve() throws InvalidObjectException {
            if (this.type.equals("To")) {
                return TO;
            }
            if (this.type.equals("Cc")) {
                return CC;
            }
            if (this.type.equals("Bcc")) {
                return BCC;
            }
            throw new InvalidObjectException("Attempt to resolve unknown RecipientType: " + this.type);
        }

        @Override
        public String toString() {
            return this.type;
        }
    }

    public AbstractMailFolder getFolder() {
        return this.folder;
    }

    /**
     * Stays 0 when the handler was built without a folder.
     */
    public int getMessageNumber() {
        return this.messageNumber;
    }
}
