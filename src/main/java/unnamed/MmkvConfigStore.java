/*
 * Opens MMKV stores and builds the one cipher pair used for the main store. The static block runs
 * on class load: it initialises MMKV, opens STORE_NAME with a one-time import of legacy
 * SharedPreferences, reads MODE_KEY to pick a seed from Build.SERIAL plus the package name or from
 * a stored timestamp, and keeps the AesCipher's encryptor and decryptor in storeCipher. Eight
 * settings singletons sit behind lazies that touchAllDependencies forces in one pass.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import core.kit.CoreApp;

import java.io.File;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

public final class MmkvConfigStore {
	public static final String STORE_NAME = StringsKt.decodeToString(new byte[]{});
	public static final String MIGRATION_FLAG_KEY = StringsKt.decodeToString(new byte[]{});
	public static final String MODE_KEY = StringsKt.decodeToString(new byte[]{});
	public static final DigestConfig storeCipher;
	public static final String TIMESTAMP_KEY = StringsKt.decodeToString(new byte[]{});
	public static final MmkvConfigStore INSTANCE = new MmkvConfigStore();

	/**
	 * Each lazy hands back one settings singleton on its first getValue; the typed getters at the
	 * end cast that value.
	 */
	public static final kotlin.Lazy publicLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MmkvConfigStore::getDefaultTarget);
	public static final kotlin.Lazy returnLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MmkvConfigStore::getDefaultReturn);
	public static final kotlin.Lazy importLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MmkvConfigStore::getDefaultHelper);
	public static final kotlin.Lazy constLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MmkvConfigStore::getDefaultRecord);
	public static final kotlin.Lazy throwLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MmkvConfigStore::getDefaultFlag);
	public static final kotlin.Lazy nativeLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MmkvConfigStore::getDefaultMode);
	public static final kotlin.Lazy staticLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MmkvConfigStore::getDefaultValue);
	public static final kotlin.Lazy whileLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MmkvConfigStore::getDefaultItem);

	/**
	 * Forces all eight lazies in a fixed order, which loads each settings class; the values are
	 * discarded.
	 */
	public final void touchAllDependencies() {
		getPublicValue();
		getReturnValue();
		getImportValue();
		getConstValue();
		getThrowValue();
		getNativeValue();
		getStaticValue();
		getWhileValue();
	}

	public final String getStoreName() {
		return STORE_NAME;
	}

	public final DigestConfig getStoreCipher() {
		return storeCipher;
	}

	public static void showToast(String message) {
		ShareHelper.share(CoreApp.Companion.getContext(), message);
	}

	public final void doNothing() {
	}

	// Opens the store and, once, copies the legacy SharedPreferences of the same name into it
	public final MMKV openMmkv(String storeName, boolean skipLegacyMigration) {
		MMKV store = MMKV.mmkvWithID(storeName);

		// Once MIGRATION_FLAG_KEY is true in a store, later opens return it directly, so the
		// import runs at most once per store; skipLegacyMigration bypasses both the check and the
		// import.
		if (skipLegacyMigration) {
			return store;
		} else if (store.getBoolean(MIGRATION_FLAG_KEY, false)) {
			return store;
		} else {
			SharedPreferences sharedPreferences = CoreApp.Companion.getContext().getSharedPreferences(storeName, 0);
			store.importFromSharedPreferences(sharedPreferences);
			// The flag is written before the old file is removed, so a failed deletion, which
			// deleteLegacyConfigFile only reports, cannot trigger a second import.
			store.putBoolean(MIGRATION_FLAG_KEY, true);
			this.deleteLegacyConfigFile(storeName);
			return store;
		}
	}

	/**
	 * Bit 2 of mask resets skipLegacyMigration to false and marker is not read; both callers here
	 * pass mask 2, so their stores always go through the migration check.
	 */
	public static MMKV openMmkv$default(MmkvConfigStore configStore, String storeName, boolean skipLegacyMigration, int mask, Object marker) {
		if ((mask & 2) != 0) {
			skipLegacyMigration = false;
		}

		return configStore.openMmkv(storeName, skipLegacyMigration);
	}

	/**
	 * Returns name inside the MMKV directory, or null when that directory does not exist as a
	 * directory; the file itself may be absent.
	 */
	public final File getConfigFile(String name) {
		File directory = AppDirectories.INSTANCE.getMmkvDir();
		if (!directory.isDirectory()) {
			directory = null;
		}

		if (directory != null) {
			return new File(directory, name);
		}
		return null;
	}

	public final MmkvPreferences openPreferences(String name) {
		return new MmkvPreferences(openMmkv$default(this, name, false, 2, null));
	}

	/**
	 * Removes storeName.xml from the shared-preferences directory when both exist; any Throwable
	 * goes to ErrorReporter2 instead of being thrown, so openMmkv still returns the store.
	 */
	public final void deleteLegacyConfigFile(String storeName) {
		try {
			File directory = AppDirectories.INSTANCE.getSharedPrefsDir();
			boolean isDirectory = directory.isDirectory();
			File legacyFile = null;
			if (!isDirectory) {
				directory = null;
			}

			if (directory != null) {
				legacyFile = new File(directory, storeName + ".xml");
			}

			if (legacyFile != null && legacyFile.isFile()) {
				legacyFile.delete();
			}
		} catch (Throwable e) {
			ErrorReporter2.INSTANCE.report(e, "Failed to remove legacy config file " + storeName);
		}
	}

	// Picks the key source on first use: mode 1 if a salt for the serial-based seed exists, mode 2 otherwise
	public final AesCipher createCipher(MMKV store) {
		byte[] seedBytes = (Build.SERIAL + CoreApp.Companion.getContext().getPackageName()).getBytes(Charsets.UTF_8);
		// The lookup key is 16 hex characters (indices 8 to 23) of the seed's digest, the same key
		// createSerialCipher saves its salt under, so a stored non-empty value there means a
		// serial-based salt was written earlier.
		CharSequence storedSalt = store.getString(DigestExtensions.toHex(DigestExtensions.digest$default(seedBytes, null, 1, null)).substring(8, 24), null);
		if (storedSalt != null && storedSalt.length() != 0) {
			// The mode is stored before the cipher is built, so on later starts the static block
			// goes straight to the same cipher.
			store.putInt(MODE_KEY, 1);
			return this.createSerialCipher(store);
		}

		store.putInt(MODE_KEY, 2);
		return this.createTimestampCipher(store);
	}

	/**
	 * Seed is Build.SERIAL followed by the package name. A hex salt stored under the
	 * digest-derived key is reused; when absent or decoding to no bytes, fresh
	 * AesCipher.randomBytes are saved as hex, then the key comes from AesCipher.deriveKey(seed,
	 * salt).
	 */
	public final AesCipher createSerialCipher(MMKV store) {
		String seed = Build.SERIAL + CoreApp.Companion.getContext().getPackageName();
		byte[] seedBytes = seed.getBytes(Charsets.UTF_8);
		String saltKey = DigestExtensions.toHex(DigestExtensions.digest$default(seedBytes, null, 1, null)).substring(8, 24);
		String storedSalt = store.getString(saltKey, null);
		byte[] salt;
		if (storedSalt != null) {
			salt = StringUtils4.decodeHex(storedSalt);
		} else {
			salt = null;
		}

		if (salt == null || salt.length == 0) {
			salt = AesCipher.randomBytes();
			SharedPreferences.Editor editor = store.edit();
			editor.putString(saltKey, DigestExtensions.toHex(salt));
			editor.apply();
		}

		byte[] key = AesCipher.deriveKey(seed, salt);
		return new AesCipher("ECB", "PKCS5Padding", key);
	}

	public final AesCipher createTimestampCipher(MMKV store) {
		String timestampKey = TIMESTAMP_KEY;
		String timestamp = store.getString(timestampKey, null);
		if (timestamp == null || timestamp.length() == 0) {
			timestamp = null;
		}

		if (timestamp == null || timestamp.length() == 0) {
			// The seed is the first-install time from DeviceInfo2, or System.currentTimeMillis()
			// when that is null, as a string; it is saved under TIMESTAMP_KEY so later calls reuse
			// it instead of taking a new current time.
			Long firstInstallTime = DeviceInfo2.getFirstInstallTime(CoreApp.Companion.getContext());
			timestamp = String.valueOf(firstInstallTime != null ? firstInstallTime.longValue() : System.currentTimeMillis());
			store.putString(timestampKey, timestamp);
		}

		byte[] seedBytes = timestamp.getBytes(Charsets.UTF_8);
		String saltKey = DigestExtensions.toHex(DigestExtensions.digest$default(seedBytes, null, 1, null)).substring(8, 24);
		String storedSalt = store.getString(saltKey, null);
		byte[] salt;
		if (storedSalt != null) {
			salt = StringUtils4.decodeHex(storedSalt);
		} else {
			salt = null;
		}

		if (salt == null || salt.length == 0) {
			salt = AesCipher.randomBytes();
			SharedPreferences.Editor editor = store.edit();
			editor.putString(saltKey, DigestExtensions.toHex(salt));
			editor.apply();
		}

		byte[] key = AesCipher.deriveKey(timestamp, salt);
		return new AesCipher("ECB", "PKCS5Padding", key);
	}

	public static AppConfig getDefaultTarget() {
		return AppConfig.INSTANCE;
	}

	public static EditionConfig getDefaultReturn() {
		return EditionConfig.INSTANCE;
	}

	public static EditorSettings getDefaultHelper() {
		return EditorSettings.INSTANCE;
	}

	public static BookSettings getDefaultRecord() {
		return BookSettings.INSTANCE;
	}

	public static AppPreferences2 getDefaultFlag() {
		return AppPreferences2.INSTANCE;
	}

	public static AppPreferences getDefaultMode() {
		return AppPreferences.INSTANCE;
	}

	public static SortOrderSettings getDefaultValue() {
		return SortOrderSettings.instance;
	}

	public static TextSuggestionSettings getDefaultItem() {
		return TextSuggestionSettings.INSTANCE;
	}

	static {
		// Runs after every static field initializer above, since Java runs them in textual order,
		// so INSTANCE, the key constants and the lazies exist when this block calls INSTANCE
		// methods.
		MMKV.initialize(CoreApp.Companion.getContext(), MmkvConfigStore::showToast);
		MMKV.setLogLevel(MMKVLogLevel.LevelNone);
		MMKV mmkv = openMmkv$default(INSTANCE, STORE_NAME, false, 2, null);
		// -1 when MODE_KEY was never written: 1 and 2 go straight to their cipher, and any other
		// value goes through createCipher, which stores the mode for later starts.
		int modeRaw = mmkv.getInt(MODE_KEY, -1);
		AesCipher cipher;
		if (modeRaw != 1) {
			if (modeRaw != 2) {
				cipher = INSTANCE.createCipher(mmkv);
			} else {
				cipher = INSTANCE.createTimestampCipher(mmkv);
			}
		} else {
			cipher = INSTANCE.createSerialCipher(mmkv);
		}

		// storeCipher pairs this one cipher's encryptor and decryptor; getStoreCipher returns the
		// same pair to every caller.
		Base64Encryptor encryptor = cipher.createEncryptor();
		StringDecryptor decryptor = cipher.createDecryptor();
		storeCipher = new DigestConfig(encryptor, decryptor);
	}

	public static final EditionConfig getReturnValue() {
		return (EditionConfig) returnLazy.getValue();
	}

	public static final EditorSettings getImportValue() {
		return (EditorSettings) importLazy.getValue();
	}

	public static final SortOrderSettings getStaticValue() {
		return (SortOrderSettings) staticLazy.getValue();
	}

	public static final AppPreferences2 getThrowValue() {
		return (AppPreferences2) throwLazy.getValue();
	}

	public static final AppPreferences getNativeValue() {
		return (AppPreferences) nativeLazy.getValue();
	}

	public static final AppConfig getPublicValue() {
		return (AppConfig) publicLazy.getValue();
	}

	public static final TextSuggestionSettings getWhileValue() {
		return (TextSuggestionSettings) whileLazy.getValue();
	}

	public static final BookSettings getConstValue() {
		return (BookSettings) constLazy.getValue();
	}
}
