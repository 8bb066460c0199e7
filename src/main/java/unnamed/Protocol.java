/*
 * URL schemes with their lowercase ids. matches compares case-insensitively, so "HTTPS" matches
 * HTTPS, and toString gives the id.
 */
package unnamed;

public enum Protocol {
   HTTP("http"),
   HTTPS("https");

   public final String id;

   Protocol(String id) {
      this.id = Checks5.checkNotNull(id, "id");
   }

   public boolean matches(String value) {
      return this.id.equalsIgnoreCase(value);
   }

   @Override
   public String toString() {
      return this.id;
   }
}
