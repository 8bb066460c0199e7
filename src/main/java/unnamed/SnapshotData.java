/*
 * Plain data holder with public, mutable fields and no methods; callers set and read the fields
 * directly.
 */
package unnamed;

import java.util.List;

public class SnapshotData {
    public List<TaggedName> items;
    public int count;
    public boolean enabled;
    public long startTime;
    public long endTime;
    public long elapsedTime;
    public int retryCount;
    public int maxRetries;
    public ConfigBlock primaryConfig;
    public ConfigBlock fallbackConfig;
}
