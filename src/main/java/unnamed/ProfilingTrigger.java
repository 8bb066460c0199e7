/*
 * Immutable value holding a trigger code and two heap-dump flags, with a Builder that records
 * which properties were set. equals compares field values with any FileKind.Triggers.Trigger, and
 * hashCode mixes the same three fields, so equal objects hash alike.
 */
package unnamed;

public final class ProfilingTrigger extends FileKind.Triggers.Trigger {

  public ProfilingTrigger(int trigger, boolean isHeapDumpCollectionEnabled, boolean wasHeapDumpGenerated) {
    this.trigger = trigger;
    this.heapDumpCollectionEnabled = isHeapDumpCollectionEnabled;
    this.heapDumpGenerated = wasHeapDumpGenerated;
  }

  public final int trigger;
  public final boolean heapDumpCollectionEnabled;
  public final boolean heapDumpGenerated;

  @Override
  public int trigger() {
    return trigger;
  }

  @Override
  public boolean heapDumpCollectionEnabled() {
    return heapDumpCollectionEnabled;
  }

  @Override
  public boolean heapDumpGenerated() {
    return heapDumpGenerated;
  }

  @Override
  public String toString() {
    return "ProfilingTrigger{"
        + "trigger=" + trigger
        + ", isHeapDumpCollectionEnabled=" + heapDumpCollectionEnabled
        + ", wasHeapDumpGenerated=" + heapDumpGenerated
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing through the accessors lets an instance equal other Trigger implementations that
    // hold the same three values.
    if (o instanceof FileKind.Triggers.Trigger) {
      FileKind.Triggers.Trigger that = (FileKind.Triggers.Trigger) o;
      return (this.trigger == that.trigger())
           && (this.heapDumpCollectionEnabled == that.heapDumpCollectionEnabled())
           && (this.heapDumpGenerated == that.heapDumpGenerated());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs one field; booleans contribute 1231 for true and
    // 1237 for false, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.trigger;
    h$ *= 1000003;
    h$ ^= this.heapDumpCollectionEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.heapDumpGenerated ? 1231 : 1237;
    return h$;
  }

  public static final class Builder extends FileKind.Triggers.Trigger.BaseBuilder {
    public int trigger;
    public boolean heapDumpCollectionEnabled;
    public boolean heapDumpGenerated;
    /**
     * Bit mask of properties set so far: 1 trigger, 2 heap-dump collection, 4 heap-dump generated;
     * 7 means all three are set.
     */
    public byte setBits;

    @Override
    public FileKind.Triggers.Trigger.BaseBuilder setTrigger(int trigger) {
      this.trigger = trigger;
      setBits |= 1;
      return this;
    }

    @Override
    public FileKind.Triggers.Trigger.BaseBuilder setHeapDumpCollectionEnabled(boolean isHeapDumpCollectionEnabled) {
      this.heapDumpCollectionEnabled = isHeapDumpCollectionEnabled;
      setBits |= 2;
      return this;
    }

    @Override
    public FileKind.Triggers.Trigger.BaseBuilder setHeapDumpGenerated(boolean wasHeapDumpGenerated) {
      this.heapDumpGenerated = wasHeapDumpGenerated;
      setBits |= 4;
      return this;
    }

    @Override
    public FileKind.Triggers.Trigger build() {
      // Any unset property makes build log the missing names and return null; e.g. calling only
      // setTrigger and setHeapDumpGenerated leaves setBits at 5, and the message names
      // isHeapDumpCollectionEnabled.
      if (setBits != 7) {
        StringBuilder missing = new StringBuilder();
        if ((setBits & 1) == 0) {
          missing.append(" trigger");
        }
        if ((setBits & 2) == 0) {
          missing.append(" isHeapDumpCollectionEnabled");
        }
        if ((setBits & 4) == 0) {
          missing.append(" wasHeapDumpGenerated");
        }
        Logger4.log("Missing required properties:", missing);
        return null;
      }
      return new ProfilingTrigger(
          this.trigger,
          this.heapDumpCollectionEnabled,
          this.heapDumpGenerated);
    }
  }

}
