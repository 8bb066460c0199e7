/*
 * Keeps the app's persistent settings in one singleton, INSTANCE, whose static fields are property
 * delegates. Each delegate pairs a storage key with a default value and reads or writes through
 * the store this class gets from createFactory. Each typed getter and setter forwards to its
 * delegate's getValue or setValue, passing the Kotlin property reference at a fixed index of
 * PROPERTIES, so the order of that array and the indices in the accessors must agree. A change to
 * the book sorting mode runs ActionCallback, which calls incrementAndNotify on
 * bookSortingListener. The scroller style is also offered as LiveData built lazily from the stored
 * value, and getOrCreateUuid makes a random id once under a lock and then reuses it.
 */
package unnamed;

import java.util.UUID;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

/**
 * Subclass of SourcedScreen, which receives ProductTier.COMMON and supplies the inherited get()
 * used by the flag methods. Every delegate below is constructed with INSTANCE, not with whatever
 * instance calls an accessor.
 */
public final class AppSettings extends SourcedScreen {

    /**
     * Kotlin property references passed as the KProperty argument of each delegate's getValue and
     * setValue. An entry's position is the index the accessors hard-code: uuid is 0, sortMode is
     * 3, storageUris is 50. Inserting an entry in the middle shifts every later index, and each
     * accessor would then hand its delegate another property's reference.
     */
    public static final KProperty[] PROPERTIES = {
            new MutablePropertyReference1Impl(AppSettings.class, "uuid", "getUuid()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "lastSuccessRequestConfig", "getLastSuccessRequestConfig()J", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "tab", "getTab()I", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "sortMode", "getSortMode()Lcore/writer/config/common/CommonSortingMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "textExtMode", "getTextExtMode()Lcore/writer/config/main/TextExtensionMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "hideFileExtension", "getHideFileExtension()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "bookSortingMode", "getBookSortingMode()Lcore/writer/config/common/ManualSortingMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "userPropertiesUpdatedTimestamp", "getUserPropertiesUpdatedTimestamp()J", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "autoOpenCreatedTxt", "getAutoOpenCreatedTxt()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "createTextAfterward", "getCreateTextAfterward()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "bookTabLayoutMode", "getBookTabLayoutMode()Lcore/writer/config/common/BookLayoutMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "mainPageTabMode", "getMainPageTabMode()Lcore/writer/config/common/MainTabMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "commonScrollerStyleMode", "getCommonScrollerStyleMode()Lcore/writer/config/edit/ScrollerStyleMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "disableScrollbarOptimization", "getDisableScrollbarOptimization()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "chapterExportingNameMode", "getChapterExportingNameMode()Lcore/writer/config/common/ChapterExportingNameMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "pdfMarkdownSyntaxRendererEnabled", "getPdfMarkdownSyntaxRendererEnabled()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "pdfMarkdownImageRendererEnabled", "getPdfMarkdownImageRendererEnabled()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "pdfFooterEnabled", "getPdfFooterEnabled()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "dateMode", "getDateMode()Lcore/writer/activity/setting/common/DateMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "dateConcatMode", "getDateConcatMode()Lcore/writer/activity/setting/common/DateConcatMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "relativelyDateFormat", "getRelativelyDateFormat()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "lastBackupStamp", "getLastBackupStamp()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "uploadBackupOnlyWhenWiFi", "getUploadBackupOnlyWhenWiFi()Z", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "backupRate", "getBackupRate()Lcore/writer/config/common/BackupRate;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "backupKeepCount", "getBackupKeepCount()I", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "lastBackupStartTimestamp", "getLastBackupStartTimestamp()J", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "lastBackupDoneTimestamp", "getLastBackupDoneTimestamp()J", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "lastBackupCloudSuccessTimestamp", "getLastBackupCloudSuccessTimestamp()J", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "googleDriveBackupFolderName", "getGoogleDriveBackupFolderName()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "webDavLastAccount", "getWebDavLastAccount()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "webDavLastServer", "getWebDavLastServer()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "webDavLastPassword", "getWebDavLastPassword()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "webDavLastPath", "getWebDavLastPath()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "sambaLastAccount", "getSambaLastAccount()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "sambaLastServer", "getSambaLastServer()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "sambaLastPassword", "getSambaLastPassword()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "sambaLastPath", "getSambaLastPath()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "sambaLastPort", "getSambaLastPort()I", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "sambaLastShare", "getSambaLastShare()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "emailLastImapServer", "getEmailLastImapServer()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "emailLastImapPort", "getEmailLastImapPort()I", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "emailLastAccount", "getEmailLastAccount()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "emailLastFolder", "getEmailLastFolder()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "emailLastPassword", "getEmailLastPassword()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "historyQuantityToKeep", "getHistoryQuantityToKeep()I", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "historyFilterMode", "getHistoryFilterMode()Lcore/writer/config/common/HistoryFilterMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "historySortingMode", "getHistorySortingMode()Lcore/writer/config/common/CommonSortingMode;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "lastClearLegacyHistoryTimestamp", "getLastClearLegacyHistoryTimestamp()J", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "lastAutoCleanTextCacheAt", "getLastAutoCleanTextCacheAt()J", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "userContact", "getUserContact()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppSettings.class, "storageUris", "getStorageUris()Lcore/writer/util/ParcelableStringList;", 0)};

    /**
     * Must come before the static block. Static initializers run in textual order, so each
     * delegate built there receives this object; if the block ran first, they would receive null.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    /**
     * Shared factory returned by createFactory, so every call hands back this one object.
     */
    public static final ModelFactory4<MmkvPreferences> STORE_FACTORY = new SelectionAdapter2();

    /**
     * Null until a value is stored. getOrCreateUuid is the accessor that guarantees a non-empty
     * id.
     */
    public static final StringProperty uuid;
    public static final LongProperty lastSuccessRequestConfig;
    public static final IntProperty tab;
    public static final GenericEnumProperty sortMode;
    public static final GenericEnumProperty textExtMode;
    public static final BooleanProperty hideFileExtension;
    /**
     * The task that ActionCallback bumps whenever the book sorting mode changes.
     */
    public static final NamedTask bookSortingListener;
    /**
     * Declared as ListenableProperty rather than GenericEnumProperty because the static block
     * needs setOnValueChanged on it.
     */
    public static final ListenableProperty bookSortingMode;
    public static final LongProperty userPropertiesUpdatedTimestamp;
    public static final BooleanProperty autoOpenCreatedTxt;
    public static final BooleanProperty createTextAfterward;
    public static final GenericEnumProperty bookTabLayoutMode;
    public static final GenericEnumProperty mainPageTabMode;
    public static final GenericEnumProperty commonScrollerStyleMode;
    /**
     * Lazy holder for the scroller style LiveData. Nothing is built until
     * getCommonScrollerStyleLiveData first reads it.
     */
    public static final LazyProvider commonScrollerStyleLive;
    public static final BooleanProperty disableScrollbarOptimization;
    public static final GenericEnumProperty chapterExportingNameMode;
    public static final BooleanProperty pdfMarkdownSyntaxRendererEnabled;
    public static final BooleanProperty pdfMarkdownImageRendererEnabled;
    public static final BooleanProperty pdfFooterEnabled;
    /**
     * A key object, not a stored value. It has no PROPERTIES entry, and getPreferenceKey returns
     * it unchanged.
     */
    public static final PathKey preferenceKey;
    public static final GenericEnumProperty dateMode;
    public static final GenericEnumProperty dateConcatMode;
    public static final BooleanProperty relativelyDateFormat;
    public static final StringProperty lastBackupStamp;
    public static final BooleanProperty uploadBackupOnlyWhenWiFi;
    public static final GenericEnumProperty backupRate;
    public static final IntProperty backupKeepCount;
    public static final LongProperty lastBackupStartTimestamp;
    public static final LongProperty lastBackupDoneTimestamp;
    public static final LongProperty lastBackupCloudSuccessTimestamp;
    public static final StringProperty googleDriveBackupFolderName;
    public static final StringProperty webDavLastAccount;
    public static final StringProperty webDavLastServer;
    public static final StringProperty webDavLastPassword;
    public static final StringProperty webDavLastPath;
    public static final StringProperty sambaLastAccount;
    public static final StringProperty sambaLastServer;
    public static final StringProperty sambaLastPassword;
    public static final StringProperty sambaLastPath;
    public static final IntProperty sambaLastPort;
    public static final StringProperty sambaLastShare;
    public static final StringProperty emailLastImapServer;
    public static final IntProperty emailLastImapPort;
    public static final StringProperty emailLastAccount;
    public static final StringProperty emailLastFolder;
    public static final StringProperty emailLastPassword;
    public static final IntProperty historyQuantityToKeep;
    public static final GenericEnumProperty historyFilterMode;
    public static final GenericEnumProperty historySortingMode;
    public static final LongProperty lastClearLegacyHistoryTimestamp;
    public static final LongProperty lastAutoCleanTextCacheAt;
    public static final StringProperty userContact;
    /**
     * Stores a ParcelableStringList. Its getter and setter are not in this class, though index 50
     * of PROPERTIES refers to it.
     */
    public static final ObjectSetting storageUris;

    static {
        // Every delegate gets INSTANCE, the key produced by ByteArrayStrings.decode, and the value
        // to return when nothing is stored under that key. For this string setting that value is
        // null.
        uuid = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        // Long settings of this kind read as -1 until their first write.
        lastSuccessRequestConfig = new LongProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), -1L);
        tab = new IntProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), 0);
        // Enum delegates also take the enum's class object and a default constant. Here an unset
        // sort mode reads as CommonSortingMode.LAST_MOD_DESC.
        sortMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), CommonSortingMode.class, CommonSortingMode.LAST_MOD_DESC, false);
        textExtMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), TextExtensionMode.class, TextExtensionMode.TXT, false);
        hideFileExtension = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), false);
        // Built before the book sorting delegate because the callback attached two lines later
        // wraps it.
        bookSortingListener = new NamedTask(ByteArrayStrings.decode(new byte[]{}), false, 2, null);
        // Kept in a local variable so the change hook is attached before the value is published to
        // the final field. This delegate stores ListMode and defaults to ListMode.LAST_MOD_DESC.
        final ListenableProperty bookSortingProperty = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), ListMode.class, ListMode.LAST_MOD_DESC, false);
        // From here on, each change reported by this delegate runs ActionCallback.invoke, which
        // ends in bookSortingListener.incrementAndNotify().
        bookSortingProperty.setOnValueChanged(new ActionCallback(bookSortingListener));
        bookSortingMode = bookSortingProperty;
        userPropertiesUpdatedTimestamp = new LongProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), -1L);
        // This and createTextAfterward default to true, unlike most boolean settings here, which
        // default to false.
        autoOpenCreatedTxt = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), true);
        createTextAfterward = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), true);
        bookTabLayoutMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), LayoutMode.class, LayoutMode.GRID, false);
        mainPageTabMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), MainTabMode.class, MainTabMode.BOOK, false);
        commonScrollerStyleMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), ScrollerStyle.class, ScrollerStyle.NONE, false);
        // Method reference only; createCommonScrollerStyleLive does not run here.
        final Initializer initializer = AppSettings::createCommonScrollerStyleLive;
        // Passes LazyThreadSafetyMode.NONE, Kotlin's lock-free mode. The first read of
        // commonScrollerStyleLive should therefore not race across threads, or the initializer
        // could run more than once.
        commonScrollerStyleLive = LazyFactory.create(LazyThreadSafetyMode.NONE, initializer);
        disableScrollbarOptimization = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), false);
        chapterExportingNameMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), ChapterExportingNameMode.class, ChapterExportingNameMode.MARKDOWN, false);
        pdfMarkdownSyntaxRendererEnabled = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), false);
        pdfMarkdownImageRendererEnabled = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), false);
        pdfFooterEnabled = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), true);
        // Built from a decoded key string like the delegates, but as a PathKey that is handed out
        // rather than read or written here.
        preferenceKey = new PathKey(ByteArrayStrings.decode(new byte[]{}));
        // Date display defaults to LocaleKey.YMD, joined with PatternGenerator.DASH on the next
        // line, while relativelyDateFormat defaults to true.
        dateMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), LocaleKey.class, LocaleKey.YMD, false);
        dateConcatMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), PatternGenerator.class, PatternGenerator.DASH, false);
        relativelyDateFormat = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), true);
        lastBackupStamp = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        uploadBackupOnlyWhenWiFi = new BooleanProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), false);
        // With nothing stored, the backup rate reads as BackupRate.PER_8_HOURS.
        backupRate = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), BackupRate.class, BackupRate.PER_8_HOURS, false);
        // The default is an int taken from Entry.Companion.getDefault() once, during class
        // initialization, and then kept inside the delegate.
        backupKeepCount = new IntProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), Entry.Companion.getDefault().getValue());
        // Start, done and cloud-success times each read -1 until written, so each can be checked
        // on its own before it has ever been recorded.
        lastBackupStartTimestamp = new LongProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), -1L);
        lastBackupDoneTimestamp = new LongProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), -1L);
        lastBackupCloudSuccessTimestamp = new LongProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), -1L);
        googleDriveBackupFolderName = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        // The WebDAV, Samba and email strings below all default to null, so their getters can
        // return null until the setters are first called.
        webDavLastAccount = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        webDavLastServer = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        webDavLastPassword = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        webDavLastPath = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        sambaLastAccount = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        sambaLastServer = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        sambaLastPassword = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        sambaLastPath = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        // 445 is the standard SMB port, returned until another port is stored.
        sambaLastPort = new IntProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), 445);
        sambaLastShare = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        emailLastImapServer = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        // 993 is the standard port for IMAP over TLS, returned until another port is stored.
        emailLastImapPort = new IntProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), 993);
        emailLastAccount = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        // Unlike the other email strings, the folder falls back to the literal "Backup" rather
        // than null.
        emailLastFolder = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), "Backup");
        emailLastPassword = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        // Like backupKeepCount, the default int is read from
        // HistoryDefaults.Companion.getDefault() once, at class initialization.
        historyQuantityToKeep = new IntProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), HistoryDefaults.Companion.getDefault().getValue());
        historyFilterMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), FilterMode.class, FilterMode.SHOW_ALL, false);
        historySortingMode = new GenericEnumProperty<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), CommonSortingMode.class, CommonSortingMode.LAST_MOD_DESC, false);
        lastClearLegacyHistoryTimestamp = new LongProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), -1L);
        lastAutoCleanTextCacheAt = new LongProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), -1L);
        userContact = new StringProperty(INSTANCE, ByteArrayStrings.decode(new byte[]{}), null);
        // No default value is passed; the delegate is given only the class ParcelableStringList to
        // store.
        storageUris = new ObjectSetting<>(INSTANCE, ByteArrayStrings.decode(new byte[]{}), ParcelableStringList.class);
    }

    /**
     * Only forwards ProductTier.COMMON. The delegates come from the static block, not from this
     * constructor.
     */
    public AppSettings() {
        super(ProductTier.COMMON);
    }

    /**
     * Seeds the LiveData with the scroller style stored at the moment of the first lazy read. It
     * is invoked through the initializer registered in the static block.
     */
    public static androidx.lifecycle.MutableLiveData createCommonScrollerStyleLive() {
        return new androidx.lifecycle.MutableLiveData<>(INSTANCE.getCommonScrollerStyleMode2());
    }

    /**
     * Returns STORE_FACTORY each time instead of building a new factory.
     */
    @Override
    public ModelFactory4<MmkvPreferences> createFactory() {
        return AppSettings.STORE_FACTORY;
    }

    /**
     * Formatter2.COMMON returns true without touching the store. Any other constant reads a
     * boolean whose key is the decoded prefix followed by its ordinal.
     */
    public final boolean isPreferenceFlag(Formatter2 formatter2) {
        if (formatter2 == Formatter2.COMMON) {
            return true;
        }
        // one stored flag per enum constant, keyed by its ordinal
        String key = ByteArrayStrings.decode(new byte[]{}) + formatter2.ordinal();
        // An absent key yields true, so every flag is on until setPreferenceFlag stores false for
        // it.
        return get().getBoolean(key, true);
    }

    /**
     * Builds the same prefix-plus-ordinal key as isPreferenceFlag, so what it writes is what that
     * method reads back. It has no COMMON branch, so a value written for COMMON is stored, but
     * isPreferenceFlag still answers true for COMMON.
     */
    public final void setPreferenceFlag(Formatter2 formatter2, boolean b) {
        String key = ByteArrayStrings.decode(new byte[]{}) + formatter2.ordinal();
        get().putBoolean(key, b);
    }

    /**
     * Can return null or an empty string when nothing is stored. Callers that need a usable id go
     * through getOrCreateUuid.
     */
    public final String getUuid() {
        return (String) uuid.getValue(this, PROPERTIES[0]);
    }

    public final void setUuid(String string) {
        uuid.setValue(this, PROPERTIES[0], string);
    }

    /** Returns the stored id, creating and storing a random one on first use. */
    public final String getOrCreateUuid() {
        // Lock-free fast path: once a non-empty id is stored, callers return it without
        // synchronizing.
        String current = getUuid();
        if (current != null && current.length() != 0) {
            return current;
        }
        String created;
        // Re-reads inside the lock, so two threads that both found no id don't each store a
        // different random one; the second thread sees the first thread's value and returns it.
        synchronized (this) {
            AppSettings settings = AppSettings.INSTANCE;
            created = settings.getUuid();
            // Null and empty count as absent, the same test as the fast path above.
            if (created == null || created.length() == 0) {
                // A random (version 4) UUID in its 36-character text form, stored and then
                // returned.
                created = UUID.randomUUID().toString();
                settings.setUuid(created);
            }
        }
        return created;
    }

    public final long getLastSuccessRequestConfig() {
        // The delegate returns a boxed value, hence the cast to Number before longValue. With
        // nothing stored, this yields -1.
        return ((Number) lastSuccessRequestConfig.getValue(this, PROPERTIES[1])).longValue();
    }

    public final CommonSortingMode getSortMode2() {
        // Index 3, not 2: entry 2 of PROPERTIES is tab, which has no accessor here.
        return (CommonSortingMode) sortMode.getValue(this, PROPERTIES[3]);
    }

    public final void setSortMode(CommonSortingMode sortOrder) {
        sortMode.setValue(this, PROPERTIES[3], sortOrder);
    }

    public final TextExtensionMode getTextExtMode2() {
        return (TextExtensionMode) textExtMode.getValue(this, PROPERTIES[4]);
    }

    public final void setTextExtMode(TextExtensionMode textExtensionMode) {
        textExtMode.setValue(this, PROPERTIES[4], textExtensionMode);
    }

    public final boolean isHideFileExtension() {
        // Boolean delegates also return boxed values, unboxed by the cast.
        return (boolean) hideFileExtension.getValue(this, PROPERTIES[5]);
    }

    public final void setHideFileExtension(boolean b) {
        hideFileExtension.setValue(this, PROPERTIES[5], b);
    }

    public final ListMode getBookSortingMode2() {
        return (ListMode) bookSortingMode.getValue(this, PROPERTIES[6]);
    }

    /**
     * Writes into the delegate that carries the ActionCallback hook, so a change made here is the
     * one that reaches bookSortingListener.
     */
    public final void setBookSortingMode(ListMode listMode) {
        bookSortingMode.setValue(this, PROPERTIES[6], listMode);
    }

    /**
     * Setter only; no getter for index 7 appears here.
     */
    public final void setUserPropertiesUpdatedTimestamp(long l) {
        userPropertiesUpdatedTimestamp.setValue(this, PROPERTIES[7], l);
    }

    public final boolean isAutoOpenCreatedTxt() {
        return (boolean) autoOpenCreatedTxt.getValue(this, PROPERTIES[8]);
    }

    public final void setAutoOpenCreatedTxt(boolean b) {
        autoOpenCreatedTxt.setValue(this, PROPERTIES[8], b);
    }

    public final boolean isCreateTextAfterward() {
        return (boolean) createTextAfterward.getValue(this, PROPERTIES[9]);
    }

    public final void setCreateTextAfterward(boolean b) {
        createTextAfterward.setValue(this, PROPERTIES[9], b);
    }

    public final LayoutMode getBookTabLayoutMode2() {
        return (LayoutMode) bookTabLayoutMode.getValue(this, PROPERTIES[10]);
    }

    public final void setBookTabLayoutMode(LayoutMode listMode) {
        bookTabLayoutMode.setValue(this, PROPERTIES[10], listMode);
    }

    public final MainTabMode getMainPageTabMode2() {
        return (MainTabMode) mainPageTabMode.getValue(this, PROPERTIES[11]);
    }

    public final void setMainPageTabMode(MainTabMode mainTabMode) {
        mainPageTabMode.setValue(this, PROPERTIES[11], mainTabMode);
    }

    public final ScrollerStyle getCommonScrollerStyleMode2() {
        // Reads the store on every call. The LiveData from getCommonScrollerStyleLiveData holds
        // the value it was created with, plus any value later set on it.
        return (ScrollerStyle) commonScrollerStyleMode.getValue(this, PROPERTIES[12]);
    }

    public final void setCommonScrollerStyleMode(ScrollerStyle scrollerStyle) {
        // Updates only the stored property. It does not go through commonScrollerStyleLive.
        commonScrollerStyleMode.setValue(this, PROPERTIES[12], scrollerStyle);
    }

    public final androidx.lifecycle.LiveData<ScrollerStyle> getCommonScrollerStyleLiveData() {
        // The first call runs the lazy initializer and later calls return that same object. The
        // cast holds because the initializer returns a MutableLiveData, which is a LiveData.
        return (androidx.lifecycle.LiveData<ScrollerStyle>) commonScrollerStyleLive.getValue();
    }

    public final boolean isDisableScrollbarOptimization() {
        return (boolean) disableScrollbarOptimization.getValue(this, PROPERTIES[13]);
    }

    public final void setDisableScrollbarOptimization(boolean b) {
        disableScrollbarOptimization.setValue(this, PROPERTIES[13], b);
    }

    public final ChapterExportingNameMode getChapterExportingNameMode2() {
        return (ChapterExportingNameMode) chapterExportingNameMode.getValue(this, PROPERTIES[14]);
    }

    public final void setChapterExportingNameMode(ChapterExportingNameMode chapterExportingNameMode) {
        // Qualified with AppSettings because the parameter has the same name as the static field.
        // dateMode and backupRate use the same pattern below.
        AppSettings.chapterExportingNameMode.setValue(this, PROPERTIES[14], chapterExportingNameMode);
    }

    public final boolean isPdfMarkdownSyntaxRendererEnabled() {
        return (boolean) pdfMarkdownSyntaxRendererEnabled.getValue(this, PROPERTIES[15]);
    }

    public final void setPdfMarkdownSyntaxRendererEnabled(boolean b) {
        pdfMarkdownSyntaxRendererEnabled.setValue(this, PROPERTIES[15], b);
    }

    public final boolean isPdfMarkdownImageRendererEnabled() {
        return (boolean) pdfMarkdownImageRendererEnabled.getValue(this, PROPERTIES[16]);
    }

    public final void setPdfMarkdownImageRendererEnabled(boolean b) {
        pdfMarkdownImageRendererEnabled.setValue(this, PROPERTIES[16], b);
    }

    public final boolean isPdfFooterEnabled() {
        return (boolean) pdfFooterEnabled.getValue(this, PROPERTIES[17]);
    }

    public final void setPdfFooterEnabled(boolean b) {
        pdfFooterEnabled.setValue(this, PROPERTIES[17], b);
    }

    public final PathKey getPreferenceKey() {
        // Returns the static key object itself, so every caller shares one PathKey.
        return AppSettings.preferenceKey;
    }

    public final LocaleKey getDateMode2() {
        // Reads LocaleKey.YMD until setDateMode stores another constant.
        return (LocaleKey) AppSettings.dateMode.getValue(this, PROPERTIES[18]);
    }

    public final void setDateMode(LocaleKey dateMode) {
        AppSettings.dateMode.setValue(this, PROPERTIES[18], dateMode);
    }

    public final PatternGenerator getDateConcatMode2() {
        return (PatternGenerator) dateConcatMode.getValue(this, PROPERTIES[19]);
    }

    public final void setDateConcatMode(PatternGenerator patternGenerator) {
        dateConcatMode.setValue(this, PROPERTIES[19], patternGenerator);
    }

    public final boolean isRelativelyDateFormat() {
        return (boolean) relativelyDateFormat.getValue(this, PROPERTIES[20]);
    }

    public final void setRelativelyDateFormat(boolean b) {
        relativelyDateFormat.setValue(this, PROPERTIES[20], b);
    }

    public final String getLastBackupStamp2() {
        // Null until setLastBackupStamp stores a value.
        return (String) lastBackupStamp.getValue(this, PROPERTIES[21]);
    }

    public final void setLastBackupStamp(String string) {
        lastBackupStamp.setValue(this, PROPERTIES[21], string);
    }

    public final boolean isUploadBackupOnlyWhenWiFi() {
        return (boolean) uploadBackupOnlyWhenWiFi.getValue(this, PROPERTIES[22]);
    }

    public final void setUploadBackupOnlyWhenWiFi(boolean b) {
        uploadBackupOnlyWhenWiFi.setValue(this, PROPERTIES[22], b);
    }

    public final BackupRate getBackupRate2() {
        return (BackupRate) AppSettings.backupRate.getValue(this, PROPERTIES[23]);
    }

    public final void setBackupRate(BackupRate backupRate) {
        AppSettings.backupRate.setValue(this, PROPERTIES[23], backupRate);
    }

    public final int getBackupKeepCount2() {
        // Until set, returns the default captured from Entry.Companion.getDefault() during class
        // initialization.
        return ((Number) backupKeepCount.getValue(this, PROPERTIES[24])).intValue();
    }

    public final void setBackupKeepCount(int n) {
        backupKeepCount.setValue(this, PROPERTIES[24], n);
    }

    public final long getLastBackupStartTimestamp2() {
        // Returns -1 until setLastBackupStartTimestamp has stored a value; the done and
        // cloud-success getters below behave the same way.
        return ((Number) lastBackupStartTimestamp.getValue(this, PROPERTIES[25])).longValue();
    }

    public final void setLastBackupStartTimestamp(long l) {
        lastBackupStartTimestamp.setValue(this, PROPERTIES[25], l);
    }

    public final long getLastBackupDoneTimestamp2() {
        return ((Number) lastBackupDoneTimestamp.getValue(this, PROPERTIES[26])).longValue();
    }

    public final void setLastBackupDoneTimestamp(long l) {
        lastBackupDoneTimestamp.setValue(this, PROPERTIES[26], l);
    }

    public final long getLastBackupCloudSuccessTimestamp2() {
        return ((Number) lastBackupCloudSuccessTimestamp.getValue(this, PROPERTIES[27])).longValue();
    }

    public final void setLastBackupCloudSuccessTimestamp(long l) {
        lastBackupCloudSuccessTimestamp.setValue(this, PROPERTIES[27], l);
    }

    public final String getGoogleDriveBackupFolderName2() {
        // Null until a folder name is stored, so callers must handle null.
        return (String) googleDriveBackupFolderName.getValue(this, PROPERTIES[28]);
    }

    public final void setGoogleDriveBackupFolderName(String string) {
        googleDriveBackupFolderName.setValue(this, PROPERTIES[28], string);
    }

    public final String getWebDavLastAccount2() {
        // Each WebDAV getter below returns null until its matching setter stores a value.
        return (String) webDavLastAccount.getValue(this, PROPERTIES[29]);
    }

    public final void setWebDavLastAccount(String string) {
        webDavLastAccount.setValue(this, PROPERTIES[29], string);
    }

    public final String getWebDavLastServer2() {
        return (String) webDavLastServer.getValue(this, PROPERTIES[30]);
    }

    public final void setWebDavLastServer(String string) {
        webDavLastServer.setValue(this, PROPERTIES[30], string);
    }

    public final String getWebDavLastPassword2() {
        return (String) webDavLastPassword.getValue(this, PROPERTIES[31]);
    }

    public final void setWebDavLastPassword(String string) {
        webDavLastPassword.setValue(this, PROPERTIES[31], string);
    }

    public final String getWebDavLastPath2() {
        return (String) webDavLastPath.getValue(this, PROPERTIES[32]);
    }

    public final void setWebDavLastPath(String string) {
        webDavLastPath.setValue(this, PROPERTIES[32], string);
    }

    public final String getSambaLastAccount2() {
        // The Samba string getters return null until set. The port getter further down falls back
        // to 445 instead.
        return (String) sambaLastAccount.getValue(this, PROPERTIES[33]);
    }

    public final void setSambaLastAccount(String string) {
        sambaLastAccount.setValue(this, PROPERTIES[33], string);
    }

    public final String getSambaLastServer2() {
        return (String) sambaLastServer.getValue(this, PROPERTIES[34]);
    }

    public final void setSambaLastServer(String string) {
        sambaLastServer.setValue(this, PROPERTIES[34], string);
    }

    public final String getSambaLastPassword2() {
        return (String) sambaLastPassword.getValue(this, PROPERTIES[35]);
    }

    public final void setSambaLastPassword(String string) {
        sambaLastPassword.setValue(this, PROPERTIES[35], string);
    }

    public final String getSambaLastPath2() {
        return (String) sambaLastPath.getValue(this, PROPERTIES[36]);
    }

    public final void setSambaLastPath(String string) {
        sambaLastPath.setValue(this, PROPERTIES[36], string);
    }

    public final int getSambaLastPort2() {
        // Returns 445 until setSambaLastPort stores another port.
        return ((Number) sambaLastPort.getValue(this, PROPERTIES[37])).intValue();
    }

    public final void setSambaLastPort(int n) {
        sambaLastPort.setValue(this, PROPERTIES[37], n);
    }

    public final String getSambaLastShare2() {
        return (String) sambaLastShare.getValue(this, PROPERTIES[38]);
    }

    public final void setSambaLastShare(String string) {
        sambaLastShare.setValue(this, PROPERTIES[38], string);
    }

    public final String getEmailLastImapServer2() {
        // The email server, account and password getters return null until set; the port reads 993
        // and the folder reads "Backup".
        return (String) emailLastImapServer.getValue(this, PROPERTIES[39]);
    }

    public final void setEmailLastImapServer(String string) {
        emailLastImapServer.setValue(this, PROPERTIES[39], string);
    }

    public final int getEmailLastImapPort2() {
        // Returns 993 until setEmailLastImapPort stores another port.
        return ((Number) emailLastImapPort.getValue(this, PROPERTIES[40])).intValue();
    }

    public final void setEmailLastImapPort(int n) {
        emailLastImapPort.setValue(this, PROPERTIES[40], n);
    }

    public final String getEmailLastAccount2() {
        return (String) emailLastAccount.getValue(this, PROPERTIES[41]);
    }

    public final void setEmailLastAccount(String string) {
        emailLastAccount.setValue(this, PROPERTIES[41], string);
    }

    public final String getEmailLastFolder2() {
        return (String) emailLastFolder.getValue(this, PROPERTIES[42]);
    }

    public final void setEmailLastFolder(String string) {
        emailLastFolder.setValue(this, PROPERTIES[42], string);
    }

    public final String getEmailLastPassword2() {
        return (String) emailLastPassword.getValue(this, PROPERTIES[43]);
    }

    public final void setEmailLastPassword(String string) {
        emailLastPassword.setValue(this, PROPERTIES[43], string);
    }

    public final int getHistoryQuantityToKeep2() {
        // Until set, returns the default captured from HistoryDefaults.Companion.getDefault()
        // during class initialization.
        return ((Number) historyQuantityToKeep.getValue(this, PROPERTIES[44])).intValue();
    }

    public final void setHistoryQuantityToKeep(int n) {
        historyQuantityToKeep.setValue(this, PROPERTIES[44], n);
    }

    public final FilterMode getHistoryFilterMode2() {
        // Returns FilterMode.SHOW_ALL until a filter is stored.
        return (FilterMode) historyFilterMode.getValue(this, PROPERTIES[45]);
    }

    public final void setHistoryFilterMode(FilterMode filterMode) {
        historyFilterMode.setValue(this, PROPERTIES[45], filterMode);
    }

    public final CommonSortingMode getHistorySortingMode2() {
        // Uses its own PROPERTIES entry and key, separate from sortMode, although both default to
        // CommonSortingMode.LAST_MOD_DESC.
        return (CommonSortingMode) historySortingMode.getValue(this, PROPERTIES[46]);
    }

    public final void setHistorySortingMode(CommonSortingMode sortOrder) {
        historySortingMode.setValue(this, PROPERTIES[46], sortOrder);
    }

    public final void setLastAutoCleanTextCacheAt(long l) {
        // Index 48, not 47: entry 47 is lastClearLegacyHistoryTimestamp, which has no accessor
        // here.
        lastAutoCleanTextCacheAt.setValue(this, PROPERTIES[48], l);
    }

    public final String getUserContact2() {
        // Null until setUserContact stores a value.
        return (String) userContact.getValue(this, PROPERTIES[49]);
    }

    public final void setUserContact(String string) {
        userContact.setValue(this, PROPERTIES[49], string);
    }

    /**
     * Adapts a BaseTask2 to the Kotlin one-argument function type that setOnValueChanged takes, so
     * a settings change can drive the task.
     */
    public static final class ActionCallback implements Function1 {

        /**
         * Set once in the constructor and bumped on each invocation.
         */
        public final BaseTask2 counter;

        @Override
        public Object invoke(Object o) {
            this.handle(o);
            return Unit.INSTANCE;
        }

        public ActionCallback(BaseTask2 baseTask2) {
            // Receives bookSortingListener from the static block, which passes a NamedTask here.
            this.counter = baseTask2;
        }

        public final void handle(Object o) {
            // The argument is ignored: each call, whatever the new value, calls incrementAndNotify
            // once on the task.
            counter.incrementAndNotify();
        }
    }
}
