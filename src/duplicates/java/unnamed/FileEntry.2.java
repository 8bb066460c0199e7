/*
 * Plain mutable record of a file's name, size, modified time, width, height and duration.
 */
package unnamed;

public final class FileEntry {
    public String name;
    public long duration;
    public int height;
    public long modified;
    public long size;
    public int width;

    /**
     * Argument order differs from field order: callers pass size before modified, and width and
     * height before duration.
     */
    public FileEntry(String name, long size, long modified, int width, int height, long duration) {
        this.name = name;
        this.size = size;
        this.modified = modified;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }
}
