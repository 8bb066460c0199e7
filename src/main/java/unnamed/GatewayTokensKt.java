/*
 * Both helpers return null instead of a token: for an empty error token in the message, or for a
 * throwable that is not a GatewayException.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.unity3d.ads.core.data.model.exception.GatewayException;

/** Helpers that read error tokens from messages and exceptions. */
public final class GatewayTokensKt {


    public static final ByteString payloadOrNull(ErrorMessage message) {
        // An empty ByteString becomes null, so callers can test for a token with a null check.
        if (message.getErrorToken().isEmpty()) {
            return null;
        }
        return message.getErrorToken();
    }

    public static final ByteString errorTokenOf(Throwable throwable) {
        // Any other Throwable, including null, gives null. The token itself comes from the goto__3
        // accessor.
        GatewayException gatewayException = throwable instanceof GatewayException ? (GatewayException) throwable : null;
        if (gatewayException == null) {
            return null;
        }
        return gatewayException.goto__3();
    }
}
