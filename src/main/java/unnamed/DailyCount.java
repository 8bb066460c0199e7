/*
 * A mutable snapshot of one day's counts: a day start, a raw timestamp, a file count and four
 * per-category counts. It can be filled from a key tracker, cloned, compared and hashed. Equality
 * and hashing use all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DailyCount implements CountStats, Cloneable {
  public long dayStart;
  public long timestamp;
  public int fileCount;
  public int charCount;
  public int cjkCount;
  public int langWordCount;
  public int notSignCount;

  public final long getDayStart() {
    return this.dayStart;
  }

  public final void setDayStart(long dayStart) {
    this.dayStart = dayStart;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public final int getFileCount() {
    return this.fileCount;
  }

  @Override
  public int getCharCount() {
    return this.charCount;
  }

  public void setCharCount(int charCount) {
    this.charCount = charCount;
  }

  @Override
  public int getCjkCount() {
    return this.cjkCount;
  }

  public void setCjkCount(int cjkCount) {
    this.cjkCount = cjkCount;
  }

  @Override
  public int getLangWordCount() {
    return this.langWordCount;
  }

  public void setLangWordCount(int langWordCount) {
    this.langWordCount = langWordCount;
  }

  @Override
  public int getNotSignCount() {
    return this.notSignCount;
  }

  public void setNotSignCount(int notSignCount) {
    this.notSignCount = notSignCount;
  }

  public final void copyFrom(KeyTracker tracker) {
    // The day start is derived from the tracker's start offset using the shared week rules, while
    // timestamp below keeps the unmodified offset.
    this.dayStart = WeekCalendar.getDayStartDefault(DateTimeLocationHolder.SHARED.provide().weekRules(), tracker.getStartOffset(), 0L, 2, null);
    this.timestamp = tracker.getStartOffset();
    this.fileCount = tracker.getCount();
    // The four category counts come from the tracker's four deltas, in order A to D.
    this.setCharCount(tracker.getDeltaA());
    this.setCjkCount(tracker.getDeltaB());
    this.setLangWordCount(tracker.getDeltaC());
    this.setNotSignCount(tracker.getDeltaD());
  }

  @Override
  public DailyCount clone() {
    try {
      // Every field is a primitive, so the field-by-field copy shares no mutable state with the
      // original.
      return (DailyCount) super.clone();
    } catch (CloneNotSupportedException e) {
      // This class implements Cloneable, so this branch cannot be reached; the checked exception
      // would be rethrown unchecked.
      throw sneakyThrow(e);
    }
  }

  @Override
  public String toString() {
    return "Count(dayStart=" + this.dayStart + ", timestamp=" + this.timestamp + ", fileCount=" + this.fileCount + ", charCount=" + this.getCharCount() + ", cjkCount=" + this.getCjkCount() + ", langWordCount=" + this.getLangWordCount() + ", notSignCount=" + this.getNotSignCount() + ")";
  }

  @Override
  public int hashCode() {
    // Folds the seven fields with the usual multiply-by-31 scheme, in the same order that equals
    // compares them, so equal objects always hash alike.
    int result = (((((Long.hashCode(this.dayStart) * 31 + Long.hashCode(this.timestamp)) * 31 + Integer.hashCode(this.fileCount)) * 31 + Integer.hashCode(this.getCharCount())) * 31 + Integer.hashCode(this.getCjkCount())) * 31 + Integer.hashCode(this.getLangWordCount())) * 31 + Integer.hashCode(this.getNotSignCount());
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DailyCount)) {
      return false;
    } else {
      DailyCount count = (DailyCount)other;
      // Compares fields one at a time and stops at the first difference; the last comparison
      // decides the result when all earlier fields match.
      if (this.dayStart != count.dayStart) {
        return false;
      } else if (this.timestamp != count.timestamp) {
        return false;
      } else if (this.fileCount != count.fileCount) {
        return false;
      } else if (this.getCharCount() != count.getCharCount()) {
        return false;
      } else if (this.getCjkCount() != count.getCjkCount()) {
        return false;
      } else if (this.getLangWordCount() != count.getLangWordCount()) {
        return false;
      } else {
        return this.getNotSignCount() == count.getNotSignCount();
      }
    }
  }

  public DailyCount(long dayStart, long timestamp, int fileCount, int charCount, int cjkCount, int langWordCount, int notSignCount) {
    this.dayStart = dayStart;
    this.timestamp = timestamp;
    this.fileCount = fileCount;
    this.charCount = charCount;
    this.cjkCount = cjkCount;
    this.langWordCount = langWordCount;
    this.notSignCount = notSignCount;
  }

  // Each set bit of mask replaces the matching argument with zero.
  public DailyCount(long dayStart, long timestamp, int fileCount, int charCount, int cjkCount, int langWordCount, int notSignCount, int mask, DefaultConstructorMarker marker) {
    // Bit n, counting from 1 for dayStart up to 64 for notSignCount, zeroes the argument at that
    // position; for example mask 5 zeroes dayStart and fileCount and keeps the rest.
    this((mask & 1) != 0 ? 0L : dayStart, (mask & 2) != 0 ? 0L : timestamp, (mask & 4) != 0 ? 0 : fileCount, (mask & 8) != 0 ? 0 : charCount,
        (mask & 16) != 0 ? 0 : cjkCount, (mask & 32) != 0 ? 0 : langWordCount, (mask & 64) != 0 ? 0 : notSignCount);
  }

  public DailyCount() {
    // Mask 127 sets all seven bits, so every field starts at zero whatever values are passed.
    this(0L, 0L, 0, 0, 0, 0, 0, 127, null);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable propagates unchanged; the return
    // type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
