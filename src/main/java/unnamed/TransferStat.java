/*
 * Abstract record of one transfer: its direction, byte count, duration and timestamp. create()
 * starts a TransferStatImpl builder with the direction and timestamp set and bytes and duration
 * zeroed, and callers adjust those values before build().
 */
package unnamed;

public abstract class TransferStat extends BaseTransferStat {

    public enum Direction {
        SENT,
        RECEIVED
    }

    public abstract Direction getDirection();
    public abstract long getBytes();
    public abstract long getDuration();
    public abstract long getTimestamp();

    /**
     * direction must be non-null; Preconditions7 checks it under the label "type" before it is
     * set.
     */
    public static Builder create(Direction direction, long time) {
        return new TransferStatImpl.Builder()
                .setDirection(Preconditions7.checkNotNull(direction, "type"))
                .setTimestamp(time)
                .setBytes(0L)
                .setDuration(0L);
    }

    public abstract static class Builder {
        public abstract Builder setBytes(long bytes);
        public abstract TransferStat build();
        public abstract Builder setDuration(long duration);
        public abstract Builder setTimestamp(long timestamp);
    }

}
