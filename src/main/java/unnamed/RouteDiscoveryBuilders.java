/*
 * Wraps the Android RouteDiscoveryPreference.Builder constructor, passing the feature list and the
 * active-scan flag through unchanged.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public final class RouteDiscoveryBuilders {
  public static RouteDiscoveryPreference.Builder createBuilder(
      List routeFeatures, boolean activeScan) {
    return new RouteDiscoveryPreference.Builder(routeFeatures, activeScan);
  }
}
