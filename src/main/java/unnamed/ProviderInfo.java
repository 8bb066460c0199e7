/*
 * Plain holder of a provider's name, URL, type and source; the fields are public and mutable, and
 * the getters only read them.
 */
package unnamed;

public class ProviderInfo {
   public String name;
   public ViewWeakRef type;
   public String url;
   public AdOverlayReason source;

   public String getUrl() {
      return this.url;
   }

   public String getName() {
      return this.name;
   }

   public AdOverlayReason getSource() {
      return this.source;
   }

   public ViewWeakRef getType() {
      return this.type;
   }
}
