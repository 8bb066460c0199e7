/*
 * A keyed boolean whose key is built from fixed bytes and whose value is read from AppState on
 * each call to get.
 */
package unnamed;

public final class NavigationReadyFlag implements KeyedValue {
   public final String key = JvmStringsKt.bytesToString(new byte[]{
      (byte)97, (byte)100, (byte)95, (byte)97, (byte)118, (byte)97, (byte)105, (byte)108, (byte)97, (byte)98, (byte)108, (byte)101
   });

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public Boolean get() {
      return AppState.INSTANCE.isReadyToNavigate();
   }
}
