/*
 * Protocol buffer lite message with nine fields numbered 1 to 9, describing a resource load: error
 * type, message, error token, timings, cache figures and mandatory file counts. Builder setters
 * call copyOnWrite, then a static apply method, then the matching instance setter. dynamicMethod
 * answers the runtime's requests for instances, builders, message info and the parser. bitField0_
 * records which of fields 3 to 9 have been set.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ResourceLoadEvent extends
    GeneratedMessageLite<ResourceLoadEvent, ResourceLoadEvent.Builder> implements
    LiteMessageOwner {
  /**
   * Presence bits, one for each field from errorToken (0x1) to mandatoryFilesCached (0x40).
   * setErrorType and setMessage leave these bits untouched.
   */
  private int bitField0_;
  public static final int ERROR_TYPE_FIELD_NUMBER = 1;
  /**
   * Holds the enum's number from getNumber, not the enum object.
   */
  private int errorType_;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_ = "";
  public static final int ERROR_TOKEN_FIELD_NUMBER = 3;
  private ByteString errorToken_;
  public static final int LOAD_TIME_MS_FIELD_NUMBER = 4;
  private long loadTimeMs_;
  public static final int CACHE_HIT_FIELD_NUMBER = 5;
  private boolean cacheHit_;
  public static final int CACHED_ASSET_SIZE_BYTES_FIELD_NUMBER = 6;
  private long cachedAssetSizeBytes_;
  public static final int CACHING_TIME_MS_FIELD_NUMBER = 7;
  private long cachingTimeMs_;
  public static final int MANDATORY_FILES_REQUESTED_FIELD_NUMBER = 8;
  private int mandatoryFilesRequested_;
  public static final int MANDATORY_FILES_CACHED_FIELD_NUMBER = 9;
  private int mandatoryFilesCached_;

  /**
   * Filled lazily under a lock. volatile lets other threads see it once it is published.
   */
  private static volatile MessageParser<ResourceLoadEvent> PARSER;

  private ResourceLoadEvent() {
    // Starts the token as ByteString.EMPTY, so errorToken_ is never null before a set.
    this.errorToken_ = ByteString.EMPTY;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResourceLoadEvent();
      }
      case NEW_BUILDER: {
        // The marker is ignored, so passing null here is enough.
        return new Builder(null);
      }
      case BUILD_MESSAGE_INFO: {
          // Field names in declaration order, starting with bitField0_, passed to newMessageInfo
          // together with DEFAULT_INSTANCE.
          Object[] objects = {
            "bitField0_",
            "errorType_",
            "message_",
            "errorToken_",
            "loadTimeMs_",
            "cacheHit_",
            "cachedAssetSizeBytes_",
            "cachingTimeMs_",
            "mandatoryFilesRequested_",
            "mandatoryFilesCached_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is read again inside the lock, so only one parser is ever
        // created and stored.
        MessageParser<ResourceLoadEvent> parser = PARSER;
        if (parser == null) {
          synchronized (ResourceLoadEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ResourceLoadEvent>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always reports the message as initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing is memoized, so the set request is simply accepted.
        return null;
      }
    }
    // Any other method request is passed to Unsupported.fail.
    Unsupported.fail();
    return null;
  }

  private static final ResourceLoadEvent DEFAULT_INSTANCE;
  static {
    ResourceLoadEvent defaultInstance = new ResourceLoadEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        ResourceLoadEvent.class, defaultInstance);
  }

  public static ResourceLoadEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Static bridges used by the Builder, which reaches the instance setters through these methods.
   */
  public static void applyCacheHit(
      ResourceLoadEvent instance, boolean value) {
    instance.setCacheHit(value);
  }

  public static void applyCachedAssetSizeBytes(
      ResourceLoadEvent instance, long value) {
    instance.setCachedAssetSizeBytes(value);
  }

  public static void applyCachingTimeMs(
      ResourceLoadEvent instance, long value) {
    instance.setCachingTimeMs(value);
  }

  public static void applyMandatoryFilesRequested(
      ResourceLoadEvent instance, int value) {
    instance.setMandatoryFilesRequested(value);
  }

  public static void applyMandatoryFilesCached(
      ResourceLoadEvent instance, int value) {
    instance.setMandatoryFilesCached(value);
  }

  public static void applyErrorType(
      ResourceLoadEvent instance, ErrorType value) {
    instance.setErrorType(value);
  }

  public static void applyMessage(
      ResourceLoadEvent instance, String value) {
    instance.setMessage(value);
  }

  public static void applyErrorToken(
      ResourceLoadEvent instance, ByteString value) {
    instance.setErrorToken(value);
  }

  public static void applyLoadTimeMs(
      ResourceLoadEvent instance, long value) {
    instance.setLoadTimeMs(value);
  }

  public static ResourceLoadEvent.Builder newBuilder() {
    // Builders start from the shared default instance.
    return (ResourceLoadEvent.Builder)
        DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
              ResourceLoadEvent, ResourceLoadEvent.Builder> implements
      LiteMessageOwner {
    public Builder() {
      super(ResourceLoadEvent.defaultInstance());
    }

    /**
     * Variant taking a BuilderAccessMarker, which it ignores before delegating to the no-argument
     * constructor.
     */
    public Builder(BuilderAccessMarker marker) {
      this();
    }

    public ResourceLoadEvent.Builder setCacheHit(boolean value) {
      // copyOnWrite copies the instance before any change, so a message that was already built is
      // not modified.
      copyOnWrite();
      ResourceLoadEvent.applyCacheHit(instance, value);
      return this;
    }

    public ResourceLoadEvent.Builder setCachedAssetSizeBytes(long value) {
      copyOnWrite();
      ResourceLoadEvent.applyCachedAssetSizeBytes(instance, value);
      return this;
    }

    public ResourceLoadEvent.Builder setCachingTimeMs(long value) {
      copyOnWrite();
      ResourceLoadEvent.applyCachingTimeMs(instance, value);
      return this;
    }

    public ResourceLoadEvent.Builder setMandatoryFilesRequested(int value) {
      copyOnWrite();
      ResourceLoadEvent.applyMandatoryFilesRequested(instance, value);
      return this;
    }

    public ResourceLoadEvent.Builder setMandatoryFilesCached(int value) {
      copyOnWrite();
      ResourceLoadEvent.applyMandatoryFilesCached(instance, value);
      return this;
    }

    public ResourceLoadEvent.Builder setErrorType(ErrorType value) {
      copyOnWrite();
      ResourceLoadEvent.applyErrorType(instance, value);
      return this;
    }

    public ResourceLoadEvent.Builder setMessage(String value) {
      copyOnWrite();
      ResourceLoadEvent.applyMessage(instance, value);
      return this;
    }

    public ResourceLoadEvent.Builder setErrorToken(ByteString value) {
      copyOnWrite();
      ResourceLoadEvent.applyErrorToken(instance, value);
      return this;
    }

    public ResourceLoadEvent.Builder setLoadTimeMs(long value) {
      copyOnWrite();
      ResourceLoadEvent.applyLoadTimeMs(instance, value);
      return this;
    }


  }

  public final void setErrorType(ErrorType value) {
    // A null value throws NullPointerException at getNumber.
    this.errorType_ = value.getNumber();
  }

  public final void setMessage(
      String value) {
    // getClass on a null value throws NullPointerException, so a null message is refused before it
    // is stored.
    java.lang.Class<?> valueClass = value.getClass();

    this.message_ = value;
  }

  private void setErrorToken(ByteString value) {
    // Null check as in setMessage. Bit 0x1 then marks the token as set.
    java.lang.Class<?> valueClass = value.getClass();

    bitField0_ |= 0x00000001;
    this.errorToken_ = value;
  }

  public final void setLoadTimeMs(long value) {
    // Bit 0x2 marks load time as present. The setters below use 0x4 through 0x40 in field order.
    bitField0_ |= 0x00000002;
    this.loadTimeMs_ = value;
  }

  public final void setCacheHit(boolean value) {
    bitField0_ |= 0x00000004;
    this.cacheHit_ = value;
  }

  public final void setCachedAssetSizeBytes(long value) {
    bitField0_ |= 0x00000008;
    this.cachedAssetSizeBytes_ = value;
  }

  public final void setCachingTimeMs(long value) {
    bitField0_ |= 0x00000010;
    this.cachingTimeMs_ = value;
  }

  public final void setMandatoryFilesRequested(int value) {
    bitField0_ |= 0x00000020;
    this.mandatoryFilesRequested_ = value;
  }

  public final void setMandatoryFilesCached(int value) {
    bitField0_ |= 0x00000040;
    // 0x40 is the highest bit in use, belonging to field 9.
    this.mandatoryFilesCached_ = value;
  }

}
