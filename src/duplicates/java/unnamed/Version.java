/*
 * Holds a major.minor.revision version and parses strings into it through a shared, size-bounded
 * cache. Factory.parse first needs a non-empty value from the logger handle's createSession, and
 * the input string plus that value form the cache key. Failed parses are stored as the lazily
 * created none instance (-1, -1, -1), so a repeated bad input is not parsed again. parse then
 * turns that instance back into null by identity.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Version implements Comparable<Version> {
    public static final Factory FACTORY = new Factory(null);
    public static final Lazy<Version> INTERNER = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, Version::createNone);
    /**
     * Holds up to 1024 entries shared by every parse call; because the key includes the session
     * value, the same string can map to different results.
     */
    public static final LruCache<String, Version> CACHE = new LruCache<>(1024);

    public final int major;
    public final int minor;
    public final int revision;

    public Version(int major, int minor, int revision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Version parse(String str) {
            String expectedSteps = EncryptedMmkvStore.getLogger().getHandle().createSession();
            if (expectedSteps == null || (expectedSteps.length() == 0)) {
                expectedSteps = null;
            }
            if (expectedSteps == null) {
                return null;
            }
            // Key for cache lookup
            String originalKey = str + '\u001f' + expectedSteps;
            // Check if the value is in the cache
            LruCache<String, Version> cache = Version.getCache();
            Object cachedResult = cache.get(originalKey);
            // Double-checked lookup: the unlocked get is the fast path, and the second get under
            // the cache's lock keeps two threads from parsing and storing the same key twice.
            if (cachedResult == null) {
                synchronized (cache) {
                    cachedResult = cache.get(originalKey);
                    if (cachedResult == null) {
                        Version parsedResult = ChineseNumberParser.parseFractionWithSeparator(FACTORY, str, expectedSteps);
                        Version newValue = parsedResult != null ? parsedResult : FACTORY.getNone();
                        cache.put(originalKey, newValue);
                        cachedResult = newValue;
                    }
                }
            }
            Version versionResult = (Version) cachedResult;
            // The identity comparison works because getNone always returns the single instance
            // created by the lazy INTERNER.
            return versionResult == getNone() ? null : versionResult;
        }

        public final Version getNone() {
            return (Version) Version.getInterner().getValue();
        }
    }

    @Override
    public int compareTo(Version version) {
        // Ordering uses major, then minor; revision takes no part, so 1.2.0 and 1.2.7 compare as
        // equal.
        int compareMajorVersions = KotlinStubsKt.compareInts(this.major, version.major);
        return compareMajorVersions != 0 ? compareMajorVersions : KotlinStubsKt.compareInts(this.minor, version.minor);
    }

    public final int getRevision() {
        return this.revision;
    }

    @Override
    public String toString() {
        int minor = this.minor;
        int major = this.major;
        // Example: (2, 3, 0) prints "2.3" and (2, 0, 5) prints "2", since revision is never
        // printed and a zero minor is dropped.
        if (minor > 0) {
            return major + "." + minor;
        }
        return String.valueOf(major);
    }

    public static final LruCache getCache() {
        return CACHE;
    }

    public static final Lazy getInterner() {
        return INTERNER;
    }

    public static Version createNone() {
        return new Version(-1, -1, -1);
    }
}
