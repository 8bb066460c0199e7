/*
 * An immutable value holding a version number, an entry point, a list of extra file names and a
 * type string. Its equals, hashCode and toString cover all four fields.
 */
package unnamed;

import java.util.List;

public final class WebViewConfiguration {
   public final int version;
   public final String entryPoint;
   public final List<String> additionalFiles;
   public final String type;

   public WebViewConfiguration(int version, String entryPoint, List<String> additionalFiles, String type) {
      // Calling getClass() on null throws NullPointerException, so the constructor rejects null
      // for the three reference arguments. version is a primitive and needs no check.
      entryPoint.getClass();
      additionalFiles.getClass();
      type.getClass();
      this.version=version;
      this.entryPoint=entryPoint;
      this.additionalFiles=additionalFiles;
      this.type=type;
   }

   public final int getVersion() {
      return version;
   }

   public final String getEntryPoint() {
      return entryPoint;
   }

   /**
    * Returns the same list object passed to the constructor.
    */
   public final List<String> getAdditionalFiles() {
      return additionalFiles;
   }

   public final String getType() {
      return type;
   }

   @Override
   public String toString() {
      return "WebViewConfiguration(version=" + this.version + ", entryPoint=" + this.entryPoint + ", additionalFiles=" + this.additionalFiles + ", type=" + this.type + ")";
   }

   @Override
   public int hashCode() {
      // This is a 31-multiplier chain in field order. Version 1 with field hashes 2, 3 and 4 gives
      // ((1*31+2)*31+3)*31+4 = 31810.
      var result = Integer.hashCode(this.version);
      result = result * 31 + this.entryPoint.hashCode();
      result = result * 31 + this.additionalFiles.hashCode();
      result = result * 31 + this.type.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object o) {
      if (this==o) {
         return true;
      } else if (!(o instanceof WebViewConfiguration)) {
         return false;
      } else {
         WebViewConfiguration other= (WebViewConfiguration)o;
         // The int is compared first. The remaining fields go through Objects2.equal in the same
         // order as hashCode.
         if (this.version!=other.version) {
            return false;
         } else if (!Objects2.equal(this.entryPoint, other.entryPoint)) {
            return false;
         } else if (!Objects2.equal(this.additionalFiles, other.additionalFiles)) {
            return false;
         } else {
            return Objects2.equal(this.type, other.type);
         }
      }
   }
}
