package unnamed;

import java.util.List;

/**
 * The remote config's ad settings: whether ads are on, how often a load is tried, the ad networks'
 * sources by id and the ad units of each placement.
 */
public interface AdProperties {
    boolean isEnabled();

    int getTryTimes();

    SourceProperty getSource(String id);

    List<AdUnit> getUnitsFor(String key);
}
