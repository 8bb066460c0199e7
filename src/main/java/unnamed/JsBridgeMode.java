/*
 * Three bridge modes, each carrying the lower-case string that toString returns.
 */
package unnamed;

public enum JsBridgeMode {
   NATIVE("native"),
   JAVASCRIPT("javascript"),
   NONE("none");

   public final String value;

   private JsBridgeMode(String value) {
      this.value = value;
   }

   @Override
   public String toString() {
      return this.value;
   }
}
