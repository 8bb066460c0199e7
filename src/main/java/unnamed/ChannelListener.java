package unnamed;

/**
 * Messages arrive through onMessage, and channel shutdown through onClose.
 */
public interface ChannelListener {

    /**
     * Called with a message.
     *
     * @param message the message
     */
    void onMessage(ScheduledTask message);

    /**
     * Called when the channel closes.
     */
    void onClose();
}
