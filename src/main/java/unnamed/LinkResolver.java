/*
 * A FileItem that can look up another FileItem by a base name through resolveLink.
 */
package unnamed;

public interface LinkResolver extends FileItem {
    FileItem resolveLink(String baseName);
}
