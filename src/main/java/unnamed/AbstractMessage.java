/*
 * Abstract base for a mail message that carries its number, its folder, a headers object and a
 * flag, while subclasses supply the dates, subject, sender and recipient update. Messages built
 * from a folder share that folder's store headers. RecipientType maps deserialized values back
 * onto its three constants.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.io.InvalidObjectException;
import java.io.Serializable;
import java.util.Date;

public abstract class AbstractMessage implements MimePart
{
    /**
     * Public and mutable; stays 0 when built with the no-argument or headers-only constructor.
     */
    public int msgnum = 0;
    /**
     * Backs isSaved and setSaved; starts false.
     */
    public boolean expunged = false;
    public MailFolder folder = null;
    public Headers headers = null;

    public AbstractMessage(){
    }

    public AbstractMessage(MailFolder folder, int msgnum)
    {
        this.folder = folder;
        this.msgnum = msgnum;
        // Reads folder.store, so a null folder throws NullPointerException here; the store's
        // headers reference is shared, not given to each message separately.
        this.headers = folder.store.headers;
    }

    public AbstractMessage(Headers headers)
    {
        this.headers = headers;
    }

    public abstract Date getSentDate() throws MessagingException;

    public abstract Date getReceivedDate() throws MessagingException;

    public abstract String getSubject() throws MessagingException;

    public abstract MessageFlags getFrom() throws MessagingException;

    public abstract void addRecipient(MessageFlags flags, boolean set);

    public boolean isSaved() {return this.expunged;}

    public void setSaved(boolean saved) {this.expunged = saved;}

    /**
     * @noinspection unused
     */
    public void addRecipientTyped(MessageFlags.Flag flag, boolean set) {
        // Wraps the single flag in a new MessageFlags and forwards it to the subclass's
        // addRecipient.
        this.addRecipient(new MessageFlags(flag), set);
    }

    public MailFolder getSession() {
        return this.folder;
    }

    public int getMessageNumber() {
        return this.msgnum;
    }

    /**
     * @noinspection unused
     */
    public static class RecipientType implements Serializable {
        /**
         * @noinspection unused
         */
        public static final RecipientType TO = new RecipientType("To");
        /**
         * @noinspection unused
         */
        public static final RecipientType CC = new RecipientType("Cc");
        /**
         * @noinspection unused
         */
        public static final RecipientType BCC = new RecipientType("Bcc");
        private static final long serialVersionUID = -7479791750606340008L;
        public String type;

        public RecipientType(String type) {
            this.type = type;
        }

        /**
         * Swaps a deserialized instance for the matching constant so callers can compare with ==;
         * a null type throws NullPointerException from equals.
         */
        public Object readResolve() throws InvalidObjectException {
            if (this.type.equals("To")) {
                return TO;
            } else if (this.type.equals("Cc")) {
                return CC;
            } else if (this.type.equals("Bcc")) {
                return BCC;
            } else {
                // Any other type string fails deserialization rather than producing a fourth
                // instance.
                throw new InvalidObjectException("Attempt to resolve unknown RecipientType: " + this.type);
            }
        }

        @Override
        public String toString() {
            return this.type;
        }
    }
}
