/*
 * Looks up mail messages by UID and UIDs by message, and defines UidKey, a fetch item whose shared
 * constant is named UID.
 */
package unnamed;

import jakarta.mail.MessagingException;

public interface MessageStore {
    public AbstractMessage getMessage(long uid);

    public AbstractMessage[] getMessages(long[] uids) throws MessagingException;

    public long getUid(AbstractMessage message) throws MessagingException;

    public static class UidKey extends FetchOptions.Item {
        public static final UidKey UID = new UidKey("UID");

        public UidKey(String name) {
            super(name);
        }
    }
}
