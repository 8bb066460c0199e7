/*
 * Lists which capability and transport codes a network request holds. From API 31 on, the results
 * come straight from the API 31 helper. On earlier versions each candidate code in a fixed table
 * is checked one by one, and the matches are collected into an int array.
 */
package unnamed;

import android.net.NetworkRequest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;

public final class NetworkCapabilityIds {
  public static final int[] FALLBACK_CODES = {13, 15, 14};

  public static final int[] getFallbackCodes() {
    return FALLBACK_CODES;
  }

  public static final int[] getCapabilities(NetworkRequest request) {
    // Dereferences the request so that a null argument fails here with NullPointerException.
    request.getClass();
    if (Build.VERSION.SDK_INT >= 31) {
      return NetworkRequestsApi31.INSTANCE.capabilities(request);
    }
    // The result keeps this table's order, not ascending code order.
    int[] CODES = {17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9};
    Collection<Integer> matching = new ArrayList<>();
    for (int it : CODES) {
      if (!NetworkRequests.INSTANCE.hasCapability(request, it)) continue;
      matching.add(it);
    }
    return CollectionUtils4.toIntArray(matching);
  }

  public static final int[] getTransports(NetworkRequest request) {
    request.getClass();
    if (Build.VERSION.SDK_INT >= 31) {
      return NetworkRequestsApi31.INSTANCE.transportTypes(request);
    }
    int[] CODES = {2, 0, 3, 6, 10, 9, 8, 4, 1, 5};
    Collection<Integer> matching = new ArrayList<>();
    for (int it : CODES) {
      if (!NetworkRequests.INSTANCE.hasTransport(request, it)) continue;
      matching.add(it);
    }
    return CollectionUtils4.toIntArray(matching);
  }
}
