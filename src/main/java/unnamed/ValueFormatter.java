/*
 * Scheduler2 that also turns a long time value into a String.
 */
package unnamed;

/** @noinspection ALL*/
public interface ValueFormatter
  extends Scheduler2 {
  String format(long time);
}
