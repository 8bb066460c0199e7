/*
 * Pairs a wall-clock reading with a monotonic elapsed-realtime reading, both in microseconds, so
 * later times can be projected from the wall anchor using only the monotonic difference. Instances
 * travel through a Parcel as two longs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ClockTime implements Parcelable {

  public static final Creator<ClockTime> CREATOR = new Creator<ClockTime>() {
    @Override
    public ClockTime createFromParcel(Parcel source) {
      return new ClockTime(source);
    }

    @Override
    public ClockTime[] newArray(int size) {
      return new ClockTime[size];
    }
  };
  public long wallTimeMicros;
  public long monotonicMicros;

  public ClockTime() {
    this(currentWallMicros(), elapsedRealtimeMicros());
  }

  public ClockTime(long wallTimeMicros, long monotonicMicros) {
    this.wallTimeMicros = wallTimeMicros;
    this.monotonicMicros = monotonicMicros;
  }

  private ClockTime(Parcel source) {
    // Reads the wall time first and the monotonic time second, which must match the write order in
    // writeToParcel.
    this(source.readLong(), source.readLong());
  }

  public static long currentWallMicros() {
    return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
  }

  public static long elapsedRealtimeMicros() {
    // Integer division truncates sub-microsecond nanoseconds.
    return SystemClock.elapsedRealtimeNanos() / 1000;
  }

  public static ClockTime fromMillis(long elapsedMillis) {
    long elapsedMicros = TimeUnit.MILLISECONDS.toMicros(elapsedMillis);
    // Shifts the current wall time by how far the given elapsed time lies from now. With elapsed
    // realtime at 10,000,000 µs and an input of 8000 ms, the result is the current wall time minus
    // 2,000,000 µs.
    long wallMicros = currentWallMicros() + (elapsedMicros - elapsedRealtimeMicros());
    return new ClockTime(wallMicros, elapsedMicros);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public long elapsedSince(ClockTime other) {
    // Positive when the other reading was taken later than this one.
    return (other.monotonicMicros - monotonicMicros);
  }

  public long currentTimeMicros() {
    // Adds the monotonic time passed since capture to the captured wall time, so wall-clock
    // adjustments made after capture do not affect the result.
    return wallTimeMicros + elapsedMicros();
  }

  public void reset() {
    wallTimeMicros = currentWallMicros();
    monotonicMicros = elapsedRealtimeMicros();
  }

  public long elapsedMicros() {
    return elapsedSince(new ClockTime());
  }

  public long getWallTimeMicros() {
    return wallTimeMicros;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(wallTimeMicros);
    dest.writeLong(monotonicMicros);
  }
}
