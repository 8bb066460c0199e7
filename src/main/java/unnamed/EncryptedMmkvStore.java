/*
 * Sets up MMKV once when the class loads, chooses and remembers how the shared cipher settings are
 * derived, and exposes the app's settings singletons through lazy holders. The static block opens
 * the primary store by storeId and reads the scheme number under modeKey. It then builds an
 * AesCrypto by the device scheme (1), by the time-seed scheme (2), or through selectCipher when
 * nothing is recorded, and the chosen cipher's encryptor and decryptor become cipherConfig. A
 * store opened through openStore without raw copies the legacy SharedPreferences of the same id
 * into MMKV once, sets a flag inside the store, then deletes the legacy XML file. The static block
 * relies on storeId, migratedKey, modeKey and seedKey already being set, which holds because they
 * are declared above it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.mmkv.MMKV;

import core.writer.App;

import java.io.File;
import kotlin.LazyThreadSafetyMode;

/**
 * MMKV 加密存储中心
 *
 * 负责初始化 MMKV、把旧版 SharedPreferences 迁移到 MMKV，并选出通用配置使用的加密方式。
 */
public final class EncryptedMmkvStore {

    public static final EncryptedMmkvStore INSTANCE = new EncryptedMmkvStore();

    /** 默认 MMKV ID */
    public static final String storeId = StringFunctions.decode(new byte[]{});

    /** 标记已从 SharedPreferences 迁移的键 */
    public static final String migratedKey = StringFunctions.decode(new byte[]{});

    /** 记录所选加密方案的键 */
    public static final String modeKey = StringFunctions.decode(new byte[]{});

    /**
     * This is computed once in the static block from the cipher picked there, so it stays the same
     * for the life of the process.
     */
    public static final CipherConfig cipherConfig;

    /** 保存时间种子的键 */
    public static final String seedKey = StringFunctions.decode(new byte[]{});

    public static final LazyValue appPreferencesLazy;
    public static final LazyValue proSettingsLazy;
    public static final LazyValue editorSettingsLazy;
    public static final LazyValue bookSettingsLazy;
    public static final LazyValue appSettingsLazy;
    public static final LazyValue guideSettingsLazy;
    public static final LazyValue sortOrderPrefsLazy;
    public static final LazyValue textSuggestionSettingsLazy;

    static {

        // 先初始化 MMKV，原生库通过自定义加载器加载。
        MMKV.initialize(App.Companion.getContext(), EncryptedMmkvStore::reportMmkvLog);
        MMKV.setLogLevel(LogLevel.LevelNone);

        // 打开主存储，按已记录的方案选择加密方式，未记录时自动选择。
        MMKV primary = openStoreDefault(INSTANCE, storeId, false, 2, null);
        // -1 means no scheme is recorded. On a fresh install getInt returns -1, selectCipher runs
        // and writes 1 or 2, and the next class load takes the matching case directly.
        int strategy = primary.getInt(modeKey, -1);
        AesCrypto cipher;
        switch (strategy) {
            case 1:

                cipher = INSTANCE.deviceCipher(primary);
                break;
            case 2:

                cipher = INSTANCE.timeSeedCipher(primary);
                break;
            default:

                cipher = INSTANCE.selectCipher(primary);
                break;
        }

        // Only the encryptor and decryptor are taken from the cipher; the AesCrypto object itself
        // is not kept.
        Base64Encryptor cipherEncoder = cipher.getEncryptor();
        StringDecrypter cipherDecoder = cipher.getDecryptor();
        cipherConfig = new CipherConfig(
            cipherEncoder,
                cipherDecoder,

            null,
            null,
            12,
            null
        );

        ValueFactory sessionFactory = EncryptedMmkvStore::createSession;
        // Each holder resolves its singleton through a factory method of this class on the first
        // getValue; Kotlin's NONE mode applies no locking to that first resolution.
        LazyThreadSafetyMode preserveLaziness = LazyThreadSafetyMode.NONE;
        appPreferencesLazy = LazyFactory.create(preserveLaziness, sessionFactory);
        proSettingsLazy = LazyFactory.create(preserveLaziness, EncryptedMmkvStore::createToken);
        editorSettingsLazy = LazyFactory.create(preserveLaziness, EncryptedMmkvStore::createExtra);
        bookSettingsLazy = LazyFactory.create(preserveLaziness, EncryptedMmkvStore::createLogger);
        appSettingsLazy = LazyFactory.create(preserveLaziness, EncryptedMmkvStore::createLimiter);
        guideSettingsLazy = LazyFactory.create(preserveLaziness, EncryptedMmkvStore::createTransformer);
        sortOrderPrefsLazy = LazyFactory.create(preserveLaziness, EncryptedMmkvStore::createHandle);
        textSuggestionSettingsLazy = LazyFactory.create(preserveLaziness, EncryptedMmkvStore::createSettings);
    }

    public static ProSettings createToken() { return ProSettings.INSTANCE; }
    public static SortOrderPrefs createHandle() { return SortOrderPrefs.INSTANCE; }
    public static AppSettings createLimiter() { return AppSettings.INSTANCE; }

    public static final BookSettings getLogger() {

        // Every getter casts getValue() to the type returned by its paired create method, so
        // pairing a holder with the wrong factory would fail here with a ClassCastException.
        return (BookSettings) bookSettingsLazy.getValue();
    }

    public static GuideSettings createTransformer() { return GuideSettings.instance; }
    public static TextSuggestionSettings createSettings() { return TextSuggestionSettings.instance; }
    public static BookSettings createLogger() { return BookSettings.INSTANCE; }

    public static final EditorSettings getExtra() {

        return (EditorSettings) editorSettingsLazy.getValue();
    }

    public static final GuideSettings getTransformer() {

        return (GuideSettings) guideSettingsLazy.getValue();
    }

    public static AppPreferences createSession() { return AppPreferences.INSTANCE; }

    public static final AppPreferences getSession() {

        return (AppPreferences) appPreferencesLazy.getValue();
    }

    public static final ProSettings getToken() {

        return (ProSettings) proSettingsLazy.getValue();
    }

    public static final SortOrderPrefs getHandle() {

        return (SortOrderPrefs) sortOrderPrefsLazy.getValue();
    }

    public static EditorSettings createExtra() { return EditorSettings.INSTANCE; }

    public static final AppSettings getLimiter() {

        return (AppSettings) appSettingsLazy.getValue();
    }

    /**
     * 获取指定 ID 的 MMKV 实例
     *
     * @param inst 存储中心实例
     * @param name MMKV ID
     * @param returnUnsafe 是否返回未迁移的原始实例
     * @param mask 默认参数掩码，第 2 位置位时 returnUnsafe 取 false
     */
    public static MMKV openStoreDefault(
        EncryptedMmkvStore inst, String name, boolean returnUnsafe, int mask, Object unused
    ) {

        // Bit 2 of mask overrides the flag: openStoreDefault(inst, id, true, 2, null) still opens
        // with raw false and migrates, while mask 0 passes returnUnsafe through unchanged.
        boolean unsafe = (mask & 2) != 0 ? false : returnUnsafe;
        MMKV store = inst.openStore(name, unsafe);
        return store;
    }

    /** MMKV 原生库加载回调，交给外部加载器处理。 */
    public static void reportMmkvLog(String message) {

        // MMKV passes the name of the library it wants loaded, and that name is forwarded
        // unchanged together with the application context.
        ExternalLibraryLoader.load(App.Companion.getContext(), message);
    }

    public static final TextSuggestionSettings getSettings() {

        return (TextSuggestionSettings) textSuggestionSettingsLazy.getValue();
    }

    /** 基于设备序列号 + 包名生成密钥，密钥与设备绑定。 */
    public final AesCrypto deviceCipher(MMKV primary) {

        // The profile string is the device serial plus the package name; it is both hashed into
        // the lookup key and passed to key derivation.
        String deviceProfile = Build.SERIAL + App.Companion.getContext().getPackageName();
        byte[] profileBytes = deviceProfile.getBytes(TextCharsets.UTF_8);
        // The lookup key is the 16 hex characters at indices 8 to 23 of the digest, so a different
        // serial or package name reads a different entry and ends up generating new random bytes.
        // selectCipher computes the same key and must stay in step with this line.
        String ivKey = DigestUtil.toHex(DigestUtil.digest(profileBytes, "")).substring(8, 24);

        String ivHex = primary.getString(ivKey, null);
        byte[] ivBytes;
        // 尽量沿用已保存的随机数据，避免历史配置失效。
        if (ivHex != null) {

            ivBytes = TextCodec.decodeHex(ivHex);
        } else {
            ivBytes = null;
        }

        // 没有保存过时随机生成并保存。
        if (ivBytes == null || ivBytes.length == 0) {

            ivBytes = AesCrypto.Companion.generateKeyDefault(AesCrypto.COMPANION, 0, 1, null);
            SharedPreferences.Editor editor = primary.edit();
            editor.putString(ivKey, DigestUtil.toHex(ivBytes));
            editor.apply();
        }
        byte[] encrypted = AesCrypto.Companion.deriveKeyDefault(AesCrypto.COMPANION, deviceProfile, ivBytes, 0, null, 12, null);
        return new AesCrypto("ECB", "PKCS5Padding", encrypted);
    }

    public final File resolveFile(String name) {

        File dir = StorageDirs.getInstance().getConfigDir();
        dir = dir.isDirectory() ? dir : null;
        // The result is null, not a path, when the config directory is missing or is not a
        // directory.
        File target = dir != null ? new File(dir, name) : null;
        return target;
    }

    /** 基于安装时间（取不到时用当前时间）作为种子生成密钥，种子会保存下来。 */
    public final AesCrypto timeSeedCipher(MMKV primary) {

        String seedKey = EncryptedMmkvStore.seedKey;
        String cachedSeed = primary.getString(seedKey, null);
        // A null seed and an empty stored seed both count as missing.
        boolean seedMissing = cachedSeed == null || cachedSeed.length() == 0;
        String seed = seedMissing ? null : cachedSeed;

        boolean needSeed = seed == null || seed.length() == 0;
        if (needSeed) {

            // The seed is the install time in milliseconds as a decimal string, or the current
            // time when no install time is available. It is saved under seedKey so later loads
            // reuse the same seed instead of reading the clock again.
            Long installTime = AppInfoUtils.getInstallTime(App.Companion.getContext());
            seed = String.valueOf(
                installTime != null ? installTime.longValue()
                    : System.currentTimeMillis());

            primary.putString(seedKey, seed);
        }

        byte[] seedBytes = seed.getBytes(TextCharsets.UTF_8);
        // This is the same lookup as the device scheme, but the key is hashed from the seed
        // instead of the device profile.
        String ivKey = DigestUtil.toHex(DigestUtil.digest(seedBytes, "")).substring(8, 24);
        String ivHex = primary.getString(ivKey, null);

        byte[] ivBytes = null;
        if (ivHex != null) {

            ivBytes = TextCodec.decodeHex(ivHex);
        }

        boolean needIv = ivBytes == null || ivBytes.length == 0;
        if (needIv) {

            ivBytes = AesCrypto.Companion.generateKeyDefault(AesCrypto.COMPANION, 0, 1, null);
            SharedPreferences.Editor editor = primary.edit();
            editor.putString(ivKey, DigestUtil.toHex(ivBytes));
            editor.apply();
        }

        byte[] encrypted = AesCrypto.Companion.deriveKeyDefault(AesCrypto.COMPANION, seed, ivBytes, 0, null, 12, null);
        return new AesCrypto("ECB", "PKCS5Padding", encrypted);
    }

    /**
     * 打开指定 ID 的偏好设置
     *
     * 第一次打开时自动执行 SharedPreferences 迁移
     *
     * @param id MMKV ID
     * @return 偏好设置接口实现
     */
    public final MmkvPreferences openWrapper(String id) {

        // Mask 2 selects the migrating open, which is where the first-open import happens.
        MMKV store = openStoreDefault(this, id, false, 2, null);
        MmkvPreferences wrapper = new MmkvPreferences(store);
        return wrapper;
    }

    public final AesCrypto selectCipher(MMKV primary) {

        byte[] deviceProfile = (Build.SERIAL + App.Companion.getContext().getPackageName()).getBytes(TextCharsets.UTF_8);
        // This recomputes deviceCipher's lookup key only to test for saved device-scheme bytes; no
        // bytes are generated here.
        CharSequence ivHex = primary.getString(DigestUtil.toHex(DigestUtil.digest(deviceProfile, "")).substring(8, 24), null);

        // 已有设备方案保存的数据时继续沿用设备方案。
        if (ivHex != null && ivHex.length() != 0) {

            // For example, an install that already stored bytes under the device key records 1 and
            // keeps the device scheme, while a fresh install finds nothing, records 2 and uses the
            // time seed from then on.
            primary.putInt(modeKey, 1);
            return deviceCipher(primary);
        }

        // 否则改用时间种子方案。
        primary.putInt(modeKey, 2);
        return timeSeedCipher(primary);
    }

    public final String getStoreId() {
        return storeId;
    }

    /** 预先初始化全部偏好设置 */
    public final void initializeAll() {

        // This forces all eight lazy holders to resolve in this order, so later getters only read
        // values that are already resolved.
        getSession();
        getToken();
        getExtra();
        getLogger();
        getLimiter();
        getTransformer();
        getHandle();
        getSettings();
    }

    /**
     * 清理指定 ID 对应的旧版 SharedPreferences 文件。
     *
     * 迁移完成后执行。
     */
    public final void deleteLegacyConfig(String id) {

        try {

            File root = StorageDirs.getInstance().getSharedPrefsDir();
            File dir = root.isDirectory() ? root : null;
            // The legacy file is looked up as id plus .xml in the shared-preferences directory; a
            // missing directory or file makes this a no-op.
            File config = dir != null ? new File(dir, id + ".xml") : null;
            if (config != null && config.isFile()) {

                config.delete();
            }
        } catch (Throwable t) {

            // Any failure is reported and swallowed, so openStore still returns the migrated
            // store.
            ErrorReporter2.INSTANCE.report(t, "Failed to remove legacy config file " + id);
        }
    }

    public final void doNothing() {

    }

    public final CipherConfig getCipherConfig() {

        return cipherConfig;
    }

    /**
     * 获取指定 ID 的 MMKV 实例
     *
     * @param id MMKV 实例 ID
     * @param raw 是否返回未迁移的原始实例
     */
    public final MMKV openStore(String id, boolean raw) {

        MMKV store = MMKV.mmkvWithID(id);
        // raw skips both the flag check and the import.
        if (raw) {

            return store;
        }

        String migratedFlagKey = migratedKey;
        // The flag lives inside the same MMKV store, so once it is set, later opens of that id
        // return here without importing.
        if (store.getBoolean(migratedFlagKey, false)) {

            return store;
        }

        // 首次打开时把旧版 SharedPreferences 中的数据导入 MMKV
        SharedPreferences legacy = App.Companion.getContext().getSharedPreferences(id, Context.MODE_PRIVATE);
        store.importFromSharedPreferences(legacy);
        // The flag is written only after the import returns, so an import that throws leaves it
        // unset and the import is tried again on the next open.
        store.putBoolean(migratedFlagKey, true);

        // Deletion runs after the flag is set, so a failed delete never causes a second import.
        deleteLegacyConfig(id);

        return store;
    }
}
