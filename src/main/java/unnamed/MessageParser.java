/*
 * Protobuf-style parser contract that turns an input and an extension registry into a message,
 * with plain, delimited and partial variants; each may throw InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {

	MessageType parseFrom(com.google.protobuf.goto_ input, com.google.protobuf.final_ extensionRegistry)
			throws InvalidProtocolBufferException;

	MessageType parseFromDelimited(com.google.protobuf.this_ input, com.google.protobuf.final_ extensionRegistry)
			throws InvalidProtocolBufferException;
	
	MessageType parsePartialFrom(com.google.protobuf.goto_ input, com.google.protobuf.final_ extensionRegistry)
			throws InvalidProtocolBufferException;

}
