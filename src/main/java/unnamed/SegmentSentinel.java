/*
 * Helpers for a value that holds either a segment or the shared sentinel from SentinelHolder:
 * isSentinel tests by identity, and asSegment casts to a segment but fails on the sentinel.
 */
package unnamed;

public final class SegmentSentinel<S extends AbstractRefCountedPointer<S>> {


    public static <S extends AbstractRefCountedPointer<S>> Object cast(final Object value) {
        return value;
    }

    public static final boolean isSentinel(final Object value) {
        return value == SentinelHolder.getSentinel();
    }

    public static final AbstractRefCountedPointer asSegment(final Object value) {
        if (value == SentinelHolder.getSentinel()) {
            Errors3.fail("Does not contain segment");
            return null;
        } else {
            // A null value throws NullPointerException here instead of being returned.
            value.getClass();
            return (AbstractRefCountedPointer) value;
        }
    }
}
