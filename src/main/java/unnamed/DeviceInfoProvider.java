/*
 * Supplies device and app details. Suspend methods, which take a Continuation, fetch ad data for a
 * list of strings and the advertising id, app version and user agent. Plain getters return cached
 * ad data and hardware, OS, carrier, memory, disk and locale values.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DeviceInfoProvider {
    Object fetchAdData(List<String> list, Continuation<? super AdDataResult> continuation);

    AdDataResult getCachedAdData();

    Object getAdvertisingId(Continuation<? super String> continuation);

    Object getAppVersion(Continuation<? super String> continuation);

    Object getUserAgent(Continuation<? super String> continuation);

    String getBrand();

    String getManufacturer();

    String getModel();

    String getDeviceId();

    String getOsVersion();

    String getCarrier();

    long getTotalMemory();

    long getFreeMemory();

    long getDiskSpace();

    String getLocale();
}
