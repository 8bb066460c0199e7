/*
 * Computes a hex digest-authentication response from a ServerConfig. getResponse hashes user,
 * realm and password into A1, and computeResponse hashes the request code with the URI into HA2.
 * It then combines A1 and HA2 with the nonce, adding nonce count, client nonce and qop when qop is
 * "auth". Every hash goes through HashUtils.digestToHex on colon-joined strings.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

public class DigestCalculator {
    public static final Logger LOGGER = LoggerFactory.getLogger(DigestCalculator.class);

    public String getResponse( ServerConfig test, String pass )
    {
        // Logs only user and realm; the password is kept out of the message.
        LOGGER.debug( "user:" + test.getUsername() + ":realm:" + test.getRealm() );

        String A1;
        // A null password is hashed as an empty string, so "bob", "realm", null hashes
        // "bob:realm:".
        A1 = hashTriple( test.getUsername(), test.getRealm(), (pass == null ? "" : pass) );

        return computeResponse(test, A1);
    }
    public String computeResponse( ServerConfig request, String A1 )
    {
        String HA1 = A1;
        String HA2 = hashPair(request.getRequest().code, request.getUri());

        String respValue;
        String qop = request.getQop();
        String nonce = request.getNonce();

        // Without qop the response covers only HA1, nonce and HA2. Any qop other than "auth" goes
        // to the failure branch.
        if ( qop == null )
        {
            respValue = hashOf(HA1, request.getNonce(), HA2);
        }
        else if ( "auth".equals( qop ) )
        {
            respValue = hashOf( HA1, nonce, request.getNonceCount(), request.getClientNonce(), request.getQop(), HA2);
        }
        else
        {
            Check.failWithMessage("This method does not support a qop '", qop, "'");
            // Reached only if Check.failWithMessage returns, in which case callers get null.
            return null;
        }
        return respValue;
    }
    public String hashOf( String... strings )
    {
        String res = "";
        // Puts a colon before every element but the first, so ("a", "b", "c") becomes "a:b:c".
        // With no arguments the empty string is hashed.
        for ( int i = 0 , stringsLength = strings.length ; i < stringsLength ; i++ )
        {
            String str = strings[i];

            if ( i > 0)
            {
                res += ":";
            }

            res += str ;
        }

        return HashUtils.digestToHex( res );
    }
    public String hashPair( String p1, String p2)
    {
        return HashUtils.digestToHex(p1 + ":" + p2);
    }
    public String hashTriple( String p1, String p2, String p3)
    {
        return HashUtils.digestToHex(p1 + ":" + p2 + ":" + p3);
    }
}
