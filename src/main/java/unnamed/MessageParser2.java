package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

/**
 * Two parse entry points taking different input kinds; malformed data throws
 * InvalidProtocolBufferException.
 */
public interface MessageParser2<MessageType> {
    MessageType parseFrom(androidx.datastore.preferences.protobuf.else_ inputStream,
            androidx.datastore.preferences.protobuf.const_ extensionRegistry) throws InvalidProtocolBufferException;

    MessageType parseFromStream(androidx.datastore.preferences.protobuf.goto_ stream,
            androidx.datastore.preferences.protobuf.const_ extensionRegistry) throws InvalidProtocolBufferException;
}
