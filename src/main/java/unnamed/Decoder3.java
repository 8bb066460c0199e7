/*
 * Contract for decoders that register options, accept contexts and decode bytes.
 */
package unnamed;

import java.io.IOException;

public interface Decoder3 {
    void register(RequestOptions args);

    boolean accepts(AuthenticationContext request);

    DecodedResult decode(AuthenticationContext context, byte[] data, DecodeOptions options) throws IOException;
}
