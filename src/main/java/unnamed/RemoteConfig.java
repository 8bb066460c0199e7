/*
 * Exposes typed remote settings read from a SettingsStore, each falling back to a default when the
 * stored value is missing or out of range. The constructor wraps a static reader for each value in
 * a lazy delegate: the first getter call runs the reader and later calls return the cached value,
 * so store changes after that aren't seen. isFeatureEnabled, isTrackerEventEnabled and
 * getBufferSizeFromStore instead read the wrapped store on every call.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class RemoteConfig extends AbstractWrapper implements FlagProvider {
   /**
    * Each delegate holds the lazily computed value for the getter of the same stem.
    */
   public final Lazy backoffCount$delegate;
   public final Lazy batchSize$delegate;
   public final Lazy bufferSize$delegate;
   public final Lazy expiryWindow$delegate;
   public final Lazy flagActive$delegate;
   public final Lazy flagDisabled$delegate;
   public final Lazy flagEnabled$delegate;
   public final Lazy hoursWindow$delegate;
   public final Lazy itemLimit$delegate;
   public final Lazy minLevel$delegate;
   public final Lazy pollInterval$delegate;
   public final Lazy refreshInterval$delegate;
   public final Lazy retryCount$delegate;
   public final Lazy retryLimit$delegate;
   public final Lazy sessionTimeout$delegate;
   public final Lazy triggerCount$delegate;

   public RemoteConfig(final SettingsStore store) {
      super(store);
      // NONE does no locking, so each value assumes single-threaded first access; concurrent first
      // reads may each run the reader.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.bufferSize$delegate = LazyKt.lazy(mode, () -> readBufferSize(store));
      this.batchSize$delegate = LazyKt.lazy(mode, () -> readBatchSize(store));
      this.itemLimit$delegate = LazyKt.lazy(mode, () -> readItemLimit(store));
      this.backoffCount$delegate = LazyKt.lazy(mode, () -> readBackoffCount(store));
      this.retryCount$delegate = LazyKt.lazy(mode, () -> readRetryCount(store));
      this.refreshInterval$delegate = LazyKt.lazy(mode, () -> readRefreshInterval(store));
      this.pollInterval$delegate = LazyKt.lazy(mode, () -> readPollInterval(store));
      this.sessionTimeout$delegate = LazyKt.lazy(mode, () -> readSessionTimeout(store));
      this.triggerCount$delegate = LazyKt.lazy(mode, () -> readTriggerCount(store));
      this.expiryWindow$delegate = LazyKt.lazy(mode, () -> readExpiryWindow(store));
      this.retryLimit$delegate = LazyKt.lazy(mode, () -> readRetryLimit(store));
      this.hoursWindow$delegate = LazyKt.lazy(mode, () -> readHoursWindow(store));
      this.minLevel$delegate = LazyKt.lazy(mode, () -> readMinLevel(store));
      this.flagEnabled$delegate = LazyKt.lazy(mode, () -> readFlagEnabled(store));
      this.flagDisabled$delegate = LazyKt.lazy(mode, () -> readFlagDisabled(store));
      this.flagActive$delegate = LazyKt.lazy(mode, () -> readFlagActive(store));
   }

   public static int readBackoffCount(SettingsStore store) {
      // The range check is left to ConfigValuesKt.getPositiveIntOrDefault, with 2 passed as its
      // fallback.
      return ConfigValuesKt.getPositiveIntOrDefault(store, StringsKt.decodeToString(new byte[0]), 2);
   }

   public static int readBatchSize(SettingsStore store) {
      return ConfigValuesKt.getPositiveIntOrDefault(store, StringsKt.decodeToString(new byte[0]), 800);
   }

   public static int readBufferSize(SettingsStore store) {
      return ConfigValuesKt.getPositiveIntOrDefault(store, StringsKt.decodeToString(new byte[0]), 800);
   }

   /**
    * A stored long of zero or more is kept; otherwise, or with a null store or missing key,
    * 259200000 ms (72 hours) is returned. Example: -1 gives 259200000.
    */
   public static long readExpiryWindow(SettingsStore store) {
      String key = StringsKt.decodeToString(new byte[0]);
      if (store != null && store.contains(key)) {
         long value = store.getLong(key);
         if (value >= 0L) {
            return value;
         }
      }

      return 259200000L;
   }

   /**
    * Boolean flags fall back to false through getBooleanOrDefault.
    */
   public static boolean readFlagActive(SettingsStore store) {
      return ConfigValuesKt.getBooleanOrDefault(store, StringsKt.decodeToString(new byte[0]), false);
   }

   public static boolean readFlagDisabled(SettingsStore store) {
      return ConfigValuesKt.getBooleanOrDefault(store, StringsKt.decodeToString(new byte[0]), false);
   }

   public static boolean readFlagEnabled(SettingsStore store) {
      return ConfigValuesKt.getBooleanOrDefault(store, StringsKt.decodeToString(new byte[0]), false);
   }

   public static int readHoursWindow(SettingsStore store) {
      return ConfigValuesKt.getPositiveIntOrDefault(store, StringsKt.decodeToString(new byte[0]), 72);
   }

   public static int readItemLimit(SettingsStore store) {
      return ConfigValuesKt.getPositiveIntOrDefault(store, StringsKt.decodeToString(new byte[0]), 20);
   }

   public static int readMinLevel(SettingsStore store) {
      return ConfigValuesKt.getPositiveIntOrDefault(store, StringsKt.decodeToString(new byte[0]), 1);
   }

   /**
    * Only a positive stored value counts; 0, a negative value, a missing key or a null store all
    * give 30000 ms.
    */
   public static long readPollInterval(SettingsStore store) {
      String key = StringsKt.decodeToString(new byte[0]);
      if (store != null && store.contains(key)) {
         long value = store.getLong(key);
         if (value > 0L) {
            return value;
         }
      }

      return 30000L;
   }

   /**
    * The stored value must be strictly above one hour (3600000 ms); anything else falls back to
    * 57600000 ms, 16 hours. Example: 7200000 is kept, 3600000 becomes 57600000.
    */
   public static long readRefreshInterval(SettingsStore store) {
      String key = StringsKt.decodeToString(new byte[0]);
      if (store != null && store.contains(key)) {
         long value = store.getLong(key);
         if (value > 3600000L) {
            return value;
         }
      }

      return 57600000L;
   }

   public static int readRetryCount(SettingsStore store) {
      return ConfigValuesKt.getPositiveIntOrDefault(store, StringsKt.decodeToString(new byte[0]), 2);
   }

   public static int readRetryLimit(SettingsStore store) {
      return ConfigValuesKt.getPositiveIntOrDefault(store, StringsKt.decodeToString(new byte[0]), 5);
   }

   /**
    * Values from 10000 ms up are kept; a stored 5000 becomes the 30000 ms default.
    */
   public static long readSessionTimeout(SettingsStore store) {
      String key = StringsKt.decodeToString(new byte[0]);
      if (store != null && store.contains(key)) {
         long value = store.getLong(key);
         if (value >= 10000L) {
            return value;
         }
      }

      return 30000L;
   }

   /**
    * Unlike the other int readers this uses getIntOrDefault with -1 as fallback, and no range
    * check happens in this method.
    */
   public static int readTriggerCount(SettingsStore store) {
      return ConfigValuesKt.getIntOrDefault(store, StringsKt.decodeToString(new byte[0]), -1);
   }

   public final int getBackoffCount() {
      // Each numeric getter unboxes the lazy value through Number, since the delegates hold boxed
      // results.
      return ((Number)this.backoffCount$delegate.getValue()).intValue();
   }

   public final int getBufferSizeFromStore() {
      // Reads the wrapped store directly with no fallback and no caching, unlike the lazy
      // buffer-size value.
      return this.getWrapped().getInt(StringsKt.decodeToString(new byte[0]));
   }

   public final boolean getFlagActive() {
      return (Boolean)this.flagActive$delegate.getValue();
   }

   public final boolean getFlagDisabled() {
      return (Boolean)this.flagDisabled$delegate.getValue();
   }

   public final boolean getFlagEnabled() {
      return (Boolean)this.flagEnabled$delegate.getValue();
   }

   public final int getHoursWindow() {
      return ((Number)this.hoursWindow$delegate.getValue()).intValue();
   }

   public final int getItemLimit() {
      return ((Number)this.itemLimit$delegate.getValue()).intValue();
   }

   public final long getPollInterval() {
      return ((Number)this.pollInterval$delegate.getValue()).longValue();
   }

   public final long getRefreshInterval() {
      return ((Number)this.refreshInterval$delegate.getValue()).longValue();
   }

   public final int getRetryCount() {
      return ((Number)this.retryCount$delegate.getValue()).intValue();
   }

   public final long getSessionTimeout() {
      return ((Number)this.sessionTimeout$delegate.getValue()).longValue();
   }

   public final int getTriggerCount() {
      return ((Number)this.triggerCount$delegate.getValue()).intValue();
   }

   public final int getMinLevel() {
      return ((Number)this.minLevel$delegate.getValue()).intValue();
   }

   public final int getRetryLimit() {
      return ((Number)this.retryLimit$delegate.getValue()).intValue();
   }

   public final long getExpiryWindow() {
      return ((Number)this.expiryWindow$delegate.getValue()).longValue();
   }

   public final boolean isFeatureEnabled() {
      // Read on every call, falling back to true through getBooleanOrDefault.
      return ConfigValuesKt.getBooleanOrDefault(this.getWrapped(), StringsKt.decodeToString(new byte[0]), true);
   }

   @Override
   public boolean isEnabled(int flag, boolean defaultValue) {
      // Uses FlagProvider's default implementation unchanged.
      return FlagProvider.super.isEnabled(flag, defaultValue);
   }

   public final boolean isTrackerEventEnabled(String eventName) {
      // The key is built per event, so eventName "open" reads tracker_event_enabled_open; events
      // fall back to enabled.
      return ConfigValuesKt.getBooleanOrDefault(this.getWrapped(), "tracker_event_enabled_" + eventName, true);
   }
}
