/*
 * Defines a protobuf-lite message carrying a client Timestamp (field 1) and three floats x, y and
 * z (fields 2 to 4). Builder setters call copyOnWrite and then the static builderSet helpers,
 * which reach the message's own setters on the builder's instance. dynamicMethod is the hook the
 * protobuf runtime calls to create instances, builders, the parser and schema info; the default
 * instance registered at class load is what getDefaultInstance, newBuilder and the parser start
 * from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PositionMessage extends GeneratedMessageLite<PositionMessage, PositionMessage.Builder> implements LiteMessageOwner {
   public static final int CLIENT_TIMESTAMP_FIELD_NUMBER = 1;
   private static volatile Parser<PositionMessage> PARSER;
   public static final int X_FIELD_NUMBER = 2;
   public static final int Y_FIELD_NUMBER = 3;
   public static final int Z_FIELD_NUMBER = 4;
   private static final PositionMessage DEFAULT_INSTANCE = new PositionMessage();
   /**
    * Presence bits: bit 1 is set once a client timestamp is stored; the float fields have no
    * presence bit.
    */
   private int bitField0_;
   private float x_;
   private float y_;
   private float z_;
   private Timestamp clientTimestamp_;

   static {
      // Registers the default instance against the class so the runtime can find it by type;
      // DEFAULT_INSTANCE is initialized above this block, so it is non-null here.
      GeneratedMessageLite.registerDefaultInstance(PositionMessage.class, DEFAULT_INSTANCE);
   }

   public static void builderSetClientTimestamp(PositionMessage message, Timestamp timestamp) {
      message.setClientTimestamp(timestamp);
   }

   public static void builderSetX(PositionMessage message, float value) {
      message.setX(value);
   }

   public static void builderSetY(PositionMessage message, float value) {
      message.setY(value);
   }

   public static void builderSetZ(PositionMessage message, float value) {
      message.setZ(value);
   }

   public static PositionMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public final void setClientTimestamp(Timestamp timestamp) {
      // Forces a NullPointerException on a null timestamp before any field is changed.
      timestamp.getClass();
      this.clientTimestamp_ = timestamp;
      this.bitField0_ |= 1;
   }

   public final void setX(float value) {
      this.x_ = value;
   }

   public final void setY(float value) {
      this.y_ = value;
   }

   public final void setZ(float value) {
      this.z_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new PositionMessage();
      case NEW_BUILDER:
         return new Builder(null);
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"", "", "", "", ""};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Double-checked locking: the volatile read skips the lock once PARSER exists, and the
         // second read inside the lock keeps two threads from each creating one.
         Parser<PositionMessage> parser = PARSER;
         if (parser == null) {
            Parser<PositionMessage> created;
            synchronized (PositionMessage.class) {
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
         // Reports 1, initialized, for every instance, and the matching SET request below is
         // ignored.
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         break;
      default:
         Unsupported.fail();
         break;
      }
      return null;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<PositionMessage, PositionMessage.Builder> implements LiteMessageOwner {
      public Builder() {
         super(PositionMessage.getDefaultInstance());
      }

      /**
       * Exists for the NEW_BUILDER path, which passes null; the marker is ignored.
       */
      public Builder(DefaultConstructorMarker marker) {
         this();
      }

      public Builder setClientTimestamp2(Timestamp timestamp) {
         // copyOnWrite runs before every mutation so the builder's instance is copied first if it
         // may be shared, leaving previously built messages and the default instance untouched.
         this.copyOnWrite();
         PositionMessage.builderSetClientTimestamp(this.instance, timestamp);
         return this;
      }

      public Builder setX2(float value) {
         this.copyOnWrite();
         PositionMessage.builderSetX(this.instance, value);
         return this;
      }

      public Builder setY2(float value) {
         this.copyOnWrite();
         PositionMessage.builderSetY(this.instance, value);
         return this;
      }

      public Builder setZ2(float value) {
         this.copyOnWrite();
         PositionMessage.builderSetZ(this.instance, value);
         return this;
      }
   }
}
