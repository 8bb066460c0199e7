/*
 * Holds the default instance, an encoded info string and an object array for a protobuf message,
 * and decodes a flags integer from the start of the info string once, in the constructor. The
 * getters then read those flags: value 1 selects PROTO2, value 4 selects EDITIONS, and PROTO3 is
 * chosen otherwise, while value 2 marks the message as initialized.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class ProtoMessageInfo implements MessageInfo {

  public final MessageLite defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public ProtoMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Decode the flags from the leading chars of info, 13 bits per char.
    char firstChar = info.charAt(0);
    // fast path for a single-char flags value
    if (firstChar < 0xD800) {
      // A first char below 0xD800 is the whole flags value, for example char 3 gives flags 3,
      // which means initialized and PROTO2.
      flags = firstChar;
    } else {
      int value = firstChar & 0x1fff;
      int pos = 13;
      char c;
      int index = 1;
      // Each char at or above 0xD800 adds its low 13 bits and means more follow; the first char
      // below 0xD800 is the last one and is added whole. For example 0xE001 then 0x0002 gives 1 |
      // (2 << 13) = 16385.
      while ((c = info.charAt(index++)) >= 0xD800) {
        value |= (c & 0x1fff) << pos;
        pos += 13;
      }
      value |= c << pos;
      flags = value;
    }
  }

  public String getInfo() {
    return info;
  }

  @Override
  public boolean isInitialized() {
    return (flags & 2) == 2;
  }

  @Override
  public ProtoSyntax getSyntax() {
    // PROTO2 is checked first, so a value with both the 1 and 4 bits set reports PROTO2.
    if ((flags & 1) != 0) {
      return ProtoSyntax.PROTO2;
    }
    if ((flags & 4) == 4) {
      return ProtoSyntax.EDITIONS;
    }
    return ProtoSyntax.PROTO3;
  }

  @Override
  public MessageLite getDefaultInstance() {
    return defaultInstance;
  }

  public Object[] getObjects() {
    return objects;
  }
}
