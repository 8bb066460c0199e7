/*
 * Serializable record of a token id, its timeout and its token info, with fields set directly.
 */
package unnamed;

import java.io.Serializable;

public class TokenRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public String tokenId;

    public Duration2 timeout;

    public TokenInfo info;
}
