/*
 * Decides whether it is night now, preferring sun times at the device's last known location and
 * falling back to the clock. getInstance keeps one instance for the process, bound to the
 * application context. isNight reuses a cached answer until it expires. When the cache has
 * expired, it takes the newer of the network and GPS fixes the app has permission to read and runs
 * SunCalculator for 24 hours ago, now and 24 hours ahead. It then stores today's status with an
 * expiry one minute after a chosen sun time. Without any location it answers from the hour and
 * leaves the cache untouched.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.Calendar;

public class NightChecker {
    /**
     * Set on the first getInstance call and returned on every later one.
     */
    public static NightChecker instance;
    public final Context context;
    public final LocationManager locationManager;
    /**
     * Its expiry starts at 0, so the first isNight call always recomputes.
     */
    public final CachedResult cache = new CachedResult();

    public NightChecker(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static NightChecker getInstance(Context context) {
        if (instance == null) {
            // Holding the application context rather than the caller's lets the instance outlive
            // whatever component first asked.
            var applicationContext = context.getApplicationContext();
            instance = new NightChecker(
                    applicationContext,
                    (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE)
            );
        }
        return instance;
    }

    public boolean isNight() {
        var cache = this.cache;

        if (!isCacheValid()) {
            var location = getLastLocation();

            if (location != null) {
                updateCache(location);
            } else {
                // Night here means hours 0 to 5 or 22 to 23. This answer is not cached, so the
                // next call tries the location providers again.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                return hour < 6 || hour >= 22;
            }
        }

        return cache.isNight;
    }

    public final boolean isCacheValid() {
        return cache.expiryMillis > System.currentTimeMillis();
    }

    public final void updateCache(Location location) {
        var cache = this.cache;
        long now = System.currentTimeMillis();
        var calculator = SunCalculator.getInstance();

        calculator.calculate(now - 86400000, location.getLatitude(), location.getLongitude());
        calculator.calculate(now, location.getLatitude(), location.getLongitude());

        // Today's fields are copied out now because the next calculate call on the shared
        // calculator overwrites them.
        boolean isNight = calculator.status == 1;
        long dayEnd = calculator.sunset;
        long dayStart = calculator.sunrise;

        calculator.calculate(now + 86400000, location.getLatitude(), location.getLongitude());
        long tomorrowStart = calculator.sunset;

        long expiry;
        // When either time is -1, the answer is kept for 12 hours.
        if (dayEnd == -1 || dayStart == -1) {
            expiry = now + 43200000; // 12 hours
        } else {
            // After sunrise, the expiry uses the sunset from the 24-hours-ahead run; otherwise,
            // after sunset it uses sunrise; otherwise it uses today's sunset. Example: now 03:00
            // with sunrise 06:00 and sunset 21:00 passes neither time, so the cache expires at
            // 21:01.
            expiry = (now > dayStart ? tomorrowStart : now > dayEnd ? dayStart : dayEnd) + 60000;
        }

        cache.isNight = isNight;
        cache.expiryMillis = expiry;
    }

    /**
     * A provider is read only when its permission is granted. Null means neither provider gave a
     * fix.
     */
    public final Location getLastLocation() {
        Location networkLocation = null;

        if (PermissionChecker2.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            networkLocation = getLocationFor(LocationManager.NETWORK_PROVIDER);
        }

        Location gpsLocation = null;

        if (PermissionChecker2.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            gpsLocation = getLocationFor(LocationManager.GPS_PROVIDER);
        }

        if (gpsLocation != null) {
            if (networkLocation != null) {
                // On equal timestamps the network fix wins.
                return (gpsLocation.getTime() > networkLocation.getTime())
                        ? gpsLocation : networkLocation;
            } else {
                return gpsLocation;
            }
        } else {
            return networkLocation;
        }
    }

    public final Location getLocationFor(String provider) {
        // Any exception, including SecurityException, gives null, the same as a disabled provider.
        try {
            if (locationManager.isProviderEnabled(provider)) {
                return locationManager.getLastKnownLocation(provider);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static class CachedResult {
        /**
         * Epoch milliseconds, compared with System.currentTimeMillis.
         */
        public long expiryMillis;
        public boolean isNight;
    }
}
