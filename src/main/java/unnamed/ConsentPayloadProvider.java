/*
 * Returns stored consent bytes as a ByteString, or null when consent settings are disabled or
 * nothing is stored.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ConsentPayloadProvider implements ConsentProvider {
    public final InitState settings;
    public final ByteStore storage;

    @Override
    public ByteString getConsentPayload(boolean bool) {
        if (!this.settings.getConfig().getConsentSettings().isEnabled()) {
            return null;
        }
        // The flag picks the chunk: true reads chunk 0 and false reads chunk 1, and a missing
        // chunk yields null.
        byte[] chunk = this.storage.readChunk(!bool ? 1 : 0);
        if (chunk != null) {
            return ByteString.copyFrom(chunk);
        }
        return null;
    }

    public ConsentPayloadProvider(InitState initConfig, ByteStore byteStore) {
        initConfig.getClass();
        byteStore.getClass();
        this.settings = initConfig;
        this.storage = byteStore;
    }
}
