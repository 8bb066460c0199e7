package unnamed;

import com.google.protobuf.ByteString;
import com.unity3d.ads.core.data.model.exception.GatewayException;

/** Helpers that read error tokens from messages and exceptions. */
public final class GatewayTokensKt {


    public static final ByteString payloadOrNull(ErrorMessage $this$payloadOrNull) {
        if ($this$payloadOrNull.getErrorToken().isEmpty()) {
            return null;
        }
        return $this$payloadOrNull.getErrorToken();
    }

    public static final ByteString errorTokenOf(Throwable $this$errorTokenOf) {
        GatewayException gatewayException = $this$errorTokenOf instanceof GatewayException ? (GatewayException) $this$errorTokenOf : null;
        if (gatewayException == null) {
            return null;
        }
        return gatewayException.goto__3();
    }
}
