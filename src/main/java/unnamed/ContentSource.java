/*
 * Readable item exposing a name, FileKind metadata and an InputStream over its content.
 */
package unnamed;

import java.io.InputStream;

public interface ContentSource {

    FileKind.Entry.Metadata getMetadata();

    String getName();

    InputStream openStream();
}
