package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

/**
 * Metadata for a generated message type.
 *
 */
public interface MessageTypeInfo {
    /** Specifies the syntax of the proto. */
    ProtoSyntax getSyntax();

    boolean isInitialized();

    /** Returns the default message instance. */
    MessageLite getDefaultInstance();
}
