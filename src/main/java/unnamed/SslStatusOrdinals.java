/*
 * Maps SSLEngineResult.Status ordinals to switch keys: BUFFER_OVERFLOW 1, BUFFER_UNDERFLOW 2,
 * CLOSED 3, and every other status 0.
 */
package unnamed;

import javax.net.ssl.SSLEngineResult;

public class SslStatusOrdinals {
    public static final int[] ordinals = new int[SSLEngineResult.Status.values().length];

    static {
        // Each store has its own try, so a missing constant leaves only its own slot at 0.
        try {
            ordinals[SSLEngineResult.Status.BUFFER_OVERFLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SSLEngineResult.Status.BUFFER_UNDERFLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SSLEngineResult.Status.CLOSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
