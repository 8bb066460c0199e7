/*
 * Enum with one mode, WATCH_TREE, exposing the numeric value 1 through EnumWithValue.getValue.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum FileWatchMode implements EnumWithValue<FileWatchMode> {
  WATCH_TREE(1);
  public long value;

  FileWatchMode(long value) {
    this.value = value;
  }

  @Override
  public long getValue() {
    return value;
  }
}
