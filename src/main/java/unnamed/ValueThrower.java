/*
 * Always throws zzdh whose message is "Integer value " followed by the value and then the suffix.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzdh;

public final class ValueThrower {
   public static final void throwIntegerValue(long value, Object suffix) throws zzdh {
      throw new zzdh("Integer value " + value + suffix);
   }
}
