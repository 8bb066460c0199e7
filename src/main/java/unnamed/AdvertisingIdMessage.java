/*
 * Protocol-buffer lite message that holds advertising-related identifiers: three byte-string
 * fields and two string fields, each tied to a fixed field number. The nested Builder changes its
 * own copy of the message through the static with* helpers, and it calls copyOnWrite before each
 * change so an instance it already handed out is left untouched. dynamicMethod is the hook through
 * which the protobuf runtime asks for new instances, builders, schema info and the parser. One
 * default instance, created and registered in the static initializer, backs newBuilder,
 * getDefaultInstance and the parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class AdvertisingIdMessage extends GeneratedMessageLite<AdvertisingIdMessage, AdvertisingIdMessage.Builder>
    implements LiteMessageOwner {
  public static final int ADVERTISING_ID_FIELD_NUMBER = 1;
  private ByteString advertisingId_;
  public static final int VENDOR_ID_FIELD_NUMBER = 2;
  private ByteString vendorId_;
  public static final int OPEN_ADVERTISING_TRACKING_ID_FIELD_NUMBER = 3;
  private ByteString openAdvertisingTrackingId_;
  public static final int FID_FIELD_NUMBER = 4;
  private String fid_;
  public static final int APPSET_ID_FIELD_NUMBER = 5;
  private String appsetId_;
  private static final AdvertisingIdMessage DEFAULT_INSTANCE;
  private static volatile MessageParser<AdvertisingIdMessage> PARSER;
  /**
   * Presence bits for the string fields: bit 1 is set by setFid and bit 2 by setAppsetId, while
   * the byte-string setters leave it unchanged.
   */
  private int bitField0_;

  public static void withOpenAdvertisingTrackingId(AdvertisingIdMessage message, ByteString openAdvertisingTrackingId) {
    message.setOpenAdvertisingTrackingId(openAdvertisingTrackingId);
  }

  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static void withFid(AdvertisingIdMessage message, String fid) {
    message.setFid(fid);
  }

  public static AdvertisingIdMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void withAdvertisingId(AdvertisingIdMessage message, ByteString advertisingId) {
    message.setAdvertisingId(advertisingId);
  }

  /**
   * Every field starts at an empty value instead of null, so a fresh message reads as empty.
   */
  public AdvertisingIdMessage() {
    this.advertisingId_ = ByteString.EMPTY;
    this.vendorId_ = ByteString.EMPTY;
    this.openAdvertisingTrackingId_ = ByteString.EMPTY;
    this.fid_ = "";
    this.appsetId_ = "";
  }

  public static void withAppsetId(AdvertisingIdMessage message, String appsetId) {
    message.setAppsetId(appsetId);
  }

  static {
    // The default instance is registered under this class before any builder or parser is
    // requested, because both are derived from it.
    AdvertisingIdMessage defaultInstance = new AdvertisingIdMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AdvertisingIdMessage.class, defaultInstance);
  }

  public String getAppsetId() {
    return this.appsetId_;
  }

  public String getFid() {
    return this.fid_;
  }

  public final void setAdvertisingId(ByteString advertisingId_) {
    // Calling getClass() on the argument throws NullPointerException for null before the field
    // changes.
    advertisingId_.getClass();
    this.advertisingId_ = advertisingId_;
  }

  public final void setAppsetId(String appsetId_) {
    appsetId_.getClass();
    // The presence bit is set alongside the value, for example 0 becomes 2, and after a later
    // setFid it becomes 3.
    bitField0_ |= 2;
    this.appsetId_ = appsetId_;
  }

  public final void setFid(String fid_) {
    fid_.getClass();
    bitField0_ |= 1;
    this.fid_ = fid_;
  }

  public final void setOpenAdvertisingTrackingId(ByteString openAdvertisingTrackingId_) {
    openAdvertisingTrackingId_.getClass();
    this.openAdvertisingTrackingId_ = openAdvertisingTrackingId_;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch(method) {
    case NEW_MUTABLE_INSTANCE:
      return new AdvertisingIdMessage();
    case NEW_BUILDER:
      return new Builder(null);
    case BUILD_MESSAGE_INFO:
      Object[] objects = new Object[]{"bitField0_", "advertisingId_", "vendorId_", "openAdvertisingTrackingId_", "", "appsetId_"};
      String info = "";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      // Double-checked locking: the volatile PARSER is read without the lock first, then read
      // again under the class lock, so concurrent first calls share a single parser instance.
      MessageParser<AdvertisingIdMessage> parser = PARSER;
      if (parser == null) {
        synchronized(AdvertisingIdMessage.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }

      return parser;
    case GET_MEMOIZED_IS_INITIALIZED:
      // The memoized initialized flag is always reported as 1, and requests to store it are
      // ignored.
      return (byte) 1;
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    default:
      // Any other request goes to Unsupported.fail, and the null after it is returned only if that
      // call comes back normally.
      Unsupported.fail();
      return null;
    }
  }

  /**
   * Each setter calls copyOnWrite before delegating, so that messages built earlier are not
   * modified by later changes.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<AdvertisingIdMessage, Builder> implements LiteMessageOwner {
    public Builder() {
      super(AdvertisingIdMessage.getDefaultInstance());
    }

    public Builder setFid(String value) {
      this.copyOnWrite();
      AdvertisingIdMessage.withFid(this.instance, value);
      return this;
    }

    public String getAppsetId() {
      return this.instance.getAppsetId();
    }

    public Builder setAppsetId(String value) {
      this.copyOnWrite();
      AdvertisingIdMessage.withAppsetId(this.instance, value);
      return this;
    }

    public String getFid() {
      return this.instance.getFid();
    }

    public Builder setAdvertisingId(ByteString value) {
      this.copyOnWrite();
      AdvertisingIdMessage.withAdvertisingId(this.instance, value);
      return this;
    }

    public Builder setOpenAdvertisingTrackingId(ByteString value) {
      this.copyOnWrite();
      AdvertisingIdMessage.withOpenAdvertisingTrackingId(this.instance, value);
      return this;
    }

    /**
     * The marker argument is ignored; NEW_BUILDER passes null here to get a builder over the
     * default instance.
     */
    public Builder(AdvertisingIdMessageAccess marker) {
      this();
    }
  }
}
