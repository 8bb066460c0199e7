/*
 * Holds the settings of one notification: tag, counters, flags, timing values, four PendingIntents
 * and an extras map. The constructor and the static create factory store their arguments without
 * any checks. Every field except dirty is final and set once.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.Map;

public class NotificationEntry {
  /**
   * The only mutable field; it starts false on each new entry.
   */
  public boolean dirty = false;
  public final String tag;
  public final int count;
  public final int index;
  public final int flags;
  public final Integer code;
  public final int level;
  public final long startTime;
  public final long endTime;
  public final long interval;
  public final long timeout;
  public final PendingIntent openIntent;
  public final PendingIntent closeIntent;
  public final PendingIntent snoozeIntent;
  public final PendingIntent dismissIntent;
  /**
   * The map reference is stored as passed in, so later changes the caller makes to that map show
   * through here.
   */
  public final Map extras;

  public NotificationEntry(String tag, int count, int index, int flags, Integer code, int level, long startTime, long endTime, long interval, long timeout, PendingIntent openIntent, PendingIntent closeIntent, PendingIntent snoozeIntent, PendingIntent dismissIntent, Map extras) {
    this.tag = tag;
    this.count = count;
    this.index = index;
    this.flags = flags;
    this.code = code;
    this.level = level;
    this.startTime = startTime;
    this.endTime = endTime;
    this.interval = interval;
    this.timeout = timeout;
    this.openIntent = openIntent;
    this.closeIntent = closeIntent;
    this.snoozeIntent = snoozeIntent;
    this.dismissIntent = dismissIntent;
    this.extras = extras;
  }

  /**
   * Forwards every argument, in the same order, to the constructor, so a swap of two parameters of
   * the same type would go unnoticed.
   */
  public static NotificationEntry create(String tag, int count, int index, int flags, Integer code, int level, long startTime, long endTime, long interval, long timeout, PendingIntent openIntent, PendingIntent closeIntent, PendingIntent snoozeIntent, PendingIntent dismissIntent,  Map extras) {
    return new NotificationEntry(tag, count, index, flags, code, level, startTime, endTime, interval, timeout, openIntent, closeIntent, snoozeIntent, dismissIntent, extras);
  }

  public int getCount() {
    return this.count;
  }
}
