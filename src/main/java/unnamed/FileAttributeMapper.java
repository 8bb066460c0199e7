package unnamed;

import java.io.File;

/**
 * Converts a {@link File} to a {@link CardItem} with the "file" scheme and the file's path.
 */
public final class FileAttributeMapper implements Transformer5<File, CardItem> {
  @Override
  public CardItem transform(File element, UrlResolver resolver) {
    // Only the scheme and the file path are set; the resolver is not used.
    return UriUtils.newUri("file", null, element.getPath(), null, null, null, 58, null);
  }
}
