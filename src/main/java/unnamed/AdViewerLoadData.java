/*
 * Immutable value holding the four strings needed to load an ad viewer: a web view URL, the ad
 * data, an impression configuration and a refresh token. Equality, hashing and the string form all
 * use these four fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewerLoadData {
   public final String webViewUrl;
   public final String adData;
   public final String impressionConfiguration;
   public final String adDataRefreshToken;

   public AdViewerLoadData(String webViewUrl, String adData, String impressionConfiguration, String adDataRefreshToken) {
      super();
      this.webViewUrl = webViewUrl;
      this.adData = adData;
      this.impressionConfiguration = impressionConfiguration;
      this.adDataRefreshToken = adDataRefreshToken;
   }

   public final String getWebViewUrl() {
      return this.webViewUrl;
   }

   @Override
   public boolean equals(Object o) {
      // Fields are checked in declaration order and the first mismatch returns false;
      // Intrinsics.areEqual treats two nulls as equal.
      if (this == o) {
         return true;
      } else {
         if (!(o instanceof AdViewerLoadData)) {
            return false;
         } else {
            AdViewerLoadData other = (AdViewerLoadData)o;
            if (!Intrinsics.areEqual(this.webViewUrl, other.webViewUrl)) {
               return false;
            } else if (!Intrinsics.areEqual(this.adData, other.adData)) {
               return false;
            } else if (!Intrinsics.areEqual(this.impressionConfiguration, other.impressionConfiguration)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.adDataRefreshToken, other.adDataRefreshToken);
            }
         }
      }
   }

   public final String getAdData() {
      return this.adData;
   }

   @Override
   public int hashCode() {
      // Combines the field hashes with multiplier 31 in the same order as equals, so equal objects
      // hash alike; for field hashes a, b, c and d the result is ((a*31+b)*31+c)*31+d.
      return (((this.webViewUrl.hashCode() * 31 + this.adData.hashCode()) * 31 + this.impressionConfiguration.hashCode()) * 31) + this.adDataRefreshToken.hashCode();
   }

   public final String getAdDataRefreshToken() {
      return this.adDataRefreshToken;
   }

   @Override
   public String toString() {
      // Prints every field by name in the form ClassName(field=value, ...), including the refresh
      // token.
      return "AdViewerLoadData(webViewUrl="
         + this.webViewUrl
         + ", adData="
         + this.adData
         + ", impressionConfiguration="
         + this.impressionConfiguration
         + ", adDataRefreshToken="
         + this.adDataRefreshToken
         + ")";
   }

   public final String getImpressionConfiguration() {
      return this.impressionConfiguration;
   }
}
