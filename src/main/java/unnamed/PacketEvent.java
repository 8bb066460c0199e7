/*
 * Abstract event describing one packet by direction, timestamp, sequence, length and payload,
 * built through an abstract Builder. create returns a PacketEventImpl.Builder with the direction
 * passed through Preconditions7.checkNotNull, size set to length, and timestamp and sequence
 * zeroed for callers to override before build.
 */
package unnamed;

@Deprecated
public abstract class PacketEvent extends BaseEvent {

  public enum Direction {
    SENT,
    RECV
  }

  public abstract Direction getDirection();

  public abstract long getTimestamp();


  public abstract long getSequence();

  public abstract long getLength();

  public abstract Version3 getPayload();


  public static Builder create(Direction type, long length) {
    return new PacketEventImpl.Builder()
      .setDirection(Preconditions7.checkNotNull(type, "type"))
      .setSize(length)
      .setTimestamp(0L)
      .setSequence(0L);
  }

  @Deprecated
  public static abstract class Builder {

    public abstract Builder setTimestamp(long value);

    public abstract Builder setSequence(long value);

    public abstract Builder setSize(long size);

    public abstract PacketEvent build();
  }
}
