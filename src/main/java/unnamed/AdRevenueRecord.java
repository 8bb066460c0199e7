/*
 * Holds one ad revenue record as a protobuf-lite message: two device-info submessages, a revenue
 * payload, and two enum values kept as their numeric codes. Callers build it through Builder,
 * whose setters first copy-on-write the builder's instance and then go through the static merge
 * helpers to the instance setters. Presence of each submessage is tracked in bitField0_, while the
 * enum fields have no presence bit. dynamicMethod gives the protobuf runtime builders, fresh
 * instances, the field layout and one lazily created shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdRevenueRecord extends GeneratedMessageLite<AdRevenueRecord, AdRevenueRecord.Builder> implements LiteMessageOwner {
   private static final AdRevenueRecord DEFAULT_INSTANCE;
   public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 1;
   public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 2;
   public static final int AD_REVENUE_DATA_FIELD_NUMBER = 3;
   public static final int MEDIATION_PROVIDER_FIELD_NUMBER = 4;
   public static final int AD_REVENUE_ORIGIN_FIELD_NUMBER = 5;
   /**
    * Presence bits: 1 for staticDeviceInfo_, 2 for dynamicDeviceInfo_, 4 for adRevenueData_, so
    * setting both device infos gives 3. The setters here only set bits and never clear them.
    */
   private int bitField0_;
   private AdDataResult staticDeviceInfo_;
   private DeviceInfo dynamicDeviceInfo_;
   private AdRevenuePayload adRevenueData_;
   private int mediationProvider_;
   private int adRevenueOrigin_;
   private static volatile MessageParser<AdRevenueRecord> PARSER;

   private void setStaticDeviceInfo(AdDataResult value) {
      // getClass() dereferences value, so a null argument throws NullPointerException before the
      // field or its presence bit changes.
      value.getClass();
      this.staticDeviceInfo_ = value;
      this.bitField0_ |= 1;
   }

   /**
    * Replaces the field through the setter. Builder calls it only after copyOnWrite, so built
    * messages are not touched.
    */
   public static void mergeStaticDeviceInfo(AdRevenueRecord message, AdDataResult value) {
      message.setStaticDeviceInfo(value);
   }

   private void setDynamicDeviceInfo(DeviceInfo value) {
      value.getClass();
      this.dynamicDeviceInfo_ = value;
      this.bitField0_ |= 2;
   }

   public static void mergeDynamicDeviceInfo(AdRevenueRecord message, DeviceInfo value) {
      message.setDynamicDeviceInfo(value);
   }

   public final void setAdRevenueData(AdRevenuePayload value) {
      value.getClass();
      this.adRevenueData_ = value;
      this.bitField0_ |= 4;
   }

   public static void mergeAdRevenueData(AdRevenueRecord message, AdRevenuePayload value) {
      message.setAdRevenueData(value);
   }

   public final void setMediationProvider(AdRevenueData value) {
      // Keeps only the enum's numeric code and, unlike the submessage setters, sets no presence
      // bit. A null value throws from getNumber().
      this.mediationProvider_ = value.getNumber();
   }

   public static void mergeMediationProvider(AdRevenueRecord message, AdRevenueData value) {
      message.setMediationProvider(value);
   }

   public final void setAdRevenueOrigin(AdRevenueOrigin value) {
      this.adRevenueOrigin_ = value.getNumber();
   }

   public static void mergeAdRevenueOrigin(AdRevenueRecord message, AdRevenueOrigin value) {
      message.setAdRevenueOrigin(value);
   }

   /**
    * Starts from DEFAULT_INSTANCE, so each new builder begins with every field unset.
    */
   public static AdRevenueRecord.Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static AdRevenueRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_BUILDER:
            return new AdRevenueRecord.Builder(null);
         case NEW_MUTABLE_INSTANCE:
            return new AdRevenueRecord();
         case BUILD_MESSAGE_INFO:
            // These names must match the declared fields exactly, because the runtime finds the
            // fields by name. Changing the order changes which field each entry describes.
            Object[] objects = new Object[]{"bitField0_", "staticDeviceInfo_", "dynamicDeviceInfo_", "adRevenueData_", "mediationProvider_", "adRevenueOrigin_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // Double-checked locking: PARSER is volatile, so once it is set this read skips the
            // lock. Inside the lock it is read again, so two racing threads still create only one
            // parser.
            MessageParser<AdRevenueRecord> parser = PARSER;
            if (parser == null) {
               MessageParser localParser;
               synchronized (AdRevenueRecord.class) {
                  localParser = PARSER;
                  if (localParser == null) {
                     localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = localParser;
                  }
               }
               return localParser;
            }
            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            // Always reports the message as initialized. The matching SET request is accepted and
            // ignored.
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            break;
         default:
            // Any other request is reported as unsupported. If that call returns, null is
            // returned.
            ProtoErrors.unsupportedMethod();
            break;
      }
      return null;
   }

   static {
      // Creates and registers the default instance that the runtime looks up by class. This must
      // finish before any builder or parser uses DEFAULT_INSTANCE.
      AdRevenueRecord defaultInstance = new AdRevenueRecord();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(AdRevenueRecord.class, defaultInstance);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AdRevenueRecord, AdRevenueRecord.Builder> implements LiteMessageOwner {
      public AdRevenueRecord.Builder setStaticDeviceInfo(AdDataResult value) {
         // Makes the builder's instance a private mutable copy before the change, so messages
         // already built from this builder stay as they were.
         this.copyOnWrite();
         AdRevenueRecord.mergeStaticDeviceInfo(this.instance, value);
         return this;
      }

      public AdRevenueRecord.Builder setDynamicDeviceInfo(DeviceInfo value) {
         this.copyOnWrite();
         AdRevenueRecord.mergeDynamicDeviceInfo(this.instance, value);
         return this;
      }

      public AdRevenueRecord.Builder setAdRevenueData(AdRevenuePayload value) {
         this.copyOnWrite();
         AdRevenueRecord.mergeAdRevenueData(this.instance, value);
         return this;
      }

      public AdRevenueRecord.Builder setMediationProvider(AdRevenueData value) {
         this.copyOnWrite();
         AdRevenueRecord.mergeMediationProvider(this.instance, value);
         return this;
      }

      public AdRevenueRecord.Builder setAdRevenueOrigin(AdRevenueOrigin value) {
         this.copyOnWrite();
         AdRevenueRecord.mergeAdRevenueOrigin(this.instance, value);
         return this;
      }

      public Builder() {
         super(AdRevenueRecord.getDefaultInstance());
      }

      /**
       * The marker is ignored. dynamicMethod passes null here and gets the same builder as the
       * no-argument constructor.
       */
      public Builder(BuilderMarker marker) {
         this();
      }
   }
}
