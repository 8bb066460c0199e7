/*
 * A minimal view of a file entry: whether it is a directory, and its two name forms.
 */
package unnamed;

public interface NamedFile {
    boolean isDirectory();
    String getFileName();
    String getName();
}
