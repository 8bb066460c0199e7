/*
 * Computes sunrise and sunset for the day nearest a timestamp at a latitude and longitude.
 * calculate stores both times in epoch milliseconds, with a status flag, in fields of the object.
 * getInstance offers one shared instance, created on its first call with no locking.
 */
package unnamed;

public class SunCalculator {
    public static SunCalculator instance;
    public long sunrise;
    public long sunset;
    public int status;

    public static SunCalculator getInstance() {
        SunCalculator calculator = instance;
        if (calculator == null) {
            calculator = new SunCalculator();
            instance = calculator;
        }
        return calculator;
    }

    public SunCalculator() {
        // constructor mặc định
    }

    public void calculate(long timestamp, double latitude, double longitude) {
        // Days relative to 2000-01-01 12:00 UTC (946728000000 ms since the epoch)
        float daysSince2000 = (timestamp - 946_728_000_000L) / 8.64E07F;
        // Each step works in radians, with time counted in days from the same reference instant as
        // the conversion above.
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double ecliptic = Math.sin(anomaly) * 0.03341960161924362 + anomaly
                + Math.sin(2.0F * meanAnomaly) * 0.00034906598739326
                + Math.sin(meanAnomaly * 3.0F) * 5.236000106378924E-6 + 1.796593063 + Math.PI;
        // Longitude as a fraction of a day, negated, so east and west shift the transit in
        // opposite directions.
        double longitudeOffset = -longitude / 360.0;
        // The day count is rounded to a whole day for this longitude, and then small corrections
        // from the anomaly and the ecliptic value are added.
        double jtransit = Math.round(daysSince2000 - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset
                + Math.sin(anomaly) * 0.0053 + Math.sin(2.0 * ecliptic) * -0.0069;
        double declinationSun = Math.asin(Math.sin(ecliptic) * 0.3979486262630266);
        // Converts degrees to radians.
        double latitudeRad = 0.01745329238474369 * latitude;
        double cosEquation = (-0.10452846616578243 - Math.sin(latitudeRad) * Math.sin(declinationSun))
                / (Math.cos(latitudeRad) * Math.cos(declinationSun));
        // Outside the acos range there is no crossing that day. A value of 1 or more gives status
        // 1 and a value of -1 or less gives status 0; both times are then -1.
        if (cosEquation >= 1) { this.status = 1; this.sunrise = -1L; this.sunset = -1L; return; }
        if (cosEquation <= -1) { this.status = 0; this.sunrise = -1L; this.sunset = -1L; return; }
        // Hour angle over 2π gives a fraction of a day; e.g. an acos result of π/2 gives 0.25, six
        // hours either side of the transit.
        double degrees = (float) (Math.acos(cosEquation) / 6.283185307179586);
        // Days are turned back into milliseconds and shifted by the same reference instant.
        long sunrise = Math.round((jtransit + degrees) * 8.64E07) + 946_728_000_000L;
        long sunset = Math.round((jtransit - degrees) * 8.64E07) + 946_728_000_000L;
        this.sunrise = sunrise; this.sunset = sunset;
        // Status is 0 when the timestamp lies after the computed sunset and before the computed
        // sunrise, otherwise 1.
        this.status = sunset < timestamp && sunrise > timestamp ? 0 : 1;
    }
}
