/*
 * Read-only view of a named part: file name, content, size and compression.
 */
package unnamed;

public interface FilePart
{
    String getName();

    String getFileName();

    String getValue(String encoding);

    String getContentType();

    ContentType getBody();

    int getSize();

    boolean isCompressed();
}
