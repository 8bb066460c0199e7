/*
 * create returns a new RatioCalculator2 on each call.
 */
package unnamed;

public class ReportFactory {
    public RatioCalculator2 create() {
        return new RatioCalculator2();
    }
}
