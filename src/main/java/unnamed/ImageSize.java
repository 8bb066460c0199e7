/*
 * A protobuf-lite style message with two int fields, width as field 1 and height as field 2, plus
 * a Builder. The static block creates the single default instance and passes it to public_.u
 * before any other use. transient__2 answers the base class's requests by operation kind: new
 * instances, builders, field layout, the default instance and a lazily created parser. Builder
 * setters call strictfp__2 first and then write onto implements__2 through the static with*
 * helpers.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageSize extends com.google.protobuf.public_<ImageSize, ImageSize.Builder> implements LiteMessageOwner {
 public static final int HEIGHT_FIELD_NUMBER = 2;
 public static final int WIDTH_FIELD_NUMBER = 1;
 private static final ImageSize DEFAULT_INSTANCE;
 private static volatile MessageParser<ImageSize> PARSER;
 private int height_;
 private int width_;

 static {
  ImageSize imageSize = new ImageSize();
  DEFAULT_INSTANCE = imageSize;
  com.google.protobuf.public_.u(ImageSize.class, imageSize);
 }

 public final void setHeight(int value) {
  this.height_ = value;
 }

 public final void setWidth(int value) {
  this.width_ = value;
 }

 @Override
 public final Object transient__2(com.google.protobuf.public_.goto_ method, Object arg0, Object arg1) {
  switch (method) {
   case NEW_MUTABLE_INSTANCE:
    return new ImageSize();
   case NEW_BUILDER:
    return new Builder(null);
   case BUILD_MESSAGE_INFO:
    // The field names are listed in width, height order, matching the field numbers 1 and 2.
    return com.google.protobuf.public_.l(ImageSize.DEFAULT_INSTANCE, "", new Object[]
    {
     "width_",
     "height_"
    }
    );
   case GET_DEFAULT_INSTANCE:
    return ImageSize.DEFAULT_INSTANCE;
   case GET_PARSER:
    {
     // Reading the volatile PARSER once into a local keeps the common path to a single volatile
     // read; the synchronized recheck ensures only one parser is ever stored.
     MessageParser<ImageSize> localParser = ImageSize.PARSER;
     if (localParser == null) {
      MessageParser parser;
      synchronized (ImageSize.class) {
       parser = ImageSize.PARSER;
       if (parser == null) {
        parser = new com.google.protobuf.public_.new_<>(ImageSize.DEFAULT_INSTANCE);
        ImageSize.PARSER = parser;
       }
      }
      return parser;
     }
     return localParser;
    }
   case GET_MEMOIZED_IS_INITIALIZED:
    // Always reports initialized, and the matching SET request is ignored.
    return (byte) 1;
   case SET_MEMOIZED_IS_INITIALIZED:
    break;
   default:
    // Any other operation goes to Unsupported.fail(); if that returns, the method returns null.
    Unsupported.fail();
    break;
  }
  return null;
 }

 public static ImageSize getDefaultInstance() {
  return ImageSize.DEFAULT_INSTANCE;
 }

 public static void withWidth(ImageSize message, int value) {
  message.setWidth(value);
 }

 public static void withHeight(ImageSize message, int value) {
  message.setHeight(value);
 }

 public static Builder newBuilder()
 {
  // Casts whatever protected__2 returns on the default instance to this Builder type.
  return (ImageSize.Builder) ImageSize.DEFAULT_INSTANCE.protected__2();
 }

 public static final class Builder extends com.google.protobuf.public_.for_<ImageSize, ImageSize.Builder> implements LiteMessageOwner
 {
  public Builder()
  {
   super(ImageSize.getDefaultInstance());
  }

  /**
   * The marker argument is ignored; this only delegates to the no-argument constructor.
   */
  public Builder(DefaultConstructorMarker marker)
  {
   this();
  }

  public ImageSize.Builder setHeight(int value)
  {
   strictfp__2();
   ImageSize.withHeight(implements__2, value);
   return this;
  }

  public ImageSize.Builder setWidth(int value)
  {
   strictfp__2();
   ImageSize.withWidth(implements__2, value);
   return this;
  }
 }
}
