/*
 * Serializable, mutable holder that pairs a token id with its info and timeout.
 */
package unnamed;

import java.io.Serializable;

public class TokenInfoEnvelope implements Serializable {
    private static final long serialVersionUID = 1L;

    public String tokenId;
    public TokenInfo info;
    public TokenTimeout timeout;
}
