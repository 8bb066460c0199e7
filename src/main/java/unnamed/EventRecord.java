/*
 * Abstract record of a label, a timestamp and a duration in milliseconds. builder() returns an
 * EventRecordImpl.Builder whose setters chain and whose build() creates the record.
 */
package unnamed;

public abstract class EventRecord {
  public abstract String getLabel();

  public abstract long getTimestamp();

  public abstract long getDurationMillis();

  public static EventRecord.Builder builder() {
    return new EventRecordImpl.Builder();
  }


  public abstract static class Builder {
    public abstract EventRecord.Builder setLabel(String label);

    public abstract EventRecord.Builder setTimestamp(long timestamp);

    public abstract EventRecord.Builder setDurationMillis(long durationMillis);

    public abstract EventRecord build();
  }
}
