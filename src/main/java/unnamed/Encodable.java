/*
 * Declares an object that produces its encoded byte form, where encoding may fail with an
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface Encodable {

    public byte[] getEncoded() throws IOException;
}
