/*
 * Implements a channel that keeps a mutable ChannelSettings next to the metadata flag passed to
 * BaseChannel.
 */
package unnamed;

@Deprecated
public class SettingsHolder extends BaseChannel {

    public ChannelSettings settings;

    public SettingsHolder(final boolean metadataEnabled, final ChannelSettings settings) {
      super(metadataEnabled);
      this.settings = settings;
    }

    public ChannelSettings getSettings() {
      return settings;
    }
}
