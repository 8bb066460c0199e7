/*
 * Runs storage commands by storage name and reports each outcome through a StorageCallback. The
 * name is converted to a StorageType, the provider creates the storage, and each method calls
 * onSuccess or onError with a StorageError code. A null storage always leads to
 * COULDNT_GET_STORAGE.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;

public class StorageOperations {
	public static FileStorage getStorage(String s) {
		// valueOf throws IllegalArgumentException for a name that matches no StorageType constant
		// and NullPointerException for null. Such names therefore never reach the callback's error
		// path.
		StorageProvider.StorageType type = StorageProvider.StorageType.valueOf(s);
		return StorageProvider.createStorage(type);
	}

	public static void clearStorage(String storage, StorageCallback callback) {
		FileStorage st = getStorage(storage);
		if (st != null) {
			if (st.deleteFile()) {
				callback.onSuccess(storage);
			} else {
				callback.onError(StorageError.COULDNT_CLEAR_STORAGE, storage);
			}

		} else {
			callback.onError(StorageError.COULDNT_GET_STORAGE, storage);
		}
	}

	public static void resetStorage(String storage, StorageCallback callback) {
		FileStorage st = getStorage(storage);
		if (st != null) {
			// Success is reported without checking anything loadFromFile produces.
			st.loadFromFile();
			callback.onSuccess(storage);
		} else {
			callback.onError(StorageError.COULDNT_GET_STORAGE, storage);
		}

	}

	public static void deleteValue(String storage, String key, StorageCallback callback) {
		KeyValueStorage st = getStorage(storage);
		if (st != null) {
			if (st.delete(key)) {
				callback.onSuccess(storage);
			} else {
				callback.onError(StorageError.COULDNT_DELETE_VALUE, storage);
			}

		} else {
			callback.onError(StorageError.COULDNT_GET_STORAGE, storage);
		}
	}

	public static void setValue(String storage, String key, Object value, StorageCallback callback) {
		KeyValueStorage st = getStorage(storage);
		if (st != null) {
			if (st.set(key, value)) {
				// On success this reports the key, not the storage name that clear, reset and
				// delete report.
				callback.onSuccess(key);
			} else {
				callback.onError(StorageError.COULDNT_SET_VALUE, key);
			}

		} else {
			callback.onError(StorageError.COULDNT_GET_STORAGE, storage, key);
		}
	}

	public static void getValue(String storage, String key, StorageCallback callback) {
		KeyValueStorage st = getStorage(storage);
		if (st != null) {
			Object value = st.get(key);
			// A stored null cannot be told apart from a missing key; both report
			// COULDNT_GET_VALUE.
			if (value != null) {
				callback.onSuccess(value);
			} else {
				callback.onError(StorageError.COULDNT_GET_VALUE, key);
			}

		} else {
			callback.onError(StorageError.COULDNT_GET_STORAGE, storage, key);
		}
	}

	public static void checkCacheWritable(String storage, StorageCallback callback) {
		FileStorage st = getStorage(storage);
		if (st != null) {
			if (st.saveToFile()) {
				callback.onSuccess(storage);
			} else {
				callback.onError(StorageError.COULDNT_WRITE_STORAGE_TO_CACHE, storage);
			}

		} else {
			callback.onError(StorageError.COULDNT_GET_STORAGE, storage);
		}
	}

	public static void getKeys(String storage, String pattern, Boolean wildcard, StorageCallback callback) {
		KeyValueStorage st = getStorage(storage);
		if (st != null) {
			List<String> keys = st.getKeys(pattern, wildcard);
			// A null key list is reported as an empty JSONArray, so once the storage exists
			// getKeys always succeeds.
			if (keys != null) {
				callback.onSuccess(new JSONArray(keys));
			} else {
				callback.onSuccess(new JSONArray());
			}

		} else {
			callback.onError(StorageError.COULDNT_GET_STORAGE, storage, pattern);
		}
	}
}
