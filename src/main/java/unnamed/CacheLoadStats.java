/*
 * Protocol-buffer lite message for one cache load: load and caching times, whether the cache was
 * hit, the cached asset size and a count of mandatory files requested. Values are written through
 * the nested Builder. Its setters call copyOnWrite and then reach the private field setters
 * through the public static setXFor bridges. Each private setter also raises one presence bit in
 * bitField0_. The protobuf runtime drives the rest through dynamicMethod, which hands out the
 * shared default instance, new instances and builders, the field layout and a parser created on
 * first use.
 */
package unnamed;

public final class CacheLoadStats extends com.google.protobuf.GeneratedMessageLite<CacheLoadStats, CacheLoadStats.Builder> implements LiteMessageOwner {
   public static final int LOAD_TIME_MS_FIELD_NUMBER = 1;
   public static final int CACHE_HIT_FIELD_NUMBER = 2;
   public static final int CACHED_ASSET_SIZE_BYTES_FIELD_NUMBER = 3;
   public static final int CACHING_TIME_MS_FIELD_NUMBER = 4;
   public static final int MANDATORY_FILES_REQUESTED_FIELD_NUMBER = 5;
   /**
    * Presence bits are 1 for load time, 2 for cache hit, 4 for asset size, 8 for caching time and
    * 16 for mandatory files; setting only the cache hit and the asset size leaves 6.
    */
   private int bitField0_;
   private long loadTimeMs_;
   private boolean cacheHit_;
   private long cachedAssetSizeBytes_;
   private long cachingTimeMs_;
   private int mandatoryFilesRequested_;
   /**
    * Shared empty message created in the static block; every Builder starts from it and
    * GET_DEFAULT_INSTANCE returns it.
    */
   private static final CacheLoadStats DEFAULT_INSTANCE;
   /**
    * Created on the first GET_PARSER request; volatile so the double-checked lock below publishes
    * a fully built parser to other threads.
    */
   private static volatile MessageParser<CacheLoadStats> PARSER;

   public static CacheLoadStats getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CacheLoadStats.Builder newBuilder() {
      return (CacheLoadStats.Builder) DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Each static setXFor forwards to the matching private setter on the given message, which also
    * sets that field's presence bit; the Builder calls these right after copyOnWrite.
    */
   public static final void setLoadTimeFor(CacheLoadStats stats, long value) {
      stats.setLoadTimeMs(value);
   }

   public static final void setCacheHitFor(CacheLoadStats stats, boolean value) {
      stats.setCacheHit(value);
   }

   public static final void setCachedAssetSizeFor(CacheLoadStats stats, long value) {
      stats.setCachedAssetSizeBytes(value);
   }

   public static final void setCachingTimeFor(CacheLoadStats stats, long value) {
      stats.setCachingTimeMs(value);
   }

   public static final void setMandatoryFilesFor(CacheLoadStats stats, int value) {
      stats.setMandatoryFilesRequested(value);
   }

   private void setLoadTimeMs(long loadTimeMs) {
      // The bit is raised before the value is stored and stays raised on later calls; nothing in
      // this class clears it.
      this.bitField0_ |= 1;
      this.loadTimeMs_ = loadTimeMs;
   }

   private void setCacheHit(boolean cacheHit) {
      this.bitField0_ |= 2;
      this.cacheHit_ = cacheHit;
   }

   private void setCachedAssetSizeBytes(long cachedAssetSizeBytes) {
      this.bitField0_ |= 4;
      this.cachedAssetSizeBytes_ = cachedAssetSizeBytes;
   }

   private void setCachingTimeMs(long cachingTimeMs) {
      this.bitField0_ |= 8;
      this.cachingTimeMs_ = cachingTimeMs;
   }

   private void setMandatoryFilesRequested(int mandatoryFilesRequested) {
      this.bitField0_ |= 16;
      this.mandatoryFilesRequested_ = mandatoryFilesRequested;
   }

   @Override
   public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_MEMOIZED_IS_INITIALIZED:
            // Returns 1, marking every instance as initialized; the SET case below therefore has
            // nothing to store.
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            break;
         case BUILD_MESSAGE_INFO:
            // The runtime reads fields in this order, so bitField0_ comes first and then the five
            // fields in field-number order; renaming or reordering a field must be matched here.
            Object[] fields = new Object[]{"bitField0_", "loadTimeMs_", "cacheHit_", "cachedAssetSizeBytes_", "cachingTimeMs_", "mandatoryFilesRequested_"};
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fields);
         case NEW_MUTABLE_INSTANCE:
            return new CacheLoadStats();
         case NEW_BUILDER:
            return new CacheLoadStats.Builder((MessageMethodSwitchMap)null);
         case GET_PARSER:
            // Double-checked locking: a read outside the lock, then a recheck under the class
            // lock, so at most one parser is created and then shared.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(CacheLoadStats.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            // Any other method constant goes to Unsupported.fail; the null return below is reached
            // after the SET case, or if that call returns.
            Unsupported.fail();
      }

      return null;
   }

   static {
      // Runs once when the class loads, before any builder can exist, and registers the default
      // instance with the runtime under this class.
      CacheLoadStats instance = new CacheLoadStats();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(CacheLoadStats.class, instance);
      DEFAULT_INSTANCE = instance;
   }

   /**
    * Mutable builder: each setter makes sure it owns its instance before writing, sets one field
    * and returns this for chaining.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CacheLoadStats, CacheLoadStats.Builder> implements LiteMessageOwner {
      public Builder() {
         super(CacheLoadStats.getDefaultInstance());
      }

      /**
       * NEW_BUILDER calls this with null; the marker is ignored and the default-instance
       * constructor runs.
       */
      public Builder(MessageMethodSwitchMap marker) {
         this();
      }

      public final CacheLoadStats.Builder setLoadTimeMs(long value) {
         // Copying before the write keeps a message already built from this builder from changing
         // under later setters.
         this.copyOnWrite();
         CacheLoadStats.setLoadTimeFor((CacheLoadStats)this.instance, value);
         return this;
      }

      public final CacheLoadStats.Builder setCacheHit(boolean value) {
         this.copyOnWrite();
         CacheLoadStats.setCacheHitFor((CacheLoadStats)this.instance, value);
         return this;
      }

      public final CacheLoadStats.Builder setCachedAssetSizeBytes(long value) {
         this.copyOnWrite();
         CacheLoadStats.setCachedAssetSizeFor((CacheLoadStats)this.instance, value);
         return this;
      }

      public final CacheLoadStats.Builder setCachingTimeMs(long value) {
         this.copyOnWrite();
         CacheLoadStats.setCachingTimeFor((CacheLoadStats)this.instance, value);
         return this;
      }

      public final CacheLoadStats.Builder setMandatoryFilesRequested(int value) {
         this.copyOnWrite();
         CacheLoadStats.setMandatoryFilesFor((CacheLoadStats)this.instance, value);
         return this;
      }
   }
}
