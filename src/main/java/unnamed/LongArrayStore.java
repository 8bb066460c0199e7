/*
 * Items-changed event for a mail folder that also carries a public array of timestamps. The parent
 * receives type code 2, true and a shared empty message array, so no event allocates its own empty
 * array.
 */
package unnamed;

public class LongArrayStore extends ItemsChangedEvent {
    public static final AbstractMessage[] EMPTY_ARRAY = new AbstractMessage[0];
    private static final long serialVersionUID = 2142028010250024922L;
    public long[] timestamps;

    public LongArrayStore(MailFolder mailFolder, long[] timestamps) {
        super(mailFolder, 2, true, EMPTY_ARRAY);
        this.timestamps = timestamps;
    }
}
