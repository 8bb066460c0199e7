/*
 * The single constant WATCH_TREE carries long value 1, and allValues returns a new array on each
 * call.
 */
package unnamed;

public enum WatchMode implements EnumWithValue<WatchMode> {
 WATCH_TREE(1L);

 public long value;

 WatchMode(long value) {
  this.value = value;
 }

 public static WatchMode[] allValues() {
  return new WatchMode[]{WATCH_TREE};
 }

 @Override
 public long getValue() {
  return this.value;
 }
}
