/*
 * Four levels carry long values 0 to 3 in declaration order, and allLevels builds a new array of
 * them on each call.
 */
package unnamed;

public enum TokenImpersonationLevel implements EnumWithValue<TokenImpersonationLevel> {
 Anonymous(0L),
 Identification(1L),
 Impersonation(2L),
 Delegate(3L);

 public long value;

 TokenImpersonationLevel(long value) {
  this.value = value;
 }

 public static TokenImpersonationLevel[] allLevels() {
  return new TokenImpersonationLevel[]{Anonymous, Identification, Impersonation, Delegate};
 }

 @Override
 public long getValue() {
  return this.value;
 }
}
