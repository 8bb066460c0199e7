/*
 * Interface over Config for adding and removing ChannelHandle listeners, and for stopping.
 */
package unnamed;

public interface PlayerListener extends Config {

    void addListener(ChannelHandle listener);

    void stop();

    void removeListener(ChannelHandle listener);
}
