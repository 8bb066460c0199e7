/*
 * Protobuf lite message with a bytes payload as field 1, an int payload version as field 2 and an
 * ErrorMessage as field 3. The protobuf runtime drives it through dynamicMethod, which creates
 * instances and builders, describes the fields and hands out one shared parser built from the
 * default instance. The static block creates and registers that default instance when the class
 * loads.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class PayloadMessage extends GeneratedMessageLite<PayloadMessage, PayloadMessage.Builder> implements LiteMessageOwner {
   public static final int ERROR_FIELD_NUMBER = 3;

   public static final int PAYLOAD_FIELD_NUMBER = 1;

   public static final int PAYLOAD_VERSION_FIELD_NUMBER = 2;
   private static final PayloadMessage DEFAULT_INSTANCE;
   private static volatile MessageParser<PayloadMessage> PARSER;
   private int bitField0_;
   private ErrorMessage error_;
   private int payloadVersion_;
   /**
    * Starts as ByteString.EMPTY, so an unset payload reads as empty rather than null.
    */
   private ByteString payload_ = ByteString.EMPTY;

   static {
      PayloadMessage defaultInstance = new PayloadMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PayloadMessage.class, defaultInstance);
   }

   public static PayloadMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the same shared DEFAULT_INSTANCE as getDefaultInstance; nothing is copied.
    */
   public static PayloadMessage getDefaultInstanceCopy() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
      switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new PayloadMessage();
         case NEW_BUILDER:
            return new PayloadMessage.Builder((BuilderMarker)null);
         case BUILD_MESSAGE_INFO: {
            // The runtime resolves these names against the declared fields, so renaming a field
            // without updating this list breaks the message info.
            Object[] fields = new Object[]{"bitField0_", "payload_", "payloadVersion_", "error_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fields);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            MessageParser<PayloadMessage> parser = PARSER;
            // PARSER is volatile, so this unlocked read sees a fully built parser; the lock guards
            // only the first creation.
            if (parser == null) {
               MessageParser created;
               // Double-checked creation of the shared parser.
               synchronized(PayloadMessage.class) {
                  created = PARSER;
                  if (created == null) {
                     created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = created;
                  }
               }
               return created;
            }
            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            // Reports the message as initialized on every call, and the SET case returns null
            // without storing anything.
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            Unsupported.fail();
            return null;
      }
   }

   public ByteString getPayload() {
      return this.payload_;
   }

   public int getPayloadVersion() {
      return this.payloadVersion_;
   }

   public boolean hasPayload() {
      boolean present;
      // Bit 0 of bitField0_ records whether the payload was set.
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<PayloadMessage,PayloadMessage.Builder> implements LiteMessageOwner {
      public Builder() {
         super(PayloadMessage.getDefaultInstance());
      }

      public Builder(BuilderMarker marker) {
         this();
      }
   }
}
