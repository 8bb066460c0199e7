/*
 * Builds a NetworkRequest for a MeterType, or returns null for NOT_REQUIRED. The same base
 * capabilities are always added and removed, then the meter type may add one capability or
 * transport.
 */
package unnamed;

import android.net.NetworkRequest;
import android.os.Build;

public final class NetworkRequestFactory {
 public static final NetworkRequest createRequest(MeterType meterType) {
  if (meterType == MeterType.NOT_REQUIRED) {
   return null;
  }

  NetworkRequest.Builder builder = new NetworkRequest.Builder()
    .addCapability(12)
    .addCapability(16)
    .removeCapability(15)
    .removeCapability(13);
  // On API 30 and up, TEMPORARILY_UNMETERED adds capability 25; below 30 it reaches the switch,
  // whose default adds nothing.
  if (Build.VERSION.SDK_INT < 30 || meterType != MeterType.TEMPORARILY_UNMETERED) {
   switch (meterType) {
    case METERED:
     builder.addTransportType(0);
     break;
    case UNMETERED:
     builder.addCapability(11);
     break;
    case NOT_ROAMING:
     builder.addCapability(18);
     break;
    default:
     break;
   }
  } else {
   builder.addCapability(25);
  }
  return builder.build();
 }
}
