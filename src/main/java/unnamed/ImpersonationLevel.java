/*
 * Four impersonation levels exposed through EnumWithValue.getValue with the numeric values 0 to 3,
 * from Anonymous to Delegate.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum ImpersonationLevel implements EnumWithValue<ImpersonationLevel> {
  Anonymous(0),
  Identification(1),
  Impersonation(2),
  Delegate(3);

  public long value;

  ImpersonationLevel(long value) {
    this.value = value;
  }

  @Override
  public long getValue() {
    return value;
  }
}
