/*
 * Holds the app's saved settings as static preference objects, each built with the single INSTANCE
 * as owner, and exposes them through getters and setters. Every accessor hands its preference the
 * entry of propertyReferences at a fixed position, so the accessors, the array and the fields must
 * stay aligned by index. createFactory gives the owner the shared preferenceStore. The two
 * DatePlace flag methods skip the preference objects and read or write booleans through the
 * inherited get(). Some settings can also be observed: a book sorting change dispatches
 * saveCallbackSource, and the scroller style is offered as LiveData built on first request.
 */
package unnamed;

import kotlin.text.StringsKt;

import java.util.UUID;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Nothing here is per instance except registry; every preference is a static field bound to
 * INSTANCE, so any instance reads and writes the same stored values.
 */
public final class AppPreferences2 extends NamedWorker {
  /**
   * Index 0 is the "uuid" entry. The preference was built with a null default, so this can return
   * null until something stores a value; getOrCreateUuid handles that case.
   */
  public final String getUuid() { return uuid.getValue(this, propertyReferences[0]); }
  public final void setUuid(String value) { uuid.setValue(this, propertyReferences[0], value); }
  /**
   * The preference's value is read as a Number and unboxed to long. Index 1 is
   * "lastSuccessRequestConfig", whose preference was built with default -1.
   */
  public final long getLastSuccessRequestConfig() { return ((Number) lastSuccessRequestConfig.getValue(this, propertyReferences[1])).longValue(); }
  public final void setLastSuccessRequestConfig(long value) { lastSuccessRequestConfig.setValue(this, propertyReferences[1], value); }
  /**
   * The index goes from 1 to 3 because entry 2 of propertyReferences is "tab". Every index below
   * follows position in the array, not the order of these accessors. Adding or removing an array
   * entry shifts every later index, and each accessor after it must be renumbered.
   */
  public final CommonSortingMode getSortMode() { return sortMode.getValue(this, propertyReferences[3]); }
  public final void setSortMode(CommonSortingMode value) { sortMode.setValue(this, propertyReferences[3], value); }
  public final TextExtensionMode getTextExtMode() { return textExtMode.getValue(this, propertyReferences[4]); }
  public final void setTextExtMode(TextExtensionMode value) { textExtMode.setValue(this, propertyReferences[4], value); }
  public final boolean getHideFileExtension() { return hideFileExtension.getValue(this, propertyReferences[5]); }
  public final void setHideFileExtension(boolean value) { hideFileExtension.setValue(this, propertyReferences[5], value); }
  /**
   * The field is typed as ObservableValue, so the value is cast back to ManualSortingMode. A
   * stored value that is not a ManualSortingMode would throw ClassCastException here.
   */
  public final ManualSortingMode getBookSortingMode() { return (ManualSortingMode) bookSortingMode.getValue(this, propertyReferences[6]); }
  public final void setBookSortingMode(ManualSortingMode value) { bookSortingMode.setValue(this, propertyReferences[6], value); }
  /**
   * Index 7 is "userPropertiesUpdatedTimestamp"; its preference was built with default -1.
   */
  public final void setUserPropertiesUpdatedTimestamp(long value) { userPropertiesUpdatedTimestamp.setValue(this, propertyReferences[7], value); }
  public final boolean getAutoOpenCreatedTxt() { return autoOpenCreatedTxt.getValue(this, propertyReferences[8]); }
  /**
   * Index 8; the preference was built with default true, as was createTextAfterward at index 9.
   */
  public final void setAutoOpenCreatedTxt(boolean value) { autoOpenCreatedTxt.setValue( this, propertyReferences[8], value); }
  public final boolean getCreateTextAfterward() { return createTextAfterward.getValue(this, propertyReferences[9]); }
  public final void setCreateTextAfterward(boolean value) { createTextAfterward.setValue(this, propertyReferences[9], value); }
  public final BookLayoutMode getBookTabLayoutMode() { return bookTabLayoutMode.getValue(this, propertyReferences[10]); }
  public final void setBookTabLayoutMode(BookLayoutMode value) { bookTabLayoutMode.setValue(this, propertyReferences[10], value); }
  public final MainTabMode getMainPageTabMode() { return mainPageTabMode.getValue(this, propertyReferences[11]); }
  public final void setMainPageTabMode(MainTabMode value) { mainPageTabMode.setValue(this, propertyReferences[11], value); }
  public final ScrollerStyleMode getCommonScrollerStyleMode() { return commonScrollerStyleMode.getValue(this, propertyReferences[12]); }
  /**
   * Only the stored mode changes here. The LiveData from getCommonScrollerStyleLiveData is seeded
   * from the stored value when it is first created, and this setter does not post to it.
   */
  public final void setCommonScrollerStyleMode(ScrollerStyleMode value) { commonScrollerStyleMode.setValue(this, propertyReferences[12], value); }
  public final boolean getDisableScrollbarOptimization() { return disableScrollbarOptimization.getValue(this, propertyReferences[13]); }
  public final void setDisableScrollbarOptimization(boolean value) { disableScrollbarOptimization.setValue(this, propertyReferences[13], value); }
  public final ChapterExportingNameMode getChapterExportingNameMode() { return chapterExportingNameMode.getValue(this, propertyReferences[14]); }
  /**
   * Index 14, with default MARKDOWN; the three PDF booleans after it use indexes 15 to 17.
   */
  public final void setChapterExportingNameMode(ChapterExportingNameMode value) { chapterExportingNameMode.setValue(this, propertyReferences[14], value); }
  public final boolean getPdfMarkdownSyntaxRendererEnabled() { return pdfMarkdownSyntaxRendererEnabled.getValue(this, propertyReferences[15]); }
  public final void setPdfMarkdownSyntaxRendererEnabled(boolean value) { pdfMarkdownSyntaxRendererEnabled.setValue(this, propertyReferences[15], value); }
  public final boolean getPdfMarkdownImageRendererEnabled() { return pdfMarkdownImageRendererEnabled.getValue(this, propertyReferences[16]); }
  public final void setPdfMarkdownImageRendererEnabled(boolean value) { pdfMarkdownImageRendererEnabled.setValue(this, propertyReferences[16], value); }
  public final boolean getPdfFooterEnabled() { return pdfFooterEnabled.getValue(this, propertyReferences[17]); }
  public final void setPdfFooterEnabled(boolean value) { pdfFooterEnabled.setValue(this, propertyReferences[17], value); }
  /**
   * Indexes 18 and 19 hold the two date enums, with defaults YMD and DASH; relativelyDateFormat at
   * index 20 defaults to true.
   */
  public final DateMode getDateMode() { return dateMode.getValue(this, propertyReferences[18]); }
  public final void setDateMode(DateMode value) { dateMode.setValue(this, propertyReferences[18], value); }
  public final DateConcatMode getDateConcatMode() { return dateConcatMode.getValue(this, propertyReferences[19]); }
  public final void setDateConcatMode(DateConcatMode value) { dateConcatMode.setValue(this, propertyReferences[19], value); }
  public final boolean getRelativelyDateFormat() { return relativelyDateFormat.getValue(this, propertyReferences[20]); }
  public final void setRelativelyDateFormat(boolean value) { relativelyDateFormat.setValue(this, propertyReferences[20], value); }
  public final String getLastBackupStamp() { return lastBackupStamp.getValue(this, propertyReferences[21]); }
  public final void setLastBackupStamp(String value) { lastBackupStamp.setValue(this, propertyReferences[21], value); }
  /**
   * Index 22, with default false.
   */
  public final boolean getUploadBackupOnlyWhenWiFi() { return uploadBackupOnlyWhenWiFi.getValue(this, propertyReferences[22]); }
  public final void setUploadBackupOnlyWhenWiFi(boolean value) { uploadBackupOnlyWhenWiFi.setValue(this, propertyReferences[22], value); }
  /**
   * Index 23, with default PER_8_HOURS.
   */
  public final BackupRate getBackupRate() { return backupRate.getValue(this, propertyReferences[23]); }
  public final void setBackupRate(BackupRate value) { backupRate.setValue(this, propertyReferences[23], value); }
  /**
   * Unboxed through Number like the other int and long getters. The default was taken from
   * BackupDefaults once, when the class was initialised.
   */
  public final int getBackupKeepCount() { return ((java.lang.Number) backupKeepCount.getValue(this, propertyReferences[24])).intValue(); }
  public final void setBackupKeepCount(int value) { backupKeepCount.setValue(this, propertyReferences[24], value); }
  /**
   * Indexes 25 to 27 are three long timestamps, each built with default -1.
   */
  public final long getLastBackupStartTimestamp() { return ((Number) lastBackupStartTimestamp.getValue(this, propertyReferences[25])).longValue(); }
  public final void setLastBackupStartTimestamp(long value) { lastBackupStartTimestamp.setValue(this, propertyReferences[25], value); }
  public final long getLastBackupDoneTimestamp() { return ((Number) lastBackupDoneTimestamp.getValue(this, propertyReferences[26])).longValue(); }
  public final void setLastBackupDoneTimestamp(long value) { lastBackupDoneTimestamp.setValue(this, propertyReferences[26], value); }
  public final long getLastBackupCloudSuccessTimestamp() { return ((Number) lastBackupCloudSuccessTimestamp.getValue(this, propertyReferences[27])).longValue(); }
  public final void setLastBackupCloudSuccessTimestamp(long value) { lastBackupCloudSuccessTimestamp.setValue(this, propertyReferences[27], value); }
  public final String getGoogleDriveBackupFolderName() { return googleDriveBackupFolderName.getValue(this, propertyReferences[28]); }
  public final void setGoogleDriveBackupFolderName(String value) { googleDriveBackupFolderName.setValue(this, propertyReferences[28], value); }
  /**
   * Indexes 29 to 32 are the WebDAV strings, 33 to 38 the Samba settings and 39 to 43 the email
   * settings; all the strings default to null except emailLastFolder.
   */
  public final String getWebDavLastAccount() { return webDavLastAccount.getValue(this, propertyReferences[29]); }
  public final void setWebDavLastAccount(String value) { webDavLastAccount.setValue(this, propertyReferences[29], value); }
  public final String getWebDavLastServer() { return webDavLastServer.getValue(this, propertyReferences[30]); }
  public final void setWebDavLastServer(String value) { webDavLastServer.setValue(this, propertyReferences[30], value); }
  public final String getWebDavLastPassword() { return webDavLastPassword.getValue(this, propertyReferences[31]); }
  public final void setWebDavLastPassword(String value) { webDavLastPassword.setValue(this, propertyReferences[31], value); }
  public final String getWebDavLastPath() { return webDavLastPath.getValue(this, propertyReferences[32]); }
  public final void setWebDavLastPath(String value) { webDavLastPath.setValue(this, propertyReferences[32], value); }
  public final String getSambaLastAccount() { return sambaLastAccount.getValue(this, propertyReferences[33]); }
  public final void setSambaLastAccount(String value) { sambaLastAccount.setValue(this, propertyReferences[33], value); }
  public final String getSambaLastServer() { return sambaLastServer.getValue(this, propertyReferences[34]); }
  public final void setSambaLastServer(String value) { sambaLastServer.setValue(this, propertyReferences[34], value); }
  public final String getSambaLastPassword() { return sambaLastPassword.getValue(this, propertyReferences[35]); }
  public final void setSambaLastPassword(String value) { sambaLastPassword.setValue(this, propertyReferences[35], value); }
  public final String getSambaLastPath() { return sambaLastPath.getValue(this, propertyReferences[36]); }
  public final void setSambaLastPath(String value) { sambaLastPath.setValue(this, propertyReferences[36], value); }
  /**
   * Index 37, with default 445, the standard SMB port.
   */
  public final int getSambaLastPort() { return ((java.lang.Number) sambaLastPort.getValue(this, propertyReferences[37])).intValue(); }
  public final void setSambaLastPort(int value) { sambaLastPort.setValue(this, propertyReferences[37], value); }
  public final String getSambaLastShare() { return sambaLastShare.getValue(this, propertyReferences[38]); }
  public final void setSambaLastShare(String value) { sambaLastShare.setValue(this, propertyReferences[38], value); }
  public final String getEmailLastImapServer() { return emailLastImapServer.getValue(this, propertyReferences[39]); }
  public final void setEmailLastImapServer(String value) { emailLastImapServer.setValue(this, propertyReferences[39], value); }
  /**
   * Index 40, with default 993, the port for IMAP over TLS.
   */
  public final int getEmailLastImapPort() { return ((Number) emailLastImapPort.getValue(this, propertyReferences[40])).intValue(); }
  public final void setEmailLastImapPort(int value) { emailLastImapPort.setValue(this, propertyReferences[40], value); }
  public final String getEmailLastAccount() { return emailLastAccount.getValue(this, propertyReferences[41]); }
  public final void setEmailLastAccount(String value) { emailLastAccount.setValue(this, propertyReferences[41], value); }
  public final String getEmailLastFolder() { return emailLastFolder.getValue(this, propertyReferences[42]); }
  public final void setEmailLastFolder(String value) { emailLastFolder.setValue(this, propertyReferences[42], value); }
  public final String getEmailLastPassword() { return emailLastPassword.getValue(this, propertyReferences[43]); }
  public final void setEmailLastPassword(String value) { emailLastPassword.setValue(this, propertyReferences[43], value); }
  /**
   * Index 44. Its default came from HistoryDefaults when the class was initialised.
   */
  public final int getHistoryQuantityToKeep() { return ((java.lang.Number) historyQuantityToKeep.getValue(this, propertyReferences[44])).intValue(); }
  public final void setHistoryQuantityToKeep(int value) { historyQuantityToKeep.setValue(this, propertyReferences[44], value); }
  public final HistoryFilterMode getHistoryFilterMode() { return historyFilterMode.getValue(this, propertyReferences[45]); }
  public final void setHistoryFilterMode(HistoryFilterMode value) { historyFilterMode.setValue(this, propertyReferences[45], value); }
  /**
   * Index 46. It uses the same enum type and default as sortMode but a separate preference, so the
   * two orders are stored apart.
   */
  public final CommonSortingMode getHistorySortingMode() { return historySortingMode.getValue(this, propertyReferences[46]); }
  public final void setHistorySortingMode(CommonSortingMode value) { historySortingMode.setValue(this, propertyReferences[46], value); }
  /**
   * Index 48, not 47: entry 47 of the array is "lastClearLegacyHistoryTimestamp", which comes
   * between the history sorting mode and this entry.
   */
  public final void setLastAutoCleanTextCacheAt(long value) { lastAutoCleanTextCacheAt.setValue(this, propertyReferences[48], value); }
  public final String getUserContact() { return userContact.getValue(this, propertyReferences[49]); }
  public final void setUserContact(String value) { userContact.setValue(this, propertyReferences[49], value); }
  /**
   * storageUris is a raw ParcelableStore, so the value is cast to ParcelableStringList. Index 50
   * is the last entry of the array.
   */
  public final ParcelableStringList getStorageUris() { return (ParcelableStringList) storageUris.getValue(this, propertyReferences[50]); }
  public final void setStorageUris(ParcelableStringList value) { storageUris.setValue(this, propertyReferences[50], value); }

  /**
   * These are Kotlin property references, one for each delegated property, given as the KProperty
   * argument of every getValue and setValue call. Each holds the property name and a JVM getter
   * signature. Position in the array is the only link to an accessor: getSortMode, for example,
   * passes propertyReferences[3], the "sortMode" entry. Reordering this array without renumbering
   * the accessors pairs each preference with another property's reference.
   */
  @SuppressWarnings("unchecked")
  public static final KProperty<Object>[] propertyReferences = (KProperty<Object>[]) new KProperty[] {
      new MutablePropertyReference1Impl(AppPreferences2.class, "uuid", "getUuid()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "lastSuccessRequestConfig", "getLastSuccessRequestConfig()J", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "tab", "getTab()I", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "sortMode", "getSortMode()Lcore/writer/config/common/CommonSortingMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "textExtMode", "getTextExtMode()Lcore/writer/config/main/TextExtensionMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "hideFileExtension", "getHideFileExtension()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "bookSortingMode", "getBookSortingMode()Lcore/writer/config/common/ManualSortingMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "userPropertiesUpdatedTimestamp", "getUserPropertiesUpdatedTimestamp()J", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "autoOpenCreatedTxt", "getAutoOpenCreatedTxt()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "createTextAfterward", "getCreateTextAfterward()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "bookTabLayoutMode", "getBookTabLayoutMode()Lcore/writer/config/common/BookLayoutMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "mainPageTabMode", "getMainPageTabMode()Lcore/writer/config/common/MainTabMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "commonScrollerStyleMode", "getCommonScrollerStyleMode()Lcore/writer/config/edit/ScrollerStyleMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "disableScrollbarOptimization", "getDisableScrollbarOptimization()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "chapterExportingNameMode", "getChapterExportingNameMode()Lcore/writer/config/common/ChapterExportingNameMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "pdfMarkdownSyntaxRendererEnabled", "getPdfMarkdownSyntaxRendererEnabled()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "pdfMarkdownImageRendererEnabled", "getPdfMarkdownImageRendererEnabled()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "pdfFooterEnabled", "getPdfFooterEnabled()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "dateMode", "getDateMode()Lcore/writer/activity/setting/common/DateMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "dateConcatMode", "getDateConcatMode()Lcore/writer/activity/setting/common/DateConcatMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "relativelyDateFormat", "getRelativelyDateFormat()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "lastBackupStamp", "getLastBackupStamp()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "uploadBackupOnlyWhenWiFi", "getUploadBackupOnlyWhenWiFi()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "backupRate", "getBackupRate()Lcore/writer/config/common/BackupRate;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "backupKeepCount", "getBackupKeepCount()I", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "lastBackupStartTimestamp", "getLastBackupStartTimestamp()J", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "lastBackupDoneTimestamp", "getLastBackupDoneTimestamp()J", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "lastBackupCloudSuccessTimestamp", "getLastBackupCloudSuccessTimestamp()J", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "googleDriveBackupFolderName", "getGoogleDriveBackupFolderName()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "webDavLastAccount", "getWebDavLastAccount()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "webDavLastServer", "getWebDavLastServer()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "webDavLastPassword", "getWebDavLastPassword()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "webDavLastPath", "getWebDavLastPath()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "sambaLastAccount", "getSambaLastAccount()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "sambaLastServer", "getSambaLastServer()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "sambaLastPassword", "getSambaLastPassword()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "sambaLastPath", "getSambaLastPath()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "sambaLastPort", "getSambaLastPort()I", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "sambaLastShare", "getSambaLastShare()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "emailLastImapServer", "getEmailLastImapServer()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "emailLastImapPort", "getEmailLastImapPort()I", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "emailLastAccount", "getEmailLastAccount()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "emailLastFolder", "getEmailLastFolder()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "emailLastPassword", "getEmailLastPassword()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "historyQuantityToKeep", "getHistoryQuantityToKeep()I", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "historyFilterMode", "getHistoryFilterMode()Lcore/writer/config/common/HistoryFilterMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "historySortingMode", "getHistorySortingMode()Lcore/writer/config/common/CommonSortingMode;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "lastClearLegacyHistoryTimestamp", "getLastClearLegacyHistoryTimestamp()J", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "lastAutoCleanTextCacheAt", "getLastAutoCleanTextCacheAt()J", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "userContact", "getUserContact()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(AppPreferences2.class, "storageUris", "getStorageUris()Lcore/writer/util/ParcelableStringList;", 0)};
  /**
   * Static initialisers run in the order they appear. This line runs before the static block, so
   * INSTANCE is set when each preference is built with it as owner. While this constructor runs,
   * preferenceStore and every preference field are still null.
   */
  public static final AppPreferences2 INSTANCE = new AppPreferences2();
  /**
   * Shared by every instance, because createFactory returns this one object instead of building a
   * new one.
   */
  public static final Parser<MmkvPreferences> preferenceStore = new SelectionAdapter2();

  public static final StringPreference uuid;
  public static final LongPreference lastSuccessRequestConfig;
  /**
   * It has an array entry at index 2 but no getter or setter in this class.
   */
  public static final IntPreference tab;
  public static final EnumPreference2<CommonSortingMode> sortMode;
  public static final EnumPreference2<TextExtensionMode> textExtMode;
  public static final BooleanPreference hideFileExtension;
  /**
   * Fed by the book sorting preference's listener: each call it receives becomes a dispatch on
   * this item.
   */
  public static final LiveValueItem saveCallbackSource;
  /**
   * Typed as ObservableValue rather than EnumPreference2 so the listener can be set through that
   * type; getBookSortingMode casts the value back.
   */
  public static final ObservableValue bookSortingMode;
  public static final LongPreference userPropertiesUpdatedTimestamp;
  public static final BooleanPreference autoOpenCreatedTxt;
  public static final BooleanPreference createTextAfterward;
  public static final EnumPreference2<BookLayoutMode> bookTabLayoutMode;
  public static final EnumPreference2<MainTabMode> mainPageTabMode;
  public static final EnumPreference2<ScrollerStyleMode> commonScrollerStyleMode;
  /**
   * Holds the lazy MutableLiveData for the scroller style; getCommonScrollerStyleLiveData reads
   * it.
   */
  public static final kotlin.Lazy commonScrollerStyleLazy;
  public static final BooleanPreference disableScrollbarOptimization;
  public static final EnumPreference2<ChapterExportingNameMode> chapterExportingNameMode;
  public static final BooleanPreference pdfMarkdownSyntaxRendererEnabled;
  public static final BooleanPreference pdfMarkdownImageRendererEnabled;
  public static final BooleanPreference pdfFooterEnabled;
  /**
   * Returned as is by getLiveValueItem.
   */
  public static final LiveValueItem liveValueItem;
  public static final EnumPreference2<DateMode> dateMode;
  public static final EnumPreference2<DateConcatMode> dateConcatMode;
  public static final BooleanPreference relativelyDateFormat;
  public static final StringPreference lastBackupStamp;
  public static final BooleanPreference uploadBackupOnlyWhenWiFi;
  public static final EnumPreference2<BackupRate> backupRate;
  public static final IntPreference backupKeepCount;
  public static final LongPreference lastBackupStartTimestamp;
  public static final LongPreference lastBackupDoneTimestamp;
  public static final LongPreference lastBackupCloudSuccessTimestamp;
  public static final StringPreference googleDriveBackupFolderName;
  public static final StringPreference webDavLastAccount;
  public static final StringPreference webDavLastServer;
  public static final StringPreference webDavLastPassword;
  public static final StringPreference webDavLastPath;
  public static final StringPreference sambaLastAccount;
  public static final StringPreference sambaLastServer;
  public static final StringPreference sambaLastPassword;
  public static final StringPreference sambaLastPath;
  public static final IntPreference sambaLastPort;
  public static final StringPreference sambaLastShare;
  public static final StringPreference emailLastImapServer;
  public static final IntPreference emailLastImapPort;
  public static final StringPreference emailLastAccount;
  public static final StringPreference emailLastFolder;
  public static final StringPreference emailLastPassword;
  public static final IntPreference historyQuantityToKeep;
  public static final EnumPreference2<HistoryFilterMode> historyFilterMode;
  public static final EnumPreference2<CommonSortingMode> historySortingMode;
  public static final LongPreference lastClearLegacyHistoryTimestamp;
  public static final LongPreference lastAutoCleanTextCacheAt;
  public static final StringPreference userContact;
  public static final ParcelableStore storageUris;

  static {
    // Built with no default. getOrCreateUuid fills it on first need.
    uuid = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    lastSuccessRequestConfig = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
    // This is the property behind propertyReferences[2].
    tab = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);
    sortMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), CommonSortingMode.class, CommonSortingMode.LAST_MOD_DESC, false);
    textExtMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), TextExtensionMode.class, TextExtensionMode.TXT, false);
    hideFileExtension = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    // Must be built before the book sorting preference below, because that preference's listener
    // captures it.
    saveCallbackSource = new LiveValueItem(StringsKt.decodeToString(new byte[]{}));

    // changes to the book sorting mode are forwarded to saveCallbackSource
    ObservableValue pBookSorting = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), ManualSortingMode.class, ManualSortingMode.LAST_MOD_DESC, false);
    // PreferenceChangeCallback ignores the value it receives and only calls dispatch on
    // saveCallbackSource. Passing saveCallbackSource here requires LiveValueItem to be a
    // ViewModelBase3.
    pBookSorting.setListener(new PreferenceChangeCallback(saveCallbackSource));
    // The listener is attached through the local variable before the field is assigned, so the
    // field never holds this preference without its listener.
    bookSortingMode = pBookSorting;

    userPropertiesUpdatedTimestamp = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
    autoOpenCreatedTxt = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);
    createTextAfterward = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);
    bookTabLayoutMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), BookLayoutMode.class, BookLayoutMode.GRID, false);
    mainPageTabMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), MainTabMode.class, MainTabMode.BOOK, false);
    commonScrollerStyleMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), ScrollerStyleMode.class, ScrollerStyleMode.NONE, false);

    // The method reference does not run now; the lazy calls it on the first getValue.
    Function0 scrollerStyleFactory = AppPreferences2::createCommonScrollerStyleState;
    // With LazyThreadSafetyMode.NONE the lazy does no locking. If first calls from several threads
    // overlap, each may run the factory and get its own MutableLiveData, so the single-object
    // guarantee holds only when the first access comes from one thread.
    commonScrollerStyleLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, scrollerStyleFactory);

    disableScrollbarOptimization = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
    chapterExportingNameMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), ChapterExportingNameMode.class, ChapterExportingNameMode.MARKDOWN, false);
    pdfMarkdownSyntaxRendererEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
    pdfMarkdownImageRendererEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
    pdfFooterEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    liveValueItem = new LiveValueItem(StringsKt.decodeToString(new byte[]{}));

    dateMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), DateMode.class, DateMode.YMD, false);
    dateConcatMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), DateConcatMode.class, DateConcatMode.DASH, false);
    relativelyDateFormat = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);
    lastBackupStamp = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    uploadBackupOnlyWhenWiFi = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
    backupRate = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), BackupRate.class, BackupRate.PER_8_HOURS, false);
    // getDefaultValue is read once, here, so a later change to what BackupDefaults returns does
    // not affect this default.
    backupKeepCount = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), BackupDefaults.Companion.getDefault().getDefaultValue());
    lastBackupStartTimestamp = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
    lastBackupDoneTimestamp = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
    lastBackupCloudSuccessTimestamp = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
    googleDriveBackupFolderName = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    webDavLastAccount = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    webDavLastServer = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    webDavLastPassword = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    webDavLastPath = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    sambaLastAccount = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    sambaLastServer = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    sambaLastPassword = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    sambaLastPath = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    // 445 is the standard SMB port.
    sambaLastPort = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 445);
    sambaLastShare = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    emailLastImapServer = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    // 993 is the port for IMAP over TLS.
    emailLastImapPort = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 993);
    emailLastAccount = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    // The only string preference here with a non-null default.
    emailLastFolder = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), "Backup");
    emailLastPassword = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    // Like backupKeepCount, the default is read once during class initialisation.
    historyQuantityToKeep = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), HistoryDefaults.Companion.getDefault().getDefaultValue());
    historyFilterMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), HistoryFilterMode.class, HistoryFilterMode.SHOW_ALL, false);
    historySortingMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), CommonSortingMode.class, CommonSortingMode.LAST_MOD_DESC, false);
    // This is the property behind propertyReferences[47].
    lastClearLegacyHistoryTimestamp = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
    lastAutoCleanTextCacheAt = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
    userContact = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
    // Built with ParcelableStringList.class, which is the type getStorageUris casts the value to.
    storageUris = new ParcelableStore<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), ParcelableStringList.class);
  }

  /**
   * The constructor is public, but the preference fields are static and bound to INSTANCE. Any
   * other instance shares the same stored values and differs only in its registry field.
   */
  public AppPreferences2() {
    super(Edition.COMMON);
  }

  /**
   * Called by the lazy on its first getValue. It reads the current mode through INSTANCE and wraps
   * it in a new MutableLiveData. Later changes to the stored mode reach that LiveData only if
   * something posts them to it.
   */
  public static MutableLiveData createCommonScrollerStyleState() {
    return new MutableLiveData<>(INSTANCE.getCommonScrollerStyleMode());
  }

  /**
   * Each call returns the same shared preferenceStore, so every owner that asks gets one store
   * object.
   */
  @Override
  public Parser<MmkvPreferences> createFactory() { return preferenceStore; }

  public final LiveValueItem getLiveValueItem() { return liveValueItem; }

  /**
   * After the first call the lazy returns the same object every time. The cast exposes it as
   * read-only LiveData, although the object is a MutableLiveData.
   */
  public final LiveData<ScrollerStyleMode> getCommonScrollerStyleLiveData() {
    return (LiveData) commonScrollerStyleLazy.getValue();
  }

  // per-item flags are keyed by the item's ordinal; COMMON is always enabled
  public final boolean isFlagEnabledFor(DatePlace param) {
    // This throws NullPointerException on a null argument before any lookup.
    param.getClass();
    if (param == DatePlace.COMMON) return true;
    // A key that was never written reads as true, so every place other than COMMON counts as
    // enabled until setFlagFor stores false for it.
    return get().getBoolean(StringsKt.decodeToString(new byte[]{}) + param.ordinal(), true);
  }

  /**
   * A null argument throws at ordinal(). A value stored for COMMON is written but never read,
   * because isFlagEnabledFor returns true for COMMON before any lookup.
   */
  public final void setFlagFor(DatePlace param, boolean value) {
    get().putBoolean(StringsKt.decodeToString(new byte[]{}) + param.ordinal(), value);
  }

  /**
   * Reads once without locking and returns at once if a non-empty value exists. Only a null or
   * empty value leads to the locked path.
   */
  public final String getOrCreateUuid() {
    String existing = getUuid();
    // An empty string is treated the same as null, so a stored "" is replaced with a fresh UUID.
    if (existing != null && existing.length() != 0) return existing;
    // The lock is this object. Only callers of this method are serialised; setUuid on its own
    // takes no lock.
    synchronized (this) {
      existing = INSTANCE.getUuid();
      // The value is read again inside the lock. If two threads both saw null, the first to enter
      // stores a UUID, and the second finds it here and returns the same one instead of writing
      // its own.
      if (existing == null || existing.length() == 0) {
        existing = UUID.randomUUID().toString();
        // The new UUID is stored before the lock is released, so a later call takes the fast path
        // and returns it.
        INSTANCE.setUuid(existing);
      }
    }
    return existing;
  }

  /** The plug-in whose hooks add its parts to the app's screens: the ad plug-in. */
  public ConfigInterface registry = ForwardingSink2.instance;

  /**
   * Returns the current value of the per-instance registry field, which starts as
   * ForwardingSink2.instance and can be replaced because the field is public and not final.
   */
  public final ConfigInterface getRegistry() {
    return registry;
  }
}
