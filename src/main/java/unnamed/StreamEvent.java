/*
 * Abstract event with a direction, id, offset, sequence number, timestamp and payload, built
 * through the static create factory.
 */
package unnamed;

@Deprecated
public abstract class StreamEvent extends EventBase {
    @Deprecated
    public abstract static class Builder {
        public abstract Builder setOffset(long offset);

        public abstract StreamEvent build();

        public abstract Builder setSequenceNumber(long sequenceNumber);

        public abstract Builder setId(long id);
    }

    public enum Direction {
        SENT,
        RECV;

        Direction() {
        }
    }

    public StreamEvent() {
        super();
    }

    public static Builder create(Direction type, long id) {
        SimpleStreamEvent.Builder builder = new SimpleStreamEvent.Builder();
        // setType exists only on SimpleStreamEvent.Builder, so it is set before the result is
        // returned as the abstract Builder; offset and sequence number start at 0 and callers may
        // override them.
        return builder.setType(Checks5.checkNotNull(type, "type")).setId(id).setOffset(0L).setSequenceNumber(0L);
    }

    public abstract long getOffset();

    public abstract SortableItem getPayload();

    public abstract long getSequenceNumber();

    public abstract Direction getType();

    public abstract long getTimestamp();
}
