/*
 * Abstract cache settings, read through getters and built with a Builder whose concrete form comes
 * from CacheConfigImpl.Builder; DEFAULT is one shared preset, built once when the class loads.
 */
package unnamed;

public abstract class CacheConfig {
    public static Builder builder() {
        return new CacheConfigImpl.Builder();
    }

    /**
     * Preset values: max size 10 * 1024 * 1024 = 10,485,760, 200 entries, queue limit 10,000,
     * expiry 7 * 86,400,000 = 604,800,000 ms (seven days, within int range), buffer size 80 * 1024
     * = 81,920.
     */
    public static final CacheConfig DEFAULT =
            CacheConfig.builder().setMaxSize(10 * 1024 * 1024)
                    .setMaxEntries(200).setQueueLimit(10_000)
                    .setExpireAfterMillis(7 * 86400_000).setBufferSize(80 * 1024)
                    .build();


    public abstract static class Builder {
        public abstract Builder setMaxSize(long maxSize);

        public abstract Builder setMaxEntries(int maxEntries);

        public abstract Builder setQueueLimit(int queueLimit);

        public abstract Builder setExpireAfterMillis(long expireAfterMillis);

        public abstract Builder setBufferSize(int bufferSize);


        public abstract CacheConfig build();
    }

    public abstract long getMaxSize();

    public abstract int getMaxEntries();

    public abstract int getQueueLimit();

    public abstract long getExpireAfterMillis();

    public abstract int getBufferSize();
}
