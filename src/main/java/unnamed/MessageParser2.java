package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

/**
 * Generic parser contract that produces a MessageType from either a protobuf ByteString or a
 * CodedInputStream, each with an extension registry. Both methods may throw
 * InvalidProtocolBufferException.
 */
public interface MessageParser2<MessageType> {
    MessageType parseFrom(androidx.datastore.preferences.protobuf.ByteString inputStream,
            androidx.datastore.preferences.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;

    MessageType parseFromStream(androidx.datastore.preferences.protobuf.CodedInputStream stream,
            androidx.datastore.preferences.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
}
