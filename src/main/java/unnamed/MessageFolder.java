/*
 * Declares batch and single lookup of message handlers by UID, the reverse handler-to-UID lookup,
 * and a UID field tag.
 */
package unnamed;

import jakarta.mail.MessagingException;

public interface MessageFolder {
	public class UidItem extends TagSet.FieldTag {

		public UidItem(String name) {
			super(name);
		}

		public static final UidItem UID = new UidItem("UID");

	}

	public AbstractMessageHandler2[] fetchMessages(long[] messageSetSpecification) throws MessagingException;

	public long getUid(AbstractMessageHandler2 handler) throws MessagingException;

	public AbstractMessageHandler2 getMessage(long messageUid);

}
