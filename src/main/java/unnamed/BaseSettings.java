/*
 * Settings base that keeps its values in a SettingsStore, created lazily with MmkvConfigStore's
 * cipher, and sends store errors to the crash reporter. The contains, getString, putString and
 * remove overrides call PrefsAccessor's default methods unchanged. createFactory hands out one
 * shared factory instead of building a new one.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Unit;

public abstract class BaseSettings extends LazyBinding<MmkvPreferences> implements PrefsAccessor<MmkvPreferences>, SettingsStore.SettingsErrorHandler {
   /**
    * One factory per settings object; every createFactory call returns this same instance.
    */
   public final ModelFactory4<MmkvPreferences> valueFlow = new SelectionBaseAdapter<>(TextParser.INSTANCE, 0, 2, null);
   /**
    * The store is built on first getPreferences, not in the constructor, using the cipher config
    * of MmkvConfigStore at that moment.
    */
   public final Lazy store = LazyKt.lazy(() -> createStore(this));

   public BaseSettings(String name) {
      super(name);
   }

   /**
    * Error handler installed on each store built here; the key is ignored and only the exception
    * is reported.
    */
   public static Unit logException(String key, Exception e) {
      CrashReporter.report(CrashReporter.INSTANCE, e, null, 2, null);
      return Unit.INSTANCE;
   }

   public static SettingsStore createStore(BaseSettings settings) {
      return settings.buildStore();
   }

   /**
    * Runs once, through the lazy store, and attaches the error handler before the store is
    * returned, so failures from the first access are already reported.
    */
   public final SettingsStore buildStore() {
      SettingsStore settingsStore = new SettingsStore(this, MmkvConfigStore.INSTANCE.getStoreCipher());
      settingsStore.setErrorHandler(BaseSettings::logException);
      return settingsStore;
   }

   @Override
   public boolean contains(String key) {
      return PrefsAccessor.super.contains(key);
   }

   @Override
   public SettingsStore getPreferences() {
      return (SettingsStore) this.store.getValue();
   }

   @Override
   public String getString(String key, String defValue) {
      return PrefsAccessor.super.getString(key, defValue);
   }

   @Override
   public void putString(String key, String value) {
      PrefsAccessor.super.putString(key, value);
   }

   @Override
   public void remove(String key) {
      PrefsAccessor.super.remove(key);
   }

   @Override
   public ModelFactory4<MmkvPreferences> createFactory() {
      return this.valueFlow;
   }
}
