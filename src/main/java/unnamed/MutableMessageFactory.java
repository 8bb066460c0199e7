/*
 * Turns a protobuf lite message into a fresh mutable instance of its message type.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MutableMessageFactory implements Converter3 {
    @Override
    public Object convert(Object msg) {
        return ((GeneratedMessageLite<?, ?>) msg).newMutableInstance();
    }
}
