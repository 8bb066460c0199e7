/*
 * Converts an Event to either of two concrete event types, returning the input unchanged when it
 * already has the target type. Otherwise the fields map one to one in both directions: direction
 * to type, length to bytes and sequence to duration, with the timestamp kept.
 */
package unnamed;

/**
 * Converts TransferStat and PacketEvent from one into another.
 */
public final class EventConverter {
    public static TransferStat toEventV2(final Event event) {
        NullChecks.checkNotNull(event, "event");
        if (event instanceof TransferStat) {
            return (TransferStat) event;
        }

        // An Event that is neither a TransferStat nor a PacketEvent fails here with a
        // ClassCastException.
        final PacketEvent recvEvent = (PacketEvent) event;
        return TransferStat.create(
                recvEvent.getDirection() == PacketEvent.Direction.RECV ? TransferStat.Type.RECEIVED :
                        TransferStat.Type.SENT, recvEvent.getTimestamp())
                .setBytes(recvEvent.getLength())
                .setDuration(recvEvent.getSequence())
                .build();
    }

    public static PacketEvent toLegacyEvent(final Event event) {
        NullChecks.checkNotNull(event, "event");
        if (event instanceof PacketEvent) {
            return (PacketEvent) event;
        }

        final TransferStat sentEvent = (TransferStat) event;
        return PacketEvent.create(
                sentEvent.getDirection() == TransferStat.Type.RECEIVED ? PacketEvent.Direction.RECV :
                        PacketEvent.Direction.SENT, sentEvent.getTimestamp())
                .setLength(sentEvent.getBytes())
                .setSequence(sentEvent.getDuration())
                .build();
    }
}
