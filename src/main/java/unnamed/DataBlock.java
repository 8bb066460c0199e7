/*
 * Plain record of a titled block: title, subtitle, creation time, width and height are fixed at
 * construction, while updatedAt, revision and the sizes array can be reassigned.
 */
package unnamed;

import java.util.TreeMap;

public class DataBlock {
    public final String title;
    public final String subtitle;
    public final long createdAt;
    public long updatedAt;
    public int revision;
    public final int width;
    public final int height;
    public int[] sizes;
    public final TreeMap<Integer, Integer> indexMap;

    public DataBlock(String title, String subtitle, long createdAt, long updatedAt, int revision, int width, int height, int[] sizes, TreeMap<Integer, Integer> indexMap) {
        this.title = title;
        this.subtitle = subtitle;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.revision = revision;
        this.width = width;
        this.height = height;
        // The array and map references are stored as given, so the caller's objects are shared
        // with this block.
        this.sizes = sizes;
        this.indexMap = indexMap;
    }
}
