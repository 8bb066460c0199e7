/*
 * Holds a vendor key, a resource URL and a parameter string, and writes them into a JSONObject
 * under keys of the same names.
 */
package unnamed;

import java.net.URL;

import org.json.JSONObject;

public final class VerificationParams {
   public String vendorKey;
   public URL resourceUrl;
   public String verificationParameters;

   public final URL getResourceUrl() {
      return this.resourceUrl;
   }

   public final String getVendorKey() {
      return this.vendorKey;
   }

   public final String getVerificationParameters() {
      return this.verificationParameters;
   }

   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      JsonUtils.put(json, "vendorKey", this.vendorKey);
      // resourceUrl must be set before this call because toString is called on it. The two string
      // fields are passed as they are.
      JsonUtils.put(json, "resourceUrl", this.resourceUrl.toString());
      JsonUtils.put(json, "verificationParameters", this.verificationParameters);
      return json;
   }
}
